/*
 * Tests DeviceChecks.isTvDevice, which treats a large screen or the TV system feature as a TV. The
 * large-screen test shows a verdict holds after the configuration changes. The TV-feature test
 * clears preference key uu so no earlier verdict is present.
 */
package app.prefs3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The launch gate opens the TV home on TV devices and large screens, the phone home elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {

    @Test
    public void phoneScreenIsNotTv() {
        assertFalse(DeviceChecks.isTvDevice(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenCountsAsTvAndStaysSo() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DeviceChecks.isTvDevice(context));
        // Clearing screenLayout removes the large size, yet the answer stays true: the first
        // result is kept rather than recomputed.
        context.getResources().getConfiguration().screenLayout = 0;
        assertTrue(DeviceChecks.isTvDevice(context));
    }

    @Test
    public void tvFeatureCountsAsTv() {
        Context context = RuntimeEnvironment.getApplication();
        // A first start on a TV device: nothing detected yet.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("uu").commit();
        shadowOf(context.getPackageManager()).setSystemFeature("com.google.android.tv", true);
        assertTrue(DeviceChecks.isTvDevice(context));
    }
}
