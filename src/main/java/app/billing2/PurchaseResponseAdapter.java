/*
 * Forwards consume results from the billing client to the manager's listener on the UI thread.
 */
package app.billing2;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;

public final class PurchaseResponseAdapter implements i_2 {

    public final BillingManager manager;

    public PurchaseResponseAdapter(BillingManager billingManager) {
        this.manager = billingManager;
    }

    /**
     * Every result goes to onConsumeError, whatever its code. Nothing is posted once the host is
     * gone or when listener is null.
     */
    @Override
    public final void a(final g_2 billingResult, final String purchaseToken) {
        BillingManager billingManager = this.manager;
        if (!billingManager.isHostAlive()) {
            return;
        }
        billingManager.host.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                BillingManager.BillingCallbacks billingCallbacks = manager.listener;
                if (billingCallbacks != null) {
                    billingCallbacks.onConsumeError(billingResult, purchaseToken);
                }
            }
        });
    }
}
