/*
 * Covers the launcher's outcomes other than a first accepted start, and checks which classes the
 * app registers for its alarm, periodic job, media playback and notification. Each test builds a
 * fresh AppStart, so the data service is bound and the FileProvider roots are cleared. The
 * returning-user test runs passGate once so the acceptance is stored, then launches LaunchActivity
 * again.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.alarm.ReminderReceiver;
import app.fragments.ScreenId;
import app.ids.ResourceIds;
import app.media2.ActionJobService;
import app.media2.MediaPlayerService;
import app.media2.ServiceNotification;

import com.drabedex.a6w.pro.HomeActivity;
import com.drabedex.a6w.pro.PlayerService;
import com.drabedex.a6w.pro.TvHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gate's other ways out (the prompt declined, a returning user, a TV) and the classes the
 * application hands to the alarm, the periodic job, the media service and pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void decliningThePromptFinishesTheLauncher() {
        // Used for its constructor's setup and its context; LaunchActivity is built directly here.
        AppStart start = new AppStart();
        FragmentActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The first dialog is accepted, and the second, tagged a, is declined through its negative
        // button.
        AppStart.accept(launcher, "launcher_a");
        DialogFragment prompt = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("a");
        prompt.requireDialog().findViewById(app.resources3.ResourceIds.drabedexDialog_btnNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // After declining, the attention3 preference in the file of the same name is still false.
        assertFalse(start.context.getSharedPreferences("attention3", 0).getBoolean("attention3", false));
    }

    @Test
    public void aReturningUserGoesStraightHomeWithTheLaunchExtras() throws Exception {
        // This first pass stores the acceptance, and the activity it started is ignored.
        new AppStart().passGate();
        Intent launch = new Intent().putExtra("show_message", "hello");
        FragmentActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Idling runs the launcher's posted work; the absence of both dialog tags shows that the
        // gate was skipped.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("launcher_a"));
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("a"));
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The extra given to the launcher is carried onto the home intent.
        assertEquals("hello", next.getStringExtra("show_message"));
    }

    @Test
    public void aTvOpensTheTvHomeOnScreen27() throws Exception {
        AppStart start = new AppStart();
        // A first start on a TV: the application's own check ran before the feature was set.
        PreferenceManager.getDefaultSharedPreferences(start.context).edit().remove("uu").commit();
        // With the TV feature set, passGate's next activity is TvHomeActivity instead of
        // HomeActivity.
        shadowOf(start.context.getPackageManager()).setSystemFeature("com.google.android.tv", true);
        Intent next = start.passGate();
        assertEquals(TvHomeActivity.class.getName(), next.getComponent().getClassName());

        TvHomeActivity tv = Robolectric.buildActivity(TvHomeActivity.class, next).setup().get();
        start.settle();
        Fragment screen = tv.getSupportFragmentManager().findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
        // The ScreenId annotation on the fragment class gives its screen number, the same check
        // used for HomeActivity.
        assertEquals(27, screen.getClass().getAnnotation(ScreenId.class).value());
    }

    @Test
    public void theAppsClassesReceiveTheAlarmTheJobTheMediaAndThePushes() throws Exception {
        AppStart start = new AppStart();
        Context context = start.context;
        // The reminder on: the home activity's start schedules its alarm.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("a", true).commit();
        start.startHome();

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent is unwrapped to the intent it was made from, and that intent's
        // component and action must name ReminderReceiver.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals(ReminderReceiver.ACTION, alarm.getAction());

        // getPendingJob gives null when no job has that id, so a missing job fails on the next
        // line.
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(5);
        assertEquals(ActionJobService.class.getName(), job.getService().getClassName());

        // Services started by the home start are cleared first, so the next started service is the
        // one playSong starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        MediaPlayerService.playSong("song.mp3", 3, false, context);
        assertEquals(PlayerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // The service is built but not created, so getActivityClass must answer without onCreate
        // having run.
        assertEquals(LaunchActivity.class, Robolectric.buildService(ServiceNotification.class).get().getActivityClass());
    }
}
