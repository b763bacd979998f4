/*
 * Drives the levels list (screen 30) and the level editor through PlanScreens, which exposes the
 * test database, opens screens by number and performs clicks, dialog answers and menu picks. Each
 * test shapes the stored plans and levels through the DAOs and WorkoutTasks, then opens the list
 * and reads its rows as WorkoutViewHolder objects. Navigation replaces the shown fragment, so
 * after Save, Delete or back the tests fetch the current screen again instead of reusing the old
 * list or editor.
 */
package app.workout5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.about.PlanScreens;
import app.workout.db.WorkoutLevel;
import app.workout3.WorkoutTasks;

import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The levels list (screen 30) and the level editor (screen 31), opened from the home activity. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Resolves the row view at an adapter position through PlanScreens.row and returns its holder
     * cast to WorkoutViewHolder, whose fields the tests read.
     */
    static WorkoutViewHolder row(PlanScreens s, WorkoutListFragment list, int position) {
        return (WorkoutViewHolder) list.binding.recyclerView.getChildViewHolder(s.row(list.binding.recyclerView, position));
    }

    @Test
    public void listShowsVisibleLevelsWithTheirTimesCurrentAndCompletedMarks() throws Exception {
        PlanScreens s = new PlanScreens();
        List<WorkoutLevelDb> levels = s.database.getWorkoutLevelDao().queryForAll();
        WorkoutPlanDb done = s.createPlan(0);
        done.setCurrentWorkout(41);
        s.database.getWorkoutPlanDao().update(done);
        s.createPlan(1);
        // Hiding the eighth stored level leaves the second workout type with three visible levels,
        // which gives 2 headers + 4 + 3 = 9 items.
        s.run(new WorkoutTasks.LevelHideTask(), levels.get(7));

        WorkoutListFragment list = (WorkoutListFragment) s.open(30);

        // two headers, four levels of the first workout type, three visible of the second
        RecyclerView.Adapter adapter = list.binding.recyclerView.getAdapter();
        assertEquals(9, adapter.getItemCount());
        WorkoutViewHolder easy = row(s, list, 1);
        assertEquals("Easy", easy.detailView.getText().toString());
        // The total is the sum of the two parts: 06:54 + 11:32 = 18:26.
        assertEquals("Total time: 18:26, \nExercise time: 06:54\nBreak/Rest time: 11:32", easy.statusView.getText().toString());
        assertEquals(37, easy.progressBar.getProgress());
        assertEquals(View.VISIBLE, easy.iconView.getVisibility());
        assertNull(easy.container.getBackground());
        WorkoutViewHolder medium = row(s, list, 2);
        assertEquals(View.GONE, medium.iconView.getVisibility());
        assertTrue(medium.container.getBackground() instanceof ColorDrawable);
        int longest = 0;
        // Position 5 is the second header, after the header at 0 and the four levels at 1 to 4.
        for (int i = 1; i < 9; i++)
            if (i != 5) {
                WorkoutViewHolder holder = row(s, list, i);
                longest = Math.max(longest, holder.secondProgressBar.getProgress());
                assertTrue(holder.secondProgressBar.getProgress() > 0);
            }
        assertEquals(100, longest);
    }

    @Test
    public void builtInLevelIsEditedAsACopyThatTheCurrentPlanMovesToAndACopyIsDeleted() throws Exception {
        PlanScreens s = new PlanScreens();
        s.createPlan(1);
        WorkoutListFragment list = (WorkoutListFragment) s.open(30);

        // Position 2 is the medium built-in level, and its editor opens with Save and Delete
        // hidden.
        s.click(row(s, list, 2).container);
        WorkoutEditFragment editor = (WorkoutEditFragment) s.start.screen();
        assertEquals(WorkoutLevel.LEVEL_MEDIUM, editor.workout.getLevel());
        assertFalse(s.menuItem("Save").isVisible());
        assertFalse(s.menuItem("Delete").isVisible());

        // A built-in level asks first, then the editor holds a copy
        s.click(editor.exerciseTimePreference.container);
        // Confirming the prompt swaps the edited level for an unsaved copy named Copy, of the
        // CUSTOM level.
        s.answer(true);
        assertEquals("Copy", editor.workout.getName());
        assertEquals(WorkoutLevel.CUSTOM, editor.workout.getLevel());
        // Picks the value by index and closes the dialog as if it were confirmed, which stores 5
        // in the copy and makes Save visible.
        editor.exerciseTimePreference.selectedIndex = editor.exerciseTimePreference.findValueIndex("5");
        editor.exerciseTimePreference.onDialogClosed(true);
        assertTrue(s.menuItem("Save").isVisible());

        s.select("Save");
        assertTrue(s.start.screen() instanceof WorkoutListFragment);
        WorkoutLevelDb copy = s.database.getWorkoutLevelDao().queryForEq("name", "Copy").get(0);
        assertEquals(5, copy.getExerciseTime());
        assertEquals(copy.getId(), s.database.getCurrentWorkout().getWorkoutLevel().getId());
        list = (WorkoutListFragment) s.start.screen();
        // The list holds ten items when nothing is hidden, and the new copy makes 11.
        assertEquals(11, list.binding.recyclerView.getAdapter().getItemCount());

        // The copy sits at position 5, right after the four built-in levels of its type.
        s.click(row(s, list, 5).container);
        editor = (WorkoutEditFragment) s.start.screen();
        assertEquals(copy.getId(), editor.workout.getId());
        s.select("Delete");
        // Delete only marks the level hidden, so it is still found by id while the list drops back
        // to 10 items.
        assertTrue(s.database.getWorkoutLevelDao().queryForId(copy.getId()).isHidden());
        list = (WorkoutListFragment) s.start.screen();
        assertEquals(10, list.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void addButtonAndRowCopyOpenTheEditorOnANewLevel() throws Exception {
        PlanScreens s = new PlanScreens();
        WorkoutListFragment list = (WorkoutListFragment) s.open(30);

        // The add button opens the editor on a new level with id 0 that is custom from the start,
        // so Save is visible at once.
        s.click(list.binding.fab);
        WorkoutEditFragment editor = (WorkoutEditFragment) s.start.screen();
        assertEquals(0, editor.workout.getId());
        assertTrue(editor.isCustom);
        assertTrue(s.menuItem("Save").isVisible());

        s.home.onBackPressed();
        s.start.settle();
        list = (WorkoutListFragment) s.start.screen();
        // Clicking row 3's divider opens a popup whose first item copies the level into the
        // editor, still unsaved with id 0.
        s.click(row(s, list, 3).divider);
        s.pickPopup(0);
        editor = (WorkoutEditFragment) s.start.screen();
        assertEquals("Copy", editor.workout.getName());
        assertEquals(0, editor.workout.getId());
    }
}
