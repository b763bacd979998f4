/*
 * Handles a tap on a product row's action button. It turns the holder's adapter position into the
 * ProductInfo shown there and hands it to the binder registered for that sku, which starts the
 * purchase. The chain of casts requires the callback to be a ProductSection whose repository is a
 * ProductListAdapter.
 */
package app.billing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.purchase.ProductListAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final ProductViewHolder holder;
    public final ProductViewHolder.ProductCallback callback;

    public ItemClickListener(ProductViewHolder holder, ProductSection callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAbsoluteAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an adapter row, so there is no item to
        // buy.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }

        ProductSection section = (ProductSection) callback;
        ListDataSource dataSource = section.repository;
        ProductListAdapter adapter = (ProductListAdapter) dataSource;
        List<ProductInfo> list = adapter.items;

        ProductInfo info = list == null ? null : list.get(pos);

        if (info != null) {
            LocaleResolver localeResolver = section.helper;
            Map<String, ProductItemBinder> map = (Map<String, ProductItemBinder>) localeResolver.source;
            ProductItemBinder binder = map.get(info.sku);
            binder.startPurchase(info);
        }
    }

}
