/*
 * RecyclerView row holder with public slots for the icon, container, texts, two progress bars,
 * status and divider. The constructor only hands the row view to the base class, so the code
 * creating it must assign the fields.
 */
package app.workout5;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.view.text.TextViewExtended;

public final class WorkoutViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView iconView;
    public RelativeLayout container;
    public TextViewExtended detailView;
    public TextViewExtended subtitleView;
    public ProgressBar progressBar;
    public ProgressBar secondProgressBar;
    public TextView statusView;
    public View divider;

    public WorkoutViewHolder(View itemView) {
        super(itemView);
    }
}
