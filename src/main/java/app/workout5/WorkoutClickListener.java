/*
 * Row click handler that passes the row's level to the adapter listener's fragment through
 * onDbLoaded, which in WorkoutListFragment opens the editor for that level. A null listener makes
 * the click do nothing.
 */
package app.workout5;

import android.view.View;

import app.workout.db.WorkoutState;

public final class WorkoutClickListener implements View.OnClickListener {
    private final WorkoutListAdapter holder;
    private final WorkoutState item;

    public WorkoutClickListener(WorkoutListAdapter adapter, WorkoutState workoutState) {
        holder = adapter;
        item = workoutState;
    }

    @Override
    public final void onClick(View view) {
        WorkoutListAdapter.WorkoutListener listener = holder.listener;
        // The cast requires a WorkoutLevelFragment.AdapterListener, and any other listener type
        // throws ClassCastException.
        if (listener != null) {
            ((WorkoutLevelFragment.AdapterListener) listener).fragment.onDbLoaded(item.level);
        }
    }
}
