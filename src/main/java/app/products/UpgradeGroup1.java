/*
 * Binds the radio row that holds upgrades 1 to 5: each option's ownership is asked of the billing
 * manager by sku, and refresh does nothing.
 */
package app.products;

import analytics.EventLogger;
import app.billing.RadioProductBinder;
import app.billing2.BillingManager;

/**
 * The row of upgrade 1: each of upgrades 1 to 5 is a radio option (UpgradeFragment.getSkuGroups).
 */
public final class UpgradeGroup1 extends RadioProductBinder {
    public UpgradeGroup1(BillingManager manager) {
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
