/*
 * Binds upgrade 2 only to name its product: createDetails gives an event logger on the application
 * context, and refresh does nothing since nothing is cached.
 */
package app.products;

import analytics.EventLogger;
import app.billing.ProductItemBinder;
import app.billing2.BillingManager;

/**
 * Upgrade 2. It is an option of UpgradeGroup1's row (UpgradeFragment.getSkuGroups), so it gets no row of its
 * own; it names the product to query.
 */
public final class UpgradeGroup2 extends ProductItemBinder {
    public UpgradeGroup2(BillingManager manager) {
        super(manager);
    }

    @Override
    public EventLogger createDetails() {
        return new EventLogger(host.host.getApplicationContext());
    }

    @Override
    public void refresh() {
    }
}
