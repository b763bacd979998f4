package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.ListDataSource;
import app.billing.ProductInfo;
import app.billing.ProductItemBinder;
import app.billing.ProductSection;
import app.billing.ProductViewHolder;
import app.resource_ids.ExtraIds;

import java.util.List;
import java.util.Map;

/**
 * Entries with view type (position) 0 show only a title. Any other type also needs a binder
 * registered under the item's sku.
 */
public final class ProductListAdapter extends RecyclerView.Adapter implements ListDataSource {
    // Number of items
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list can be built before items is assigned.
        return items == null ? 0 : items.size();
    }

    // View type of the item at the position
    @Override
    public int getItemViewType(int position) {
        // Only reached for a valid position, so with a null list it is never called in practice.
        // It falls back to 0 to match the count.
        if (items == null)
            return 0;
        else
            return items.get(position).position;
    }

    // Binds the item at the position to the holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        ProductInfo item = items == null ? null : items.get(position);
        if (item != null) {
            // Show the title without the "cx:" prefix and without a parenthesised suffix
            String title = item.title;
            // Example: "cx:Gold (1 year)" becomes "Gold (1 year)" here and then "Gold " below. The
            // trailing space before "(" is kept.
            if (title.startsWith("cx:")) {
                title = title.substring(3);
            }
            // Cuts at the first "(" whenever both brackets appear anywhere, even if ")" comes
            // first. "A) B (C" shows as "A) B ".
            String shownTitle = title.contains("(") && title.contains(")") ? title.substring(0, title.indexOf("(")) : title;
            holder.titleView.setText(shownTitle);
            // Looks up the binder by the item's sku, the key of the group map (as ItemClickListener
            // does). A sku with no entry in the map fails with a NullPointerException here.
            if (item.position != 0) {
                ((ProductItemBinder) ((Map) presenter.helper.source).get(item.sku)).bind(item, holder);
            }
        }
    }

    // Creates a holder with the layout for the view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductViewHolder holder;
        // Types 0 and 2 have their own layouts, and every other value, including unknown ones,
        // uses the default layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ExtraIds.afk_gsa_jfasw_hafva, parent, false);
            holder = new ProductViewHolder(view, presenter);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ExtraIds.afk_gsa_cgsdgsdg, parent, false);
            holder = new ProductViewHolder(view, presenter);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(ExtraIds.afk_gsa_jfasw, parent, false);
            holder = new ProductViewHolder(view, presenter);
        }
        return holder;
    }

    public List<ProductInfo> items;

    public ProductSection presenter;
}
