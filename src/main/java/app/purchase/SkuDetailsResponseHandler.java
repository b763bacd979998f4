/*
 * Result listener handed to ProductDetailsFetcher for one query type. A non-zero response code is
 * logged and shown as a billing error. On success, each returned detail is wrapped as
 * IapProductInfo, a header entry is appended, and products are filtered and merged into groups
 * using the fragment's getSkuGroups. The groups are then emitted in the order of buildGroupMap's
 * keys, followed by posting an adapter update and hiding the wait view. The optional onComplete
 * runs afterward to chain the next query.
 */
package app.purchase;

import android.text.TextUtils;

import app.analytics.Analytics;
import app.billing.ProductInfo;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SkuDetailsResponseHandler implements com.android.billingclient.api.l_2 {
    public final BillingProductFragment fragment;
    public final String skuType;
    public final List<String> skus;
    /**
     * The same list is shared by the subscription and in-app handlers of one refresh, so each
     * response appends to what earlier ones added.
     */
    public final List<ProductInfo> items;
    /**
     * May be null; for a subscription query it is the SkuQueryTask that starts the in-app query.
     */
    public final Runnable onComplete;

    public SkuDetailsResponseHandler(BillingProductFragment fragment, String skuType, ArrayList<String> skus, List<ProductInfo> items, SkuQueryTask onComplete) {
        this.fragment = fragment;
        this.skuType = skuType;
        this.skus = skus;
        this.items = items;
        this.onComplete = onComplete;
    }

    @Override
    public final void a(com.android.billingclient.api.g_2 responseCode, ArrayList skuDetailsList) {
        BillingProductFragment fragment = this.fragment;
        // An inactive fragment returns here before onComplete, so the chained query is skipped as
        // well.
        if (!fragment.isFragmentActive()) {
            return;
        }
        int responseCodeInt = responseCode.a;
        String skuType = this.skuType;
        if (responseCodeInt != 0) {
            List<String> skus = this.skus;
            // The logged text looks like "Unsuccessful query for type: subs. Skus: a, b. Error
            // code: <3>" followed by the debug message. A null or empty sku list leaves the sku
            // part empty.
            String skuList = "";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Unsuccessful query for type: ");
            stringBuilder.append(skuType);
            stringBuilder.append(". Skus: ");
            if (skus != null && !skus.isEmpty()) {
                StringBuilder skuQuery = new StringBuilder();
                for (int i = 0; i < skus.size(); i++) {
                    if (skuQuery.length() > 0) {
                        skuQuery.append(", ");
                    }
                    skuQuery.append(skus.get(i));
                }
                skuList = skuQuery.toString();
            }
            stringBuilder.append(skuList);
            stringBuilder.append(". Error code: <");
            stringBuilder.append(responseCode.a);
            stringBuilder.append(">");
            stringBuilder.append(responseCode.b);
            String errorText = stringBuilder.toString();
            Analytics.getInstance().logException(new Exception(errorText));
            int code = responseCode.a;
            String message = responseCode.b;

            // The error is shown, but onComplete below still runs, so the in-app query proceeds
            // even when the subscription query failed.
            if (fragment.isFragmentActive()) {
                fragment.getActivity().runOnUiThread(
                        new ShowBillingErrorTask(
                                fragment, code, message
                        )
                );
            }
        } else if (skuDetailsList.size() > 0) {
            // Reached only for code 0 with a non-empty list. Code 0 with an empty list adds
            // nothing, not even a header.
            ArrayList detailsInfos = new ArrayList();
            for (int i = 0; i < skuDetailsList.size(); i++) {
                com.android.billingclient.api.k_2 skuDetails = (com.android.billingclient.api.k_2) skuDetailsList.get(i);
                IapProductInfo iapProductInfo = new IapProductInfo();
                iapProductInfo.skuDetails = skuDetails;
                detailsInfos.add(iapProductInfo);
            }
            String headerTitle;
            // This compares by reference. The "inapp" literal returned by getSkuTypes is the same
            // interned string, so in-app responses get the resource title and subscription
            // responses get an empty one.
            if (skuType == "inapp" || skuType == "1") {
                headerTitle = AppUtils.getString(StringIds2.tk_wky_woeTtllPupztbdb, fragment.billingConfig.context);
            } else {
                headerTitle = "";
            }
            // Position 0 marks a header, and SpacingDecoration gives such rows a top gap. Each
            // successful response adds its own header.
            ProductInfo header = new ProductInfo();
            header.title = headerTitle;
            header.position = 0;
            List<ProductInfo> items = this.items;
            items.add(header);
            // Groups whose main product is known
            LinkedHashMap<String, ProductInfo> groups = new LinkedHashMap<>();
            // Groups built from an option while their main product is still missing
            LinkedHashMap<String, ProductInfo> pendingGroups = new LinkedHashMap<>();
            productLoop:
            for (SkuDetailsInfo sdi : (ArrayList<SkuDetailsInfo>) detailsInfos) {
                sdi.toString();
                // Products with a zero price, or whose title or product id does not start with
                // "cx:", are skipped and never listed.
                if (sdi.getPriceAmount() != 0L && sdi.getTitle().startsWith("cx:") && sdi.getProductId().startsWith("cx:")) {
                    String sku = sdi.getSku();
                    if (!TextUtils.isEmpty(sku)) {
                        // Grouping applies only when the fragment defines groups and this sku
                        // appears in one of the group arrays. Every other kept product falls
                        // through to the standalone entry at the end.
                        Map skuGroups = fragment.getSkuGroups();
                        if (skuGroups != null && !skuGroups.isEmpty()) {
                            for (String[] groupSkus : (Collection<String[]>) skuGroups.values()) {
                                for (int i = 0; i < groupSkus.length; i++) {
                                    if (sku.equals(groupSkus[i])) {
                                        String mainSku = sdi.getSku();
                                        if (!TextUtils.isEmpty(mainSku)) {
                                            Map groupsByKey = fragment.getSkuGroups();
                                            // A sku that is itself a key of the group map is that
                                            // group's main product.
                                            if (groupsByKey != null && !groupsByKey.isEmpty() && groupsByKey.containsKey(mainSku)) {
                                                // The product is the main entry of its group
                                                if (pendingGroups.containsKey(sdi.getSku())) {
                                                    ProductInfo group = pendingGroups.get(sdi.getSku());
                                                    group.sku = sdi.getSku();
                                                    group.title = sdi.getTitle();
                                                    group.priceText = sdi.getDescription();
                                                    group.description = sdi.getProductId();
                                                    group.priceMicros = sdi.getPriceAmount();
                                                    group.period = sdi.getPriceCurrencyCode();
                                                    ProductInfo pendingGroup = pendingGroups.get(sdi.getSku());
                                                    ProductInfo option = new ProductInfo(sdi, 2, skuType);
                                                    ArrayList options = pendingGroup.options;
                                                    options.add(option);
                                                    Collections.sort(options);
                                                    groups.put(sdi.getSku(), pendingGroups.get(sdi.getSku()));
                                                    pendingGroups.remove(sdi.getSku());
                                                    continue productLoop;
                                                }
                                                // A new group is created, and a separate type 2 copy
                                                // of the main product becomes its first option, so
                                                // the main product appears both as the group and
                                                // inside its options.
                                                groups.put(sdi.getSku(), new ProductInfo(sdi, 2, skuType));
                                                ProductInfo group = groups.get(sdi.getSku());
                                                ProductInfo option = new ProductInfo(sdi, 2, skuType);
                                                ArrayList options = group.options;
                                                options.add(option);
                                                Collections.sort(options);
                                                continue productLoop;
                                            }
                                        }
                                        // Looks up the first key whose array holds this sku; the
                                        // labeled break keeps that key. For example, with {"gold":
                                        // ["gold", "gold_y"]}, sku "gold_y" yields "gold". No
                                        // match leaves the key as "".
                                        String memberSku = sdi.getSku();
                                        String groupKey;
                                        findGroup:
                                        {
                                            if (!TextUtils.isEmpty(memberSku)) {
                                                Map groupsByKey = fragment.getSkuGroups();
                                                if (groupsByKey != null && !groupsByKey.isEmpty()) {
                                                    Iterator iterator = groupsByKey.keySet().iterator();
                                                    while (iterator.hasNext()) {
                                                        groupKey = (String) iterator.next();
                                                        String[] members = (String[]) groupsByKey.get(groupKey);
                                                        for (int j = 0; j < members.length; j++) {
                                                            if (memberSku.equals(members[j])) {
                                                                break findGroup;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            groupKey = "";
                                        }
                                        // The product is an option of the group found above
                                        if (groups.containsKey(groupKey)) {
                                            ProductInfo group = groups.get(groupKey);
                                            // A type 1 option is added to a finished group, and
                                            // the options are sorted after each insert.
                                            ProductInfo option = new ProductInfo(sdi, 1, skuType);
                                            ArrayList options = group.options;
                                            options.add(option);
                                            Collections.sort(options);
                                            continue productLoop;
                                        }
                                        if (pendingGroups.containsKey(groupKey)) {
                                            ProductInfo group = pendingGroups.get(groupKey);
                                            // The same applies to a pending group still waiting
                                            // for its main product.
                                            ProductInfo option = new ProductInfo(sdi, 1, skuType);
                                            ArrayList options = group.options;
                                            options.add(option);
                                            Collections.sort(options);
                                            continue productLoop;
                                        }
                                        // No group yet: build one from this option until its main product arrives
                                        ProductInfo group = new ProductInfo(sdi, 2, skuType);
                                        // A flat copy of the new group, with empty options,
                                        // becomes the group's own first option. The group is
                                        // stored under the group key, which is the main sku the
                                        // pending branch above looks up. Groups still pending at
                                        // the end are never emitted.
                                        ProductInfo copy = new ProductInfo();
                                        copy.sku = group.sku;
                                        copy.title = group.title;
                                        copy.priceText = group.priceText;
                                        copy.description = group.description;
                                        copy.priceMicros = group.priceMicros;
                                        copy.period = group.period;
                                        copy.position = group.position;
                                        copy.productType = group.productType;
                                        copy.options = new ArrayList<>();
                                        ArrayList options = group.options;
                                        options.add(copy);
                                        Collections.sort(options);
                                        pendingGroups.put(groupKey, group);
                                        continue productLoop;
                                    }
                                }
                            }
                        }
                    }
                    // Ungrouped products become type 1 entries keyed by their own sku.
                    groups.put(sdi.getSku(), new ProductInfo(sdi, 1, skuType));
                }
            }
            // Output follows buildGroupMap's key order. Any entry whose key is missing from that
            // map is dropped. For example, keys [b, a] emit b's entry before a's.
            Map groupMap = fragment.buildGroupMap(fragment.billingManager);
            for (String key : (Set<String>) groupMap.keySet()) {
                ProductInfo group = groups.get(key);
                if (group != null) {
                    items.add(group);
                }
            }
            items.size();
            if (items.size() == 0) {
                if (fragment.isFragmentActive()) {
                    fragment.getActivity().runOnUiThread(
                            new ShowMessageTask(
                                    fragment,
                                    "No products found"
                            )
                    );
                }
            } else {
                groupMap.size();
                items.size();
                // The shared list is posted, then the wait view is hidden. A chained second
                // response posts again with the grown list.
                fragment.getActivity().runOnUiThread(new UpdateItemsTask(fragment, items));
                fragment.getActivity().runOnUiThread(new ProgressVisibilityTask(fragment, false));
            }
        }
        // Runs after both the error and the success paths, chaining the next query type.
        Runnable runnable = onComplete;
        if (runnable != null) {
            runnable.run();
        }
    }

}
