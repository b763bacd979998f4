// Stand-in for the Play Billing library (not served here): product details read from the store's
// JSON answer. The client never receives one here; only a test's own call creates it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class k_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final List<d_2> i = new ArrayList<>();
    private final a_2 oneTimeOffer;

    public k_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.getString("productId");
        d = b.getString("type");
        e = b.optString("title");
        f = b.optString("description");
        g = b.optString("skuDetailsToken");
        h = b.optString("serializedDocid");
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = offer == null ? null : new a_2(offer);
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        for (int n = 0; offers != null && n < offers.length(); n++) {
            i.add(new d_2(offers.getJSONObject(n)));
        }
    }

    /** The one-time offer, or null for a subscription. */
    public a_2 a() {
        return oneTimeOffer;
    }

    public String toString() {
        return "ProductDetails{" + b + "}";
    }

    public static final class a_2 {
        public final String a;
        public final long b;
        public final String c;

        a_2(JSONObject offer) {
            a = offer.optString("formattedPrice");
            b = offer.optLong("priceAmountMicros");
            c = offer.optString("offerIdToken");
        }
    }

    /** One pricing phase: price text, price in micros, billing period. */
    public static final class b_2 {
        public final String a;
        public final long b;
        public final String c;

        b_2(JSONObject phase) {
            a = phase.optString("formattedPrice");
            b = phase.optLong("priceAmountMicros");
            c = phase.optString("billingPeriod");
        }
    }

    public static final class c_2 {
        public final List<b_2> a = new ArrayList<>();
    }

    /** One subscription offer: its id, token and pricing phases. */
    public static final class d_2 {
        public final String a;
        public final String b;
        public final c_2 c = new c_2();

        d_2(JSONObject offer) throws JSONException {
            a = offer.optString("offerId");
            b = offer.optString("offerIdToken");
            JSONArray phases = offer.optJSONArray("pricingPhases");
            for (int n = 0; phases != null && n < phases.length(); n++) {
                c.a.add(new b_2(phases.getJSONObject(n)));
            }
        }
    }
}
