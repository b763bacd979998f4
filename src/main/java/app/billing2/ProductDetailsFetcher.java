/*
 * Queries product details for a list of ids, stores each result in manager.productDetailsById and
 * then hands the results to callback. run builds one product entry per id, typed subs when
 * productType equals subs and inapp for any other value. It copies the entries into a ReadOnlyList
 * and rejects an empty list or mixed types. The disconnected, unsupported and null-return paths
 * call detailsListener directly with an empty list.
 */
package app.billing2;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.j0_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.w_2;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;

import app.analytics.Analytics;
import app.collections.ReadOnlyCollection;
import app.collections.ReadOnlyList;
import app.notification.compat.AppUtils;
import app.purchase.SkuDetailsResponseHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsFetcher implements Runnable {

    /**
     * Entries are built in this order, and this list's size is what the result count is checked
     * against.
     */
    public final List productIds;
    public final l_2 callback;
    public final BillingManager manager;
    public final String productType;

    /**
     * The manager must already be connected, or the query reports disconnection, because run does
     * not call startConnection itself.
     */
    public ProductDetailsFetcher(BillingManager billingManager, ArrayList arrayList, String productType, SkuDetailsResponseHandler skuDetailsResponseHandler) {
        this.manager = billingManager;
        this.productIds = arrayList;
        this.productType = productType;
        this.callback = skuDetailsResponseHandler;
    }

    @Override
    public final void run() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.productIds.size(); i++) {
            p_2.b_2.a_2 productBuilder = new p_2.b_2.a_2();
            productBuilder.a = (String) this.productIds.get(i);
            if (this.productType.equals("subs")) {
                productBuilder.b = "subs";
            } else {
                productBuilder.b = "inapp";
            }
            if ("first_party".equals(productBuilder.b)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            // A null id throws IllegalArgumentException and aborts the whole batch, not just that
            // entry.
            if (productBuilder.a == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (productBuilder.b == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            arrayList.add(new p_2.b_2(productBuilder));
        }
        int initFlag = ReadOnlyList.INIT_FLAG;
        ReadOnlyList productList;
        if ((Object) arrayList instanceof ReadOnlyCollection) {
            productList = ((ReadOnlyCollection) (Object) arrayList).asList();
            if (productList.isPartialView()) {
                Object[] array = productList.toArray(ReadOnlyCollection.EMPTY_ARRAY);
                productList = ReadOnlyList.fromArray(array.length, array);
            }
        } else {
            // An ArrayList is copied into a new ReadOnlyList from its array.
            productList = ReadOnlyList.copyOfArray(arrayList.toArray());
        }
        p_2.a_2 paramsBuilder = new p_2.a_2();
        // An empty productIds reaches here and throws IllegalArgumentException before any query is
        // made.
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet();
        for (p_2.b_2 product : (ReadOnlyList<p_2.b_2>) productList) {
            // play_pass_subs entries are left out of the type count, so they may sit beside one
            // other type.
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = zzaf.zzj(productList);
        p_2 params = new p_2(paramsBuilder);
        d_2 client = this.manager.billingClient;
        // Fills productDetailsById even when the result code is non-zero. Entries from earlier
        // calls are kept, so the map accumulates across fetches.
        l_2 detailsListener = new l_2() {
            @Override
            public final void a(g_2 billingResult, ArrayList arrayList2) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    k_2 productDetails = (k_2) it.next();
                    ProductDetailsFetcher.this.manager.productDetailsById.put(productDetails.c, productDetails);
                }
                // Any count difference is logged, including when the client returned nothing.
                // Asking for 3 ids while disconnected logs "Asked for 3 IAP products but got only:
                // 0".
                if (ProductDetailsFetcher.this.productIds.size() != arrayList2.size()) {
                    StringBuilder sb = new StringBuilder("Asked for ");
                    sb.append(ProductDetailsFetcher.this.productIds.size());
                    sb.append(" IAP products but got only: ");
                    sb.append(arrayList2.size());
                    Analytics.getInstance().logException(new Exception(sb.toString()));
                }
                ProductDetailsFetcher.this.callback.a(billingResult, arrayList2);
            }
        };
        // Without a connection, the listener gets a0_2.j and an empty list, so the callback still
        // fires once.
        if (!client.e()) {
            b0_2 logger = client.f;
            g_2 disconnected = a0_2.j;
            logger.d(AppUtils.buildBillingLogEvent(2, 7, disconnected));
            detailsListener.a(disconnected, new ArrayList());
            return;
        }
        // When client.p is false, the query is reported with a0_2.o instead.
        if (!client.p) {
            zzb.zzk("BillingClient", "Querying product details is not supported.");
            b0_2 logger = client.f;
            g_2 unsupported = a0_2.o;
            logger.d(AppUtils.buildBillingLogEvent(20, 7, unsupported));
            detailsListener.a(unsupported, new ArrayList());
            return;
        }
        // A null return from client.k is reported with the result of client.i() and an empty list.
        if (client.k(new w_2(client, params, detailsListener, 1), 30000L, new j0_2(client, detailsListener, 1), client.g()) == null) {
            g_2 failure = client.i();
            b0_2 logger = client.f;
            logger.d(AppUtils.buildBillingLogEvent(25, 7, failure));
            detailsListener.a(failure, new ArrayList());
        }
    }
}
