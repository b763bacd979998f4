/*
 * Adapts the billing-library record held in the public skuDetails field to the SkuDetailsInfo
 * interface. Most getters read its fields directly. For records whose d equals "subs", the
 * description, currency and amount come from scanning each offer's phase list in order. When no
 * phase qualifies, an exception is logged through Analytics and an empty value is returned.
 * skuDetails must be set before any getter is called.
 */
package app.purchase;

import app.analytics.Analytics;

import com.android.billingclient.api.k_2;

import java.util.List;

/**
 * A thin wrapper around the billing library's product details
 */
public final class IapProductInfo implements SkuDetailsInfo {

    public com.android.billingclient.api.k_2 skuDetails;

    @Override
    public String getProductId() {
        return skuDetails.f;
    }

    @Override
    public String getSku() {
        return skuDetails.c;
    }

    @Override
    public String getTitle() {
        return skuDetails.e;
    }

    @Override
    public String getDescription() {
        // Returns a from the first phase, across all offers in order, whose b is positive. A
        // record that is not "subs" uses the a field of what a() returns.
        if (skuDetails.d.equals("subs")) {
            List<k_2.d_2> offers = skuDetails.i;
            for (int u = 0; u < offers.size(); u++) {
                List<k_2.b_2> pricingPhases = offers.get(u).c.a;
                for (int i = 0; i < pricingPhases.size(); i++) {
                    if (pricingPhases.get(i).b > 0) {
                        return pricingPhases.get(i).a;
                    }
                }
            }
            Analytics.getInstance().logException(new Exception("Wrong formatted price for:" + skuDetails.toString()));
            return "";
        }
        return skuDetails.a().a;
    }

    @Override
    public String getPriceCurrencyCode() {
        if (skuDetails.d.equals("subs")) {
            List<k_2.d_2> offers = skuDetails.i;
            for (int u = 0; u < offers.size(); u++) {
                List<k_2.b_2> pricingPhases = offers.get(u).c.a;
                for (int i = 0; i < pricingPhases.size(); i++) {
                    // This check depends only on the offer, so the first phase of the first offer
                    // not labelled freetrial (in any case) is returned. Offers with no phases are
                    // skipped.
                    if (!"freetrial".equalsIgnoreCase(offers.get(u).a)) {
                        return pricingPhases.get(i).c;
                    }
                }
            }
            Analytics.getInstance().logException(new Exception("Wrong subscription period for:" + skuDetails.toString()));
            return "";
        }
        // Records that are not "subs" always get an empty code, and nothing is logged.
        return "";
    }

    @Override
    public long getPriceAmount() {
        // Uses the same scan as getDescription but returns the positive b itself, or 0 when none
        // is found.
        if (skuDetails.d.equals("subs")) {

            List<k_2.d_2> offers = skuDetails.i;
            for (int u = 0; u < offers.size(); u++) {
                List<k_2.b_2> pricingPhases = offers.get(u).c.a;
                for (int i = 0; i < pricingPhases.size(); i++) {
                    if (pricingPhases.get(i).b > 0) {
                        return pricingPhases.get(i).b;
                    }
                }
            }
            Analytics.getInstance().logException(new Exception("Wrong price for:" + skuDetails.toString()));
            return 0;
        }

        return skuDetails.a().b;
    }

    @Override
    public String toString() {
        return "IapProductInfo{" +
                "skuDetails=" + skuDetails +
                '}';
    }
}
