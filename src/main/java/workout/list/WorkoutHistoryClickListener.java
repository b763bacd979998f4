/*
 * Click handler for a row's history area, created by WorkoutListAdapter on each bind. It looks up
 * the workout at its stored position and, if that workout has a last history entry, shows fragment
 * 21 with the entry's id under "KEY_workoutHistoryId". With no history entry the click does
 * nothing.
 */
package workout.list;

import android.os.Bundle;
import android.view.View;

import com.drabedex.database.DatabaseObject;

import app.workout.db.WorkoutSession;

import app.navigation.MainFragmentChanger;

public final class WorkoutHistoryClickListener implements View.OnClickListener {
    public final WorkoutListAdapter adapter;
    public final int position;

    public WorkoutHistoryClickListener(WorkoutListAdapter workoutListAdapter, int i) {
        this.adapter = workoutListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WorkoutListAdapter workoutListAdapter = this.adapter;
        MainFragmentChanger mainFragmentChanger = workoutListAdapter.fragment.getController().fragmentChanger;
        // The position is the one captured when the row was last bound, not the holder's live
        // adapter position.
        WorkoutSession workoutSession = workoutListAdapter.workoutEntries.get(this.position);
        DatabaseObject lastHistoryEntry = workoutSession.workout.getLastHistoryEntry();
        if (lastHistoryEntry != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_workoutHistoryId", lastHistoryEntry.getId());
            mainFragmentChanger.showFragment(21, bundle);
        }
    }
}
