/*
 * Click handler for a row's menu button. It passes the button view and the row's level to the
 * adapter listener's fragment through onViewCreatedWithDb, which in WorkoutListFragment opens a
 * popup anchored to that button. A null listener ignores the click.
 */
package app.workout5;

import android.view.View;

import app.workout.db.WorkoutState;

public final class WorkoutMenuClickListener implements View.OnClickListener {
    private final WorkoutListAdapter holder;
    private final WorkoutState item;

    public WorkoutMenuClickListener(WorkoutListAdapter adapter, WorkoutState workoutState) {
        holder = adapter;
        item = workoutState;
    }

    @Override
    public final void onClick(View view) {
        WorkoutListAdapter.WorkoutListener listener = holder.listener;
        // The cast requires a WorkoutLevelFragment.AdapterListener, and any other listener type
        // throws ClassCastException.
        if (listener != null) {
            ((WorkoutLevelFragment.AdapterListener) listener).fragment.onViewCreatedWithDb(view, item.level);
        }
    }
}
