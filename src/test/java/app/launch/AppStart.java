/*
 * Builds one application start per test. The constructor readies shared state: it clears the
 * FileProvider cache, makes AsyncTasks synchronous and binds the data service. passGate then
 * drives the launcher's two dialogs, and openHome builds HomeActivity and settles it. passGate has
 * to run before openHome, and screen() needs home to be set. Tests keep the instance and call
 * settle() after each action that posts work.
 */
package app.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drabedex.a6w.database.service.DataService;
import com.drabedex.a6w.pro.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * Test support: starts the program as a new user does (the launcher from the manifest, the EULA
 * and the prompt accepted in their dialogs) and runs the main looper and the data service's
 * thread, which Robolectric does not run on its own.
 */
public final class AppStart {
    public final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created once per AppStart; settle() drains its handlerThread, and its binder is what
     * bindService hands out.
     */
    public final ServiceController<DataService> dataService = Robolectric.buildService(DataService.class).create();
    public FragmentActivity launcher;
    public HomeActivity home;

    public AppStart() {
        // Runs before any activity can ask FileProvider for a URI under this test's folders.
        clearFileProviderRoots();
        // The app's AsyncTasks run where they are started, so none outlives its test.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric binds services only to binders it is given: the data service's own.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, DataService.class), dataService.get().onBind(new Intent()));
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, while every test gets its own
     * data folder (and a test may move the external storage root).
     */
    public static void clearFileProviderRoots() {
        try {
            // sCache is static, so get(null) reads it without an instance.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the setup at once instead of leaving stale roots behind.
            throw new IllegalStateException(e);
        }
    }

    /** The launcher with its EULA and prompt accepted; returns the activity it starts next. */
    public Intent passGate() throws ClassNotFoundException {
        // The launch intent names the launcher activity declared in the manifest, and its class is
        // loaded by that name.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launcher = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Order matters: launcher_a is accepted before a, and each accept idles the looper first
        // so the dialog's transaction has been committed before the lookup.
        accept(launcher, "launcher_a");
        accept(launcher, "a");
        // getNextStartedActivity gives null if the launcher started nothing.
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Passes the gate and opens the home activity it leads to, on its first screen. */
    public HomeActivity startHome() throws ClassNotFoundException {
        return openHome(passGate());
    }

    public HomeActivity openHome(Intent intent) {
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return home;
    }

    /** Runs what the main looper and the data service have queued, delays included. */
    public void settle() {
        // Twenty rounds of 100 ms move the main clock 2 seconds in all, and each round empties the
        // service thread's queue so replies it posts to the main thread run in the next round.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // handlerThread stays null until the service creates it.
            if (dataService.get().handlerThread != null)
                shadowOf(dataService.get().handlerThread.getLooper()).idle();
        }
        // A last idle runs what the final service round posted, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment in the main container. */
    public Fragment screen() {
        // home must have been set by openHome or by the caller.
        return home.getSupportFragmentManager().findFragmentById(app.ids.ResourceIds.dnxb_osoDeolhsjVzrl);
    }

    static void accept(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Clicks the positive button; if no fragment has the tag, this throws a
        // NullPointerException.
        dialog.requireDialog().findViewById(app.resources3.ResourceIds.drabedexDialog_btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
