/*
 * Billing-backed product fragment. onCreate creates the repository delegate, and onActivityCreated
 * builds a BillingManager with this fragment as its callbacks. onConnected starts refreshProducts,
 * and loadProducts pairs a SkuDetailsResponseHandler with a ProductDetailsFetcher. Callbacks are
 * forwarded to the delegate and then refresh the list on the UI thread.
 */
package app.purchase;

import android.os.Bundle;

import app.analytics.Analytics;
import app.billing.ProductInfo;
import app.billing2.BillingManager;
import app.billing2.ProductDetailsFetcher;
import app.products.ProductRepository;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingProductFragment extends BaseProductFragment implements BillingManager.BillingCallbacks {

    public BillingManager.BillingCallbacks delegate;

    public abstract BillingManager.SkuHolder createBillingConfig();
    public abstract ProductRepository createRepository();

    @Override
    public final void onSetupError(int responseCode, String debugMessage) {
        // Only when active: the error is forwarded to the delegate, an error task is posted to the
        // UI thread, and an exception carrying the code and debug message is logged.
        if(isFragmentActive()) {
            delegate.onSetupError(responseCode, debugMessage);
            if (isFragmentActive()) {
                ShowBillingErrorTask showBillingErrorTask = new ShowBillingErrorTask(
                        this, responseCode, debugMessage
                );
                getActivity().runOnUiThread(showBillingErrorTask);
            }
            Exception exception = new Exception("onBillingConnectionFailed() - " + responseCode + " - " + debugMessage);
            Analytics.getInstance().logException(exception);
        }
    }

    @Override
    public final void loadProducts(List<ProductInfo> items, ArrayList<String> skus, String skuType, SkuQueryTask skuQueryTask) {
        // Inactive fragments start no query, so a chained follow-up never runs either.
        if (!isFragmentActive()) {
            return;
        }

        BillingManager manager = this.billingManager;
        SkuDetailsResponseHandler handler = new SkuDetailsResponseHandler(this, skuType, skus, items, skuQueryTask);

        ProductDetailsFetcher fetcher
                = new ProductDetailsFetcher(manager, skus, skuType, handler);

        // A ready manager fetches at once; otherwise startConnection receives the fetcher to run
        // after connecting.
        if (manager.billingReady) {
            fetcher.run();

            return;
        }

        manager.startConnection(fetcher);
    }

    @Override
    public final String[] getSkuTypes() {
        // "subs" comes first, so refreshProducts always queries subscriptions before in-app
        // products.
        return new String[]{"subs", "inapp"};
    }

    @Override
    public final void onConsumeError(com.android.billingclient.api.g_2 billingResult, String token) {
        if (isFragmentActive()) {
            this.delegate.onConsumeError(billingResult, token);
            if (adapter != null) {
                getActivity().runOnUiThread(new AdapterRefreshTask(this));
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The manager exists only from this point, which is why the receiver and onResume
        // null-check billingManager.
        BillingManager manager = new BillingManager(
                getActivity(),
                createBillingConfig(),
                this
        );
        billingManager = manager;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is created in onCreate, before the billing manager that triggers callbacks
        // into it.
        delegate = createRepository();

    }

    @Override
    public void onPurchasesLoaded(ArrayList purchases) {
        // Forwards purchases to the delegate only while active, then redraws the list if the
        // adapter exists.
        if (isFragmentActive()) {
            delegate.onPurchasesLoaded(purchases);
            if (adapter != null) {
                getActivity().runOnUiThread(new AdapterRefreshTask(this));
            }
        }
    }

    @Override
    public final void onConnected() {
        if (isFragmentActive()) {
            this.refreshProducts();
        }
    }

}
