/*
 * RecyclerView holder for a title row; its title field stays null until assigned from outside.
 */
package app.promo2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PromoTitleHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public PromoTitleHolder(View itemView) {
        super(itemView);
    }
}
