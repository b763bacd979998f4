/*
 * Abstract fragment that lists purchasable products in a RecyclerView, with a wait view and an
 * error view shown in its place. onCreateView builds the views and the adapter. refreshProducts
 * then asks the subclass's loadProducts for subscription ids first and in-app ids second, and
 * every view change is posted through runOnUiThread tasks. A connectivity receiver re-runs the
 * refresh when the network comes back, onResume runs a SubscriptionSupportQuery, and onDestroy
 * ends the billing client connection and unregisters the receiver. billingManager is assigned by a
 * subclass, so each use here checks it for null.
 */
package app.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ProductInfo;
import app.billing.ProductSection;
import app.billing2.BillingManager;
import app.billing2.SubscriptionSupportQuery;
import analytics.EventLogger;
import app.net.NetworkUtils;
import app.notification.compat.AppUtils;
import app.resource_ids.DimenIds;
import app.resource_ids.ExtraIds;
import app.resource_ids.ViewIds;

import com.android.billingclient.api.z_2;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class BaseProductFragment extends Fragment {

    public ProductListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView errorView;
    public View waitView;

    public BillingManager billingManager;

    public EventLogger billingConfig;

    /**
     * Ignores broadcasts while the fragment is inactive. On a connected network with a billing
     * manager whose response code is 0, it shows the wait view and reloads the products.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!isFragmentActive()) {
                return;
            }
            if (NetworkUtils.isConnected(context)
                    && billingManager != null
                    && billingManager.responseCode == 0) {

                getActivity()
                        .runOnUiThread(new ProgressVisibilityTask(BaseProductFragment.this, true));

                refreshProducts();
            }
        }
    };

    /**
     * Subclasses query the store for skus of skuType and append the results to items, a list
     * shared across queries. A non-null skuQueryTask is run after the response to start the next
     * query; null ends the chain.
     */
    public abstract void loadProducts(List<ProductInfo> items, ArrayList<String> skus, String skuType, SkuQueryTask skuQueryTask);

    /**
     * Index 0 is the type queried first and index 1 the type queried second, both here and in
     * SkuQueryTask.
     */
    public abstract String[] getSkuTypes();

    public abstract LinkedHashMap buildGroupMap(BillingManager billingManager);

    /**
     * The default empty map means SkuDetailsResponseHandler groups nothing, so each kept product
     * becomes its own list entry.
     */
    public LinkedHashMap<String, String[]> getSkuGroups() {
        return new LinkedHashMap();
    }

    /**
     * Shows the wait view, then picks a query by which types have ids. Both types append into the
     * same allItems list.
     */
    public final void refreshProducts() {
        getActivity().runOnUiThread(new ProgressVisibilityTask(this, true));
        if (!isFragmentActive()) {
            return;
        }

        ArrayList<ProductInfo> allItems = new ArrayList<ProductInfo>();
        ProductListAdapter adapter = this.adapter;
        // A fresh ProductSection is built from the subclass's group map on each refresh and
        // replaces the adapter's presenter.
        ProductSection section = new ProductSection(adapter, buildGroupMap(billingManager));
        this.adapter.presenter = section;
        ArrayList<String> subIds = section.helper.getProductIdsByType(getSkuTypes()[0]);
        // When subscription ids exist, the in-app query is chained through SkuQueryTask rather
        // than started here, and the early return keeps in-app products from being loaded twice.
        if (subIds.size() > 0) {
            // The in-app products are loaded once the subscriptions are done
            loadProducts(allItems, subIds, getSkuTypes()[0], new SkuQueryTask(this, section, allItems));
            return;
        }

        ArrayList<String> inAppIds = section.helper.getProductIdsByType(getSkuTypes()[1]);
        // With only in-app ids there is nothing to chain, so the follow-up task is null.
        if (inAppIds.size() > 0) {
            loadProducts(allItems, inAppIds, getSkuTypes()[1], null);
            return;
        }

        // Neither type has ids: a message task is posted, followed by a task that hides the wait
        // view.
        if (isFragmentActive()) {
            getActivity().runOnUiThread(
                    new ShowMessageTask(this, "No products to show.")
            );
        }
        getActivity().runOnUiThread(
                new ProgressVisibilityTask(this, false));
    }

    /**
     * False when there is no activity, the activity is finishing or destroyed, or the fragment is
     * being removed. Callers check it before touching getActivity() or the views.
     */
    public boolean isFragmentActive() {
        if (getActivity() == null
                || getActivity().isFinishing()) {
            return false;
        }
        if (getActivity().isDestroyed()) {
            return false;
        }
        if(isRemoving()) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        // This is the platform's connectivity-change broadcast action, which drives
        // connectivityReceiver.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        if (isFragmentActive()) {
            try {
                // Any registration exception is printed and swallowed, so creation continues
                // without the receiver.
                getActivity().registerReceiver(connectivityReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The three views found here are the fields the posted visibility and message tasks rely
        // on, so those tasks must not run before this method.
        View view = inflater.inflate(ExtraIds.df_ffisbnnb_gasdw, container, false);
        errorView = view.findViewById(ViewIds.error_textview);
        recyclerView = view.findViewById(ViewIds.list);
        waitView = view.findViewById(ViewIds.screen_wait);
        adapter = new ProductListAdapter();
        recyclerView.setAdapter(adapter);
        Resources resources = getContext().getResources();
        RecyclerView recyclerView = this.recyclerView;
        ProductListAdapter adapter = this.adapter;
        // getDimension returns pixels as a float; the casts below truncate them to whole pixels
        // for the decoration.
        float dimension = resources.getDimension(DimenIds.header_gap);
        float dimension2 = resources.getDimension(DimenIds.row_gap);

        recyclerView.addItemDecoration(
                new
                        SpacingDecoration(
                        adapter,
                        (int) dimension,
                        (int) dimension2
                )
        );
        recyclerView = this.recyclerView;
        getContext();
        // Vertical and not reversed, so list position 0 is at the top.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown runs only when a billing manager was created; the connectivity receiver is
        // unregistered in every case.
        if (billingManager != null) {
            com.android.billingclient.api.d_2 billingClient = billingManager.billingClient;
            // The connection is ended only when the client exists and its e() check passes.
            if (billingClient != null
                    && billingClient.e()) {

                com.android.billingclient.api.d_2 client = billingManager.billingClient;
                client.f.e(AppUtils.buildBillingLogCode(12));
                try {
                    if (client.d != null) {
                        client.d.k();
                    }
                    if (client.h != null) {
                        z_2 serviceConnection = client.h;

                        Object lock;
                        lock = serviceConnection.e;
                        // Both fields are written under the client connection object's lock.
                        synchronized (lock) {
                            serviceConnection.g = null;
                            serviceConnection.f = true;
                        }
                    }
                    // unbindService runs only when both fields are set; h is nulled afterward so
                    // the unbind is not repeated.
                    if (client.h != null && client.g != null) {
                        zzb.zzj("BillingClient", "Unbinding from service.");
                        client.e.unbindService(client.h);
                        client.h = null;
                    }
                    client.g = null;
                    ExecutorService executor = client.t;
                    if (executor != null) {
                        executor.shutdownNow();
                        client.t = null;
                    }
                } catch (Exception exception) {
                    zzb.zzl("BillingClient", "There was an exception while ending connection!", exception);
                } finally {
                    // The finally block sets a to 3 even when an exception is thrown partway
                    // through.
                    client.a = 3;
                }
                // The client reference is dropped after ending it, so no later call reaches an
                // ended client.
                billingManager.billingClient = null;
            }
            // The manager's references to this fragment's callbacks and to the activity are
            // cleared.
            billingManager.listener = null;
            billingManager.host = null;
        }
        BroadcastReceiver receiver = connectivityReceiver;
        if (receiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered, for example when
                // registration failed in onCreate. Here that exception is printed and ignored.
                getActivity().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingManager manager = billingManager;
        // The query runs only for a manager whose response code is 0. It runs at once when billing
        // is ready, otherwise it is handed to startConnection to run later.
        if (manager != null && manager.responseCode == 0) {
            SubscriptionSupportQuery query = new SubscriptionSupportQuery(manager);
            if (manager.billingReady) {
                query.run();

            } else {
                manager.startConnection(query);
            }
        }
    }

}
