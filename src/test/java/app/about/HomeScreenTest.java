/*
 * Each test builds a fresh PlanScreens, which opens the home activity on a new database, then taps
 * views through its click, answer and select helpers. Each of those helpers settles the main loop
 * before returning, so start.screen() then gives the fragment that the tap led to. The tests
 * assert on that fragment's views or on its arguments. The event helper reads the
 * WorkoutSelectedEvent that a workout screen is opened with.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.alarm.settings.WorkoutWizardFragment;
import app.exercises.ExercisesFragment;
import app.ids.ResourceIds;
import app.workout.model.WorkoutStep;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPlanDb;

import exercise.ExerciseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen (27) in its two states, and the intro (12) with the exercises (28, 29). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Casts the Serializable stored under "ARG_FRAGMENT_PARAMS". A screen without arguments throws
     * NullPointerException, and a screen holding another type there throws ClassCastException.
     */
    static app.workout.WorkoutFragment.WorkoutSelectedEvent event(Fragment screen) {
        return (app.workout.WorkoutFragment.WorkoutSelectedEvent) screen.getArguments().getSerializable("ARG_FRAGMENT_PARAMS");
    }

    @Test
    public void withoutAPlanStartAsksOnceThenOpensTheWizard() throws Exception {
        PlanScreens s = new PlanScreens();
        WorkoutFragment home = (WorkoutFragment) s.start.screen();
        // Without a plan, the empty layout and hint row show, the content is hidden and the
        // toolbar item stays invisible.
        assertEquals(View.VISIBLE, home.views.emptyViews.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, home.views.progressViews.hintRow.getVisibility());
        assertEquals(View.GONE, home.views.contentContainer.getVisibility());
        assertFalse(s.menuItem(ResourceIds.dnxbMnoc_sclql).isVisible());

        s.click(home.views.progressViews.progressButton);
        // The first tap raises a message dialog. Even the negative answer stores true under "aej"
        // and goes on to the wizard.
        s.answer(false);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(s.home).getBoolean("aej", false));
        assertTrue(s.start.screen() instanceof WorkoutWizardFragment);

        s.home.onBackPressed();
        s.start.settle();
        home = (WorkoutFragment) s.start.screen();
        // No answer() follows this tap, so the second tap must reach the wizard without any dialog
        // being pressed.
        s.click(home.views.progressViews.progressButton);
        assertTrue(s.start.screen() instanceof WorkoutWizardFragment);
    }

    @Test
    public void planShowsItsProgressAndNextDayStartsItAndResetOpensTheWizard() throws Exception {
        PlanScreens s = new PlanScreens();
        WorkoutPlanDb plan = s.createPlan(1);
        // Changing the stored row through the DAO bypasses the screen, which shows the change only
        // after the refresh below.
        plan.setCurrentWorkout(4);
        s.database.getWorkoutPlanDao().update(plan);
        // pulled down, the screen reads the plan again
        WorkoutFragment home = (WorkoutFragment) s.start.screen();
        home.refreshRunnable.run();
        s.start.settle();

        // Current index 4 shows as "5" and the next day, index 5, shows as "6", so the screen
        // counts days from one.
        assertEquals("5/42", home.views.progressViews.progressSubtitle.getText().toString());
        WorkoutDb next = plan.getWorkouts().get(5);
        assertEquals("6", home.views.nextWorkoutInfo.countText.getText().toString());
        assertEquals(String.valueOf(next.getSeries()), home.views.nextWorkoutInfo.seriesText.getText().toString());
        assertEquals(String.valueOf(next.getCycles()), home.views.nextWorkoutInfo.cyclesText.getText().toString());
        assertEquals(View.GONE, home.views.emptyViews.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, home.views.nextWorkoutInfo.infoRow.getVisibility());
        assertEquals(View.VISIBLE, home.views.contentContainer.getVisibility());
        assertTrue(s.menuItem(ResourceIds.dnxbMnoc_sclql).isVisible());

        s.click(home.views.progressViews.statusRow);
        // The status row opens the plan's workout list. The test then reopens screen 27 directly
        // instead of pressing back.
        assertEquals(plan.getId(), ((workout.list.WorkoutListFragment) s.start.screen()).getParameter().intValue());
        home = (WorkoutFragment) s.open(27);
        s.click(home.views.progressViews.progressButton);
        // With a plan, the progress button opens the next day, index 5, identified by its database
        // id.
        assertEquals(next.getId(), event(s.start.screen()).id);

        home = (WorkoutFragment) s.open(27);
        s.select(ResourceIds.dnxbMnoc_nzhWviefhi);
        // Reset asks first, and only the positive answer leads to the wizard.
        s.answer(true);
        assertTrue(s.start.screen() instanceof WorkoutWizardFragment);
    }

    @Test
    public void introLeadsToTheExercisesWhoseDetailStartsTheExercise() throws Exception {
        PlanScreens s = new PlanScreens();
        s.click(((WorkoutFragment) s.start.screen()).views.emptyViews.emptyAction);
        IntroFragment intro = (IntroFragment) s.start.screen();

        s.click(intro.getView().findViewById(ResourceIds.rodidA6W_boyEevltvhsc));
        ExercisesFragment exercises = (ExercisesFragment) s.start.screen();
        // Adapter position 3 is the fourth row, hence exercise 04 and the title "Exercise 4".
        s.click(s.row(PlanScreens.find(exercises.getView(), androidx.recyclerview.widget.RecyclerView.class), 3));
        ExerciseFragment exercise = (ExerciseFragment) s.start.screen();
        assertEquals(WorkoutStep.A6W_EXERCISE_04, exercise.exerciseType);
        assertEquals("Exercise 4", s.home.getSupportActionBar().getTitle().toString());

        // The detail's button opens the workout screen with this exercise's step and an EXERCISE
        // source.
        s.click(exercise.getView().findViewById(ResourceIds.exercise_button));
        app.workout.WorkoutFragment.WorkoutSelectedEvent event = event(s.start.screen());
        assertEquals(WorkoutStep.A6W_EXERCISE_04, event.step);
        assertEquals(app.workout.WorkoutFragment.WorkoutSelectedEvent.Source.EXERCISE, event.source);
    }
}
