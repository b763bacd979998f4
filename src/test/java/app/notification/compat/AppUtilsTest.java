/*
 * Covers AppUtils.getString and getStringArray, which look text up through AppHelper.host's pager
 * and keep each result in its cache keyed by resource id.
 */
package app.notification.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.activity.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ids.Layout;
import app.ids.StringIds2;

/** Every text the screens show goes through AppUtils to the host's resolver, which keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Test
    public void textIsReadOnceThenServedFromTheCache() {
        assertEquals("Close", AppUtils.getString(StringIds2.cx_button_close, context));
        // Overwriting the cache entry shows the second call never reaches the resources: it
        // returns whatever the cache holds.
        AppHelper.host.getPager().cache.put(StringIds2.cx_button_close, "Cached");
        assertEquals("Cached", AppUtils.getString(StringIds2.cx_button_close, context));
    }

    @Test
    public void arrayIsReadOnceThenServedFromTheCache() {
        String[] units = AppUtils.getStringArray(Layout.nrxurcUvjt, context);
        assertArrayEquals(new String[]{"kg", "lb"}, units);
        // assertSame rather than equality: a second read returns the very array stored, so callers
        // share one instance.
        assertSame(units, AppUtils.getStringArray(Layout.nrxurcUvjt, context));
    }

    @Test(expected = NullPointerException.class)
    public void withoutHostNoTextIsResolved() {
        // With no host the lookup dereferences null before any resources are read, so the call
        // throws NullPointerException.
        AppHelper.host = null;
        AppUtils.getString(StringIds2.cx_button_close, context);
    }
}
