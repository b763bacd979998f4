/*
 * Implements every billing callback as a no-op and keeps only the activity; the pro screens'
 * repositories inherit this behaviour.
 */
package app.products;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.g_2;

import java.util.ArrayList;

import app.billing2.BillingManager;

/**
 * The purchase screens' billing callbacks reach this before the list is redrawn. Ownership is read
 * from the manager's verified purchases by the product groups, so nothing is kept here.
 */
public class ProductRepository implements BillingManager.BillingCallbacks {
    public final FragmentActivity activity;

    public ProductRepository(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Consume and setup errors stop here: nothing reaches the user from this class.
     */
    @Override
    public void onConsumeError(g_2 billingResult, String purchaseToken) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onPurchasesLoaded(ArrayList purchases) {
    }

    @Override
    public void onSetupError(int responseCode, String debugMessage) {
    }
}
