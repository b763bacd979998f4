/*
 * Receives the second query's list and calls BillingManager.processPurchases once, merging it with
 * the list SubscriptionSupportQuery gathered first.
 */
package app.billing2;

import com.android.billingclient.api.n_2;

import java.util.List;

public final class SubsPurchasesListener implements n_2 {
    public final SubscriptionSupportQuery parent;
    public final List purchases;

    public SubsPurchasesListener(SubscriptionSupportQuery subscriptionSupportQuery, List list) {
        this.parent = subscriptionSupportQuery;
        this.purchases = list;
    }

    @Override
    public final void a(List list) {
        if (!list.isEmpty()) {
            // When both lists are non-empty the new items are appended to the stored list itself,
            // which is then processed.
            if (!this.purchases.isEmpty()) {
                this.purchases.addAll(list);
                BillingManager.processPurchases(this.parent.manager, this.purchases);
                return;
            }
            BillingManager.processPurchases(this.parent.manager, list);
            return;
        }
        BillingManager.processPurchases(this.parent.manager, this.purchases);
    }
}
