/*
 * Checkbox click handler created on each bind. It makes the clicked row the plan's current workout
 * and saves the plan through the adapter's PlanUpdateTask loader. It then notifies the activity
 * and rebinds every row, so rows 0 through the clicked position become checked.
 */
package workout.list;

import android.view.View;

import app.dialog3.VersionCheckListener;

import com.drabedex.a6w.database.WorkoutPlanDb;

public final class WorkoutPlanClickListener implements View.OnClickListener {
    public final WorkoutListAdapter adapter;
    public final int position;

    public WorkoutPlanClickListener(WorkoutListAdapter workoutListAdapter, int i) {
        this.adapter = workoutListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WorkoutListAdapter workoutListAdapter = this.adapter;
        int i = this.position;
        WorkoutPlanDb workoutPlan = workoutListAdapter.workoutEntries.get(i).workout.getWorkoutPlan();
        workoutPlan.setCurrentWorkout(i);
        // The following cast requires the activity to implement VersionCheckListener, or it throws
        // ClassCastException.
        workoutListAdapter.loader.execute(new WorkoutPlanDb[]{workoutPlan});
        ((VersionCheckListener) workoutListAdapter.activity).onCheckDone();
        workoutListAdapter.notifyDataSetChanged();
    }
}
