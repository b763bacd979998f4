/*
 * Drives the plan wizard end to end from the home screen: AppStart starts HomeActivity, screen 30
 * shows the levels list, and the list's planChanger opens the wizard. Each step is then advanced
 * by clicking one shared next control and letting the main thread settle. The test checks the
 * settings object the wizard fills, the permission request the reminder step makes, and that
 * finishing stores the current plan and passes its next day to the screen that follows.
 * start.screen() always returns whichever fragment is current after the last settle(), so every
 * click is followed by a settle before anything is read.
 */
package app.alarm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.ids.ResourceIds;
import app.launch.AppStart;
import app.workout.WorkoutFragment.WorkoutSelectedEvent;
import app.workout.db.WorkoutDatabase;
import app.workout5.WorkoutListFragment;

import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.pro.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The plan wizard (37) opened from the levels list: its four steps fill the settings, the reminder
 * step asks for the notification permission, and finishing creates the plan that the list then
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutWizardFragmentTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own AppStart
     * and home activity.
     */
    private final AppStart start = new AppStart();

    @Test
    public void finishedWizardReturnsThePlanItCreated() throws Exception {
        HomeActivity home = start.startHome();
        // The voice was set up before ("aaz"), so the wizard opens on its steps.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("aaz", "1").commit();
        // Notifications are switched off so that turning reminders on later has to go through the
        // permission request instead of simply enabling them.
        shadowOf(home.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        home.helper.fragmentChanger.showFragmentById(30);
        // The fragment change is only applied once the pending main-thread work runs, so the cast
        // on the next line needs this settle first.
        start.settle();
        ((WorkoutListFragment) start.screen()).planChanger.show(null);
        start.settle();
        WorkoutWizardFragment wizard = (WorkoutWizardFragment) start.screen();
        // The next control is the second child of the stepper's third child. It is looked up once
        // and reused for every step, which relies on the stepper keeping the same view while the
        // steps change.
        View next = ((ViewGroup) wizard.views.stepper.getChildAt(2)).getChildAt(1);

        // Type: the second system.
        ListView types = wizard.requireView().findViewById(ResourceIds.nvoobm_eprfzta_npct_vrtb);
        // getView builds the row for position 1, the second type, and clicking that row selects
        // it, which is why workoutType is expected to be 1.
        types.getAdapter().getView(1, null, types).performClick();
        next.performClick();
        start.settle();
        assertEquals(1, wizard.settings.workoutType);
        // Level: the one the picker preselects, of that type.
        next.performClick();
        start.settle();
        assertEquals(1, wizard.settings.level.getWorkoutType());
        next.performClick();
        start.settle();

        // Reminders on while notifications are blocked: the permission is asked for (kind 1), and
        // a refusal offers the notification settings.
        AlarmPrefsFragment reminders = (AlarmPrefsFragment) wizard.getChildFragmentManager().getFragments().stream()
                .filter(step -> step instanceof AlarmPrefsFragment).findFirst().get();
        // Clicking the toggle's container turns reminders on, which with notifications blocked
        // starts the permission request activity.
        reminders.alarmToggle.container.performClick();
        start.settle();
        // The permission dialog is an activity started for a result. Its request intent supplies
        // the permission names that the reply has to echo back.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // The reply keeps the requested names and denies every one of them through the platform's
        // results extra; a refusal is what should bring up the dialog tagged "dg_a".
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        start.settle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("dg_a"));

        // Next on the last step finishes the wizard and creates the plan from the collected
        // settings.
        next.performClick();
        start.settle();
        // The created plan must be the one the database now reports as current, built on the level
        // the wizard kept.
        WorkoutPlanDb plan = WorkoutDatabase.getInstance().getCurrentWorkout();
        assertEquals(wizard.settings.level.getId(), plan.getWorkoutLevel().getId());
        // The list hands the plan's next day to the run screen.
        WorkoutSelectedEvent run = (WorkoutSelectedEvent) ((app.fragments.BaseFragment) start.screen()).getParams();
        // The run screen's parameter is a WorkoutSelectedEvent, and its id has to be the plan's
        // next workout.
        assertEquals(plan.getNextWorkout().getId(), run.id);
    }
}
