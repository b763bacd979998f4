/*
 * Exercises TrialState's price-drop state, which it keeps in default preferences under keys made
 * from the sku plus a suffix. The first price seen becomes the baseline. A lower price turns the
 * badge on and stores the old price text. Once the week has passed, the lowered price becomes the
 * new baseline. Every TrialState is built on the same activity, so they all share that stored
 * state.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The price-drop badge: shown for one week after a price falls below the first price seen. */
@RunWith(RobolectricTestRunner.class)
public class TrialStateTest {

    /**
     * The sku is fixed to "cx:pro", so every preference key the test reads starts with it.
     */
    static ProductInfo product(long micros, String text) {
        ProductInfo product = new ProductInfo();
        product.sku = "cx:pro";
        product.priceMicros = micros;
        product.priceText = text;
        return product;
    }

    @Test
    public void loweredPriceShowsItsDiscountForOneWeek() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // The first price seen only sets the baseline and shows no badge.
        assertFalse(new TrialState(product(3000000, "3 EUR"), activity).isTrialActive());
        TrialState lowered = new TrialState(product(2000000, "2 EUR"), activity);
        assertTrue(lowered.isTrialActive());
        // The drop is (3000000 - 2000000) / 3000000 = 33.3%, and the label shows it as 34, not 33.
        assertEquals("-34%", lowered.getDiscountLabel());
        assertEquals("3 EUR", prefs.getString("cx:pro_d", null));
        // A new TrialState back at the original price shows no badge, so the badge depends on the
        // price of the product given.
        assertFalse(new TrialState(product(3000000, "3 EUR"), activity).isTrialActive());

        // Eight days after the drop the badge ends and the lowered price becomes the baseline.
        prefs.edit().putLong("cx:pro_a", System.currentTimeMillis() - 8 * 86400000L).apply();
        // The same object re-reads the moved time, ends the badge and stores 2000000 as the new
        // baseline under "cx:pro_c", with its text under "cx:pro_d".
        assertFalse(lowered.isTrialActive());
        assertEquals(2000000, prefs.getLong("cx:pro_c", 0));
        assertEquals("2 EUR", prefs.getString("cx:pro_d", null));
        // At the new baseline, the same lowered price no longer counts as a drop.
        assertFalse(new TrialState(product(2000000, "2 EUR"), activity).isTrialActive());
    }
}
