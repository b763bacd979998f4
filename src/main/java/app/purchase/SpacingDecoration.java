/*
 * Item decoration for the product list that picks each row's spacing from the ProductInfo the
 * adapter holds at that position. The gaps are whole-pixel dimensions passed in by onCreateView.
 */
package app.purchase;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.ListDataSource;
import app.billing.ProductInfo;

import java.util.List;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final ListDataSource presenter;
    public final int headerGap;
    public final int rowGap;

    public SpacingDecoration(ProductListAdapter adapter, int headerGap, int rowGap) {
        presenter = adapter;
        this.headerGap = headerGap;
        this.rowGap = rowGap;
    }

    /**
     * Puts the header gap above items at position 0 and below the last item,
     * and the row gap below every other item.
     */
    @Override
    public final void getItemOffsets(Rect rect, View v, RecyclerView rv, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(v);
        int index = -1;
        if (holder != null) {
            index = holder.getAbsoluteAdapterPosition();
        }
        // Views with no adapter position, for example while being removed, get no offsets.
        if (index == RecyclerView.NO_POSITION) {
            return;
        }

        ProductListAdapter adapter = (ProductListAdapter) presenter;
        List items = adapter.items;
        // The adapter position indexes the adapter's items list directly; item.position 0 marks
        // the header entries the response handler adds.
        ProductInfo item = items == null ? null : (ProductInfo) items.get(index);

        int headerHeight = headerGap;
        if (item.position == 0) {
            rect.top = headerHeight;
        }
        // With five rows, rows 0 to 3 get rowGap below and row 4 gets headerGap.
        if (index == rv.getAdapter().getItemCount() - 1) {
            rect.bottom = headerHeight;
        } else {
            rect.bottom = rowGap;
        }
    }
}
