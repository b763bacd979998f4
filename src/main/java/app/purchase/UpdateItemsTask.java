/*
 * UI-thread task that points the fragment's adapter at the given list and redraws it. The list is
 * the one the response handler keeps appending to, so each later post shows the grown list.
 */
package app.purchase;

import app.billing.ProductInfo;

import java.util.List;

public final class UpdateItemsTask implements Runnable {
    public final BaseProductFragment fragment;
    public final List<ProductInfo> products;

    public UpdateItemsTask(BillingProductFragment fragment, List<ProductInfo> products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public final void run() {
        ProductListAdapter adapter = fragment.adapter;
        adapter.items = products;
        adapter.notifyDataSetChanged();
    }

}
