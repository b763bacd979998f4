/*
 * Shared RecyclerView.ViewHolder base for promo holders, passing the item view on unchanged.
 */
package app.promo2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PromoBaseHolder extends RecyclerView.ViewHolder {
    public PromoBaseHolder(View itemView) {
        super(itemView);
    }
}
