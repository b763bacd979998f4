/*
 * Exercises the plan history list through PlanScreens, which creates plans in a database, opens
 * screen 34 and drives clicks, popups and dialogs. The adapter puts a header before the current
 * plan and another before the rest, so with two plans the rows are header, current, header, older.
 * Select and Delete from an older plan's menu change the database and the list is rebuilt from it.
 * Row positions are therefore looked up again after each action.
 */
package app.planhistory;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.about.PlanScreens;

import com.drabedex.a6w.database.WorkoutPlanDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan history (screen 34), opened from the home activity. */
@RunWith(RobolectricTestRunner.class)
public class PlanHistoryTest {

    @Test
    public void currentPlanLeadsWithoutMenuOthersAreSelectedDeletedAndOpened() throws Exception {
        PlanScreens s = new PlanScreens();
        // The plan created last becomes current, as the check on position 1 below shows.
        WorkoutPlanDb older = s.createPlan(0);
        WorkoutPlanDb current = s.createPlan(1);
        PlanHistoryFragment history = (PlanHistoryFragment) s.open(34);
        RecyclerView list = history.views.recyclerView;

        // a header before the current plan and one before the others
        assertEquals(4, list.getAdapter().getItemCount());
        WorkoutPlanHistoryAdapter.HistoryViewHolder first = holder(s, list, 1);
        assertEquals(current.getId(), plan(list, 1).getId());
        // The current plan's row shows its progress and hides its menu button, so it cannot be
        // selected or deleted from this list.
        assertEquals("0/42", first.progressText.getText().toString());
        assertEquals(View.GONE, first.menuButton.getVisibility());

        // Select makes the older plan current, and the list is read again
        s.click(holder(s, list, 3).menuButton);
        // Popup entry 0 is Select: the older plan becomes current and, after the reload, moves to
        // position 1 under the first header.
        s.pickPopup(0);
        assertEquals(older.getId(), s.database.getCurrentWorkout().getId());
        assertEquals(older.getId(), plan(list, 1).getId());

        // Delete asks first
        s.click(holder(s, list, 3).menuButton);
        // Popup entry 1 is Delete, which only asks; the count stays at 2 until the confirmation is
        // answered yes.
        s.pickPopup(1);
        assertEquals(2, s.database.getWorkoutPlanDao().countOf());
        s.answer(true);
        assertEquals(1, s.database.getWorkoutPlanDao().countOf());
        // With one plan left the list holds a single row, and that row is the plan itself, since
        // clicking row 0 opens it.
        assertEquals(1, list.getAdapter().getItemCount());

        s.click(s.row(list, 0));
        // Opening a plan shows the workout list with the plan's id as its parameter.
        assertEquals(older.getId(), ((workout.list.WorkoutListFragment) s.start.screen()).getParameter().intValue());
    }

    /**
     * Looks the row up by adapter position through PlanScreens.row, then casts its holder to the
     * adapter's history holder type.
     */
    static WorkoutPlanHistoryAdapter.HistoryViewHolder holder(PlanScreens s, RecyclerView list, int position) {
        return (WorkoutPlanHistoryAdapter.HistoryViewHolder) list.getChildViewHolder(s.row(list, position));
    }

    static WorkoutPlanDb plan(RecyclerView list, int position) {
        return ((com.drabedex.a6w.fragment.history.WorkoutPlanHistory) ((WorkoutPlanHistoryAdapter) list.getAdapter()).items.get(position)).plan;
    }
}
