/*
 * Row click handler that the adapter installs only when the holder has an action listener. It
 * marks the row selected and shows the workout through a WorkoutSelectedEvent built from the
 * workout's id. It reaches the fragment and its adapter by casting the listener to
 * WorkoutListFragment.ListItemActionListener.
 */
package workout.list;

import android.view.View;

import app.workout.WorkoutFragment.WorkoutSelectedEvent;

public final class WorkoutItemClickListener implements View.OnClickListener {
    public final WorkoutViewHolder holder;

    public WorkoutItemClickListener(WorkoutViewHolder workoutViewHolder) {
        this.holder = workoutViewHolder;
    }

    @Override
    public final void onClick(View view) {
        WorkoutViewHolder workoutViewHolder = this.holder;
        ItemActionListener itemActionListener = workoutViewHolder.actionListener;
        if (itemActionListener != null) {
            // The live adapter position is used here, unlike the history and checkbox listeners.
            // It is -1 when the holder is no longer tied to an adapter position, and such clicks
            // are ignored.
            int position = workoutViewHolder.getAdapterPosition();
            WorkoutListFragment.ListItemActionListener listItemActionListener = (WorkoutListFragment.ListItemActionListener) itemActionListener;
            if (position != -1) {
                workoutViewHolder.itemView.setSelected(true);
                WorkoutListFragment workoutListFragment = listItemActionListener.fragment;
                WorkoutSelectedEvent workoutSelectedEvent = new WorkoutSelectedEvent(workoutListFragment.adapter.workoutEntries.get(position).workout.getId());
                workoutListFragment.getController().fragmentChanger.showFragmentWithParams(workoutSelectedEvent);
            }
        }
    }
}
