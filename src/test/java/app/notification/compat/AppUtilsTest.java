package app.notification.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.activity.z_2;
import androidx.viewpager2.widget.d_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ids.Layout;
import app.ids.StringIds2;
import app.update.PagerHost;

/** Every text the screens show goes through AppUtils to the host's resolver, which keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final d_2 resolver = new d_2();

    @Before
    public void setHost() {
        z_2.a = new PagerHost() {
            @Override
            public d_2 getPager() {
                return resolver;
            }

            @Override
            public Context getContext() {
                return context;
            }
        };
    }

    @After
    public void clearHost() {
        z_2.a = null;
    }

    @Test
    public void textIsReadOnceThenServedFromTheCache() {
        assertEquals("Close", AppUtils.getString(StringIds2.cx_button_close, context));
        resolver.a.put(StringIds2.cx_button_close, "Cached");
        assertEquals("Cached", AppUtils.getString(StringIds2.cx_button_close, context));
    }

    @Test
    public void arrayIsReadOnceThenServedFromTheCache() {
        String[] units = AppUtils.getStringArray(Layout.nrxurcUvjt, context);
        assertArrayEquals(new String[]{"kg", "lb"}, units);
        assertSame(units, AppUtils.getStringArray(Layout.nrxurcUvjt, context));
    }

    @Test(expected = NullPointerException.class)
    public void withoutHostNoTextIsResolved() {
        z_2.a = null;
        AppUtils.getString(StringIds2.cx_button_close, context);
    }
}
