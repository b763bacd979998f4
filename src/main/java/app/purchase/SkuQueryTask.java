/*
 * Follow-up task the fragment hands to the subscription query. After that response it reads the
 * in-app ids from the same ProductSection and loads them into the shared item list with no further
 * follow-up, so a refresh makes at most two queries. It does nothing when there are no in-app ids.
 */
package app.purchase;

import app.billing.ProductInfo;
import app.billing.ProductSection;

import java.util.ArrayList;
import java.util.List;

public final class SkuQueryTask implements Runnable {
    public final List<ProductInfo> skus;
    public final BaseProductFragment fragment;
    public final ProductSection queryHelper;

    public SkuQueryTask(BaseProductFragment baseProductFragment, ProductSection productSection, ArrayList<ProductInfo> arrayList) {
        this.fragment = baseProductFragment;
        this.queryHelper = productSection;
        this.skus = arrayList;
    }

    @Override
    public final void run() {
        BaseProductFragment fragment = this.fragment;
        ArrayList<String> arrayList = queryHelper.helper.getProductIdsByType(fragment.getSkuTypes()[1]);
        if (arrayList.size() > 0) {
            String skuType = fragment.getSkuTypes()[1];
            fragment.loadProducts(skus, arrayList, skuType, null);
        }

    }
}
