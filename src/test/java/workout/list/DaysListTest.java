/*
 * Uses the PlanScreens helper to create plans and history, open a plan's days list and click its
 * rows. The first test creates plans 0 and 1 and gives plan 1's first workout a history row. It
 * opens the list from the drawer, checks the rows, moves the current day by a check box and opens
 * the history entry. The second test opens screen 14 directly and checks that a row click starts
 * that row's workout.
 */
package workout.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.about.PlanScreens;
import app.about.WorkoutProgressFragment;
import app.ids.ResourceIds;
import app.workout.WorkoutFragment;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The days of a plan (screen 14), opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class DaysListTest {

    /**
     * Positions are 0-based, so position 3 is day 4; the cast holds only for rows of the days
     * list.
     */
    static WorkoutViewHolder day(PlanScreens s, RecyclerView list, int position) {
        return (WorkoutViewHolder) list.getChildViewHolder(s.row(list, position));
    }

    @Test
    public void drawerShowsTheCurrentPlansDaysWhoseCheckMovesTheCurrentDayAndHistoryOpens() throws Exception {
        PlanScreens s = new PlanScreens();
        s.createPlan(0);
        WorkoutPlanDb plan = s.createPlan(1);
        WorkoutHistoryDb history = s.addHistory(plan.getWorkouts().get(0), 1700000000000L, 80f, 90f);

        WorkoutListFragment days = (WorkoutListFragment) s.drawer(ResourceIds.drci_bdpfdpwd);
        RecyclerView list = days.views.recyclerView;
        // The drawer shows plan 1, the last plan created, not plan 0.
        assertEquals(plan.getId(), days.workoutPlan.getId());
        assertEquals(42, list.getAdapter().getItemCount());
        WorkoutViewHolder first = day(s, list, 0);
        assertEquals("1", first.dayView.getText().toString());
        assertEquals(View.VISIBLE, first.completedInfo.getVisibility());
        assertEquals("80.00 kg", first.weightView.getText().toString());
        assertTrue(first.checkBox.isChecked());
        assertFalse(day(s, list, 1).checkBox.isChecked());

        // The check box of day 4 makes it the plan's current day
        s.click(day(s, list, 3).checkBox);
        // The box at position 3 sets the index to 3, and the earlier day 3 now counts as checked
        // as well.
        assertEquals(3, s.database.getCurrentWorkout().getCurrentWorkoutIndex());
        assertTrue(day(s, list, 2).checkBox.isChecked());

        s.click(day(s, list, 0).historyArea);
        WorkoutProgressFragment entry = (WorkoutProgressFragment) s.start.screen();
        // The history id travels as the "KEY_workoutHistoryId" int argument of the fragment shown
        // next.
        assertEquals(history.getId(), entry.getArguments().getInt("KEY_workoutHistoryId"));
    }

    @Test
    public void rowStartsItsWorkout() throws Exception {
        PlanScreens s = new PlanScreens();
        WorkoutPlanDb plan = s.createPlan(1);
        WorkoutListFragment days = (WorkoutListFragment) s.open(14);

        s.click(s.row(days.views.recyclerView, 2));
        WorkoutFragment.WorkoutSelectedEvent event = (WorkoutFragment.WorkoutSelectedEvent) s.start.screen().getArguments().getSerializable("ARG_FRAGMENT_PARAMS");
        assertEquals(plan.getWorkouts().get(2).getId(), event.id);
    }
}
