/*
 * Holder for one workout row. onCreateViewHolder fills every view field and the action listener
 * right after construction; onBindViewHolder and the click listeners then read them.
 */
package workout.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkoutViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null when the adapter was given no listener; the row then has no click listener.
     */
    public ItemActionListener actionListener;
    public CheckBox checkBox;
    public TextView cyclesView;
    public TextView dateView;
    public View divider;
    public LinearLayout completedInfo;
    public TextView dayView;
    public View historyArea;
    public TextView levelView;
    public View rootView;
    public TextView seriesView;
    public TextView durationView;
    public TextView weightView;
    public TextView waistView;

    public WorkoutViewHolder(View view) {
        super(view);
    }
}
