/*
 * Consumes one purchase token through the manager's client. Failures go to the
 * PurchaseResponseAdapter passed in, which forwards them to onConsumeError.
 */
package app.billing2;

import app.notification.compat.AppUtils;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.k0_2;
import com.android.billingclient.api.l0_2;

public final class PurchaseConsumer implements Runnable {

    public final BillingManager manager;
    public final com.android.billingclient.api.i_2 listener;
    public final String purchaseToken;

    /**
     * Built by BillingManager.showError with the token recorded for a sku.
     */
    public PurchaseConsumer(BillingManager billingManager, String purchaseToken, PurchaseResponseAdapter purchaseResponseAdapter) {
        this.manager = billingManager;
        this.purchaseToken = purchaseToken;
        this.listener = purchaseResponseAdapter;
    }

    @Override
    public final void run() {
        BillingManager billingManager = this.manager;
        // A dead host ends the run silently: the listener is not called, though showError has
        // already marked the token as consumed.
        if (!billingManager.isHostAlive()) {
            return;
        }
        String token = this.purchaseToken;
        // A null token throws here, but only after the host check.
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        h_2 consumeParams = new h_2();
        consumeParams.a = token;
        d_2 client = billingManager.billingClient;
        boolean connected = client.e();
        com.android.billingclient.api.i_2 consumeListener = this.listener;
        int flags = 2 & 4;
        // When disconnected, the listener gets a0_2.j with the same token, so onConsumeError can
        // tell which consume failed.
        if (!connected) {
            b0_2 logger = client.f;
            g_2 disconnected = a0_2.j;
            logger.d(AppUtils.buildBillingLogEvent(2, 4, disconnected));
            String consumedToken = consumeParams.a;
            ((PurchaseResponseAdapter) consumeListener).a(disconnected, consumedToken);
        } else if (client.k(new k0_2(client, consumeParams, consumeListener), 30000L, new l0_2(client, consumeParams, consumeListener), client.g()) == null) {
            // This branch runs when client.k returns null. The result of client.i() is logged and
            // passed on with the token.
            g_2 failure = client.i();
            client.f.d(AppUtils.buildBillingLogEvent(25, 4, failure));
            String consumedToken = consumeParams.a;
            ((PurchaseResponseAdapter) consumeListener).a(failure, consumedToken);
        }
    }
}
