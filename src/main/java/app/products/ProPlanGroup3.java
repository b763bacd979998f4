/*
 * Binds the radio row that holds plans 2 to 5: each option's ownership is asked of the billing
 * manager by sku, and refresh does nothing.
 */
package app.products;

import analytics.EventLogger;
import app.billing.RadioProductBinder;
import app.billing2.BillingManager;

/**
 * The row of pro plan 3: each of plans 2 to 5 is a radio option (ProFragment.getSkuGroups).
 */
public final class ProPlanGroup3 extends RadioProductBinder {
    public ProPlanGroup3(BillingManager manager) {
        super(manager);
    }

    @Override
    public EventLogger createDetails() {
        return new EventLogger(host.host.getApplicationContext());
    }

    /**
     * Ownership is read from the manager's purchases when the row is bound, so nothing is cached.
     */
    @Override
    public void refresh() {
    }

    @Override
    public boolean isOwned(String sku) {
        // The cast throws ClassCastException if host is not a BillingManager.
        return ((BillingManager) host).isOwned(sku);
    }
}
