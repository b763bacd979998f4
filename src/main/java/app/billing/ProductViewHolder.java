/*
 * Looks up a product row's views once per holder so binders can fill them. It also wires the
 * action button to an ItemClickListener, which reaches the row's binder through the given
 * ProductSection.
 */
package app.billing;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resource_ids.ViewIds;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView discountView;
    public final TextView descriptionView;
    public final Button actionButton;
    public final Button cancelButton;
    public final LinearLayout extraContainer;
    public final CardView cardView;

    public ProductViewHolder(View itemView, ProductSection callback) {
        super(itemView);

        titleView = itemView.findViewById(ViewIds.title);
        priceView = itemView.findViewById(ViewIds.bCDuwLhNQ);
        oldPriceView = itemView.findViewById(ViewIds.OnwUFOVhR);
        if (oldPriceView != null) {
            // The strike-through marks the old price that bind shows beside a lowered price.
            oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        discountView = itemView.findViewById(ViewIds.PtRvmbdkIF);
        cardView = itemView.findViewById(ViewIds.vSKqtzozyf);
        descriptionView = itemView.findViewById(ViewIds.description);
        actionButton = itemView.findViewById(ViewIds.state_button);
        cancelButton = itemView.findViewById(ViewIds.state_btnCancel);
        // extraContainer is where RadioProductBinder places its option radio group and notice
        // text.
        extraContainer = itemView.findViewById(ViewIds.cagknas);
        TextView moreInfoView = itemView.findViewById(ViewIds.moreInfo);

        // findViewById returns null when the layout lacks an id; only oldPriceView and
        // actionButton are checked before use.
        if (actionButton != null) {
            actionButton.setOnClickListener(new ItemClickListener(this, callback));
        }
    }

    /**
     * Declares no methods; ItemClickListener casts its callback to ProductSection to reach the
     * data.
     */
    public interface ProductCallback {
    }
}
