/*
 * Small stateless helpers that build one-string bundles, join strings, and compare a purchase's
 * product entry with a sku.
 */
package androidx.datastore.preferences.protobuf;

import android.os.Bundle;

import com.android.billingclient.api.m_2;

/** The app's own string and bundle helpers, which the shrinker moved into a library package. */
public final class e_2 {
    /** A bundle holding one string. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The number is written in decimal: concat("level", 3) gives "level3".
     */
    public static String concat(String text, int number) {
        return text + number;
    }

    /**
     * A null argument is joined as the text "null", so no exception is thrown.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Whether the purchase's product at index is sku. */
    public static boolean m(m_2 purchase, int index, String sku) {
        // equals is called on sku, so sku must not be null, while a null entry at index simply
        // gives false.
        return sku.equals(purchase.a().get(index));
    }
}
