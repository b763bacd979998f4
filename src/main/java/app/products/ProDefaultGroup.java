/*
 * Binds the one-time pro product: both purchasability and ownership are asked of the billing
 * manager's purchases at bind time.
 */
package app.products;

import analytics.EventLogger;
import app.billing.ProductItemBinder;
import app.billing2.BillingManager;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;

/**
 * The one-time pro product, shown as a row of its own.
 */
public final class ProDefaultGroup extends ProductItemBinder {
    public ProDefaultGroup(BillingManager manager) {
        super(manager);
    }

    @Override
    public EventLogger createDetails() {
        // The logger gets the application context of host.host.
        return new EventLogger(host.host.getApplicationContext());
    }

    /**
     * Ownership is read from the manager's purchases when the row is bound, so nothing is cached.
     */
    @Override
    public void refresh() {
    }

    /**
     * True once the product is bought: the row then drops its price.
     */
    @Override
    public boolean isPurchasable() {
        // The sku is the string resource StringIds2.jxj_ccbveagzml_jib resolved through host.host;
        // whether it is owned decides the result.
        return isOwned(AppUtils.getString(StringIds2.jxj_ccbveagzml_jib, host.host));
    }

    @Override
    public boolean isOwned(String sku) {
        // The cast throws ClassCastException if host is not a BillingManager.
        return ((BillingManager) host).isOwned(sku);
    }
}
