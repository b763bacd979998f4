/*
 * Keeps a price baseline for each sku in the default SharedPreferences and reports whether the
 * current price is below it. A lowered price counts as a discount for one week from when it is
 * first noticed. The constructor seeds the baseline, isTrialActive runs the week's window, and
 * getDiscountLabel compares against the baseline. All keys come from y_2.k with the sku and a
 * suffix.
 */
package app.billing;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.y_2;
import androidx.fragment.app.FragmentActivity;

/**
 * Tracks a lowered price of a product against its stored original price for one week.
 */
public final class TrialState {
    private static final long MS_PER_WEEK = 604_800_000L; // 1 week

    public final ProductInfo product;
    public final SharedPreferences prefs;

    public TrialState(ProductInfo product, FragmentActivity activity) {
        this.product = product;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Writes the baseline only if none exists, so constructing another TrialState for the same
        // sku doesn't overwrite it.
        if (!prefs.contains(getPriceKey())) {
            prefs.edit()
                    .putLong(getPriceKey(), product.priceMicros)
                    .putString(getTitleKey(), product.priceText)
                    .apply();
        }
    }

    public boolean isTrialActive() {
        final long storedPrice = prefs.getLong(getPriceKey(), product.priceMicros);
        // A missing baseline defaults to the current price, which also returns false here.
        if (product.priceMicros >= storedPrice) {
            return false;
        }
        if (!prefs.contains(getActivationKey())) {
            prefs.edit()
                    .putLong(getActivationKey(), System.currentTimeMillis())
                    .apply();
            return true;
        }

        final long activationTime = prefs.getLong(getActivationKey(), System.currentTimeMillis());
        // After the week the lowered price becomes the new baseline, so it no longer counts as a
        // discount.
        if (System.currentTimeMillis() >= activationTime + MS_PER_WEEK) {
            // Week expired — persist the current price
            prefs.edit().remove(getActivationKey())
                    .putLong(getPriceKey(), product.priceMicros)
                    .putString(getTitleKey(), product.priceText)
                    .apply();
            return false;
        }
        return true;
    }

    public String getDiscountLabel() {
        double original = prefs.getLong(getPriceKey(), product.priceMicros);
        // Example: a baseline of 10,000,000 and a price of 7,490,000 give 74.9, which is cast to
        // 74, so the label reads -26%.
        double discount = product.priceMicros / original * 100;
        return "-" + (100 - (int) discount) + "%";
    }

    public String getPriceKey() {
        return y_2.k(new StringBuilder(), product.sku, "_c");
    }

    public String getTitleKey() {
        return y_2.k(new StringBuilder(), product.sku, "_d");
    }

    public String getActivationKey() {
        return y_2.k(new StringBuilder(), product.sku, "_a");
    }
}
