/*
 * Binds pro plan 4 only to name its product: createDetails gives an event logger on the
 * application context, and refresh does nothing since nothing is cached.
 */
package app.products;

import analytics.EventLogger;
import app.billing.ProductItemBinder;
import app.billing2.BillingManager;

/**
 * Pro plan 4. It is an option of ProPlanGroup3's row (ProFragment.getSkuGroups), so it gets no row of its
 * own; it names the product to query.
 */
public final class ProPlanGroup4 extends ProductItemBinder {
    public ProPlanGroup4(BillingManager manager) {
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
