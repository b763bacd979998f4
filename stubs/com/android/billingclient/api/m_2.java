// Stand-in for the Play Billing library (not served here): a purchase, its JSON and signature. The
// client never creates one; only a test's own call does.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class m_2 {
    public final String a;
    public final String b;
    public final JSONObject c;

    public m_2(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    public ArrayList a() {
        ArrayList ids = new ArrayList();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
