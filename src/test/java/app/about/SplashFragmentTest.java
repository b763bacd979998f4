/*
 * Drives screen 39 on the paused main looper: 1000 ms pass, then back is pressed, and the splash
 * stays. After 500 more ms, 1500 in all, screen 27 beneath is showing again.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.fragments.ScreenId;
import app.launch.AppStart;

import com.drabedex.a6w.pro.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screen 39 (splash) swallows back and removes itself after 1.5 s, back to the screen beneath. */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    @Test
    public void splashPopsItselfAfterOneAndAHalfSeconds() throws Exception {
        AppStart start = new AppStart();
        HomeActivity home = start.startHome();
        home.helper.fragmentChanger.showFragmentById(39);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39, screen(start));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(27, screen(start));
    }

    private static int screen(AppStart start) {
        // Reads the ScreenId annotation. A fragment class without it throws NullPointerException.
        return start.screen().getClass().getAnnotation(ScreenId.class).value();
    }
}
