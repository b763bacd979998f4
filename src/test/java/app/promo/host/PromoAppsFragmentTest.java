package app.promo.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The more-apps screen lists the group holding this app first and leaves this app out. */
@RunWith(RobolectricTestRunner.class)
public class PromoAppsFragmentTest {

    @Test
    public void cachedCatalogShowsThisAppsGroupFirstWithoutThisApp() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, a cached catalog of any age is used
        try (FileWriter out = new FileWriter(new File(PromoAppsLoader.getCacheDirectory(activity), "morecaynax.json"))) {
            out.write("{\"api\":1,\"imagesPath\":\"\",\"groups\":["
                    + "{\"title\":[{\"text\":\"Utilities\"}],\"apps\":[{\"id\":\"com.drabedex.alarmclock\"}]},"
                    + "{\"title\":[{\"text\":\"Fitness\"}],\"apps\":[{\"id\":\"com.drabedex.a6w\"},{\"id\":\"com.drabedex.hiit\"}]}]}");
        }
        PromoAppsFragment fragment = new PromoAppsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        PromoAppsAdapter adapter = (PromoAppsAdapter) fragment.recyclerView.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals("Fitness", adapter.groupItems[0].title.items.get(0).text);
        assertEquals("com.drabedex.hiit", adapter.appItems[1].appId);
        assertEquals("Utilities", adapter.groupItems[2].title.items.get(0).text);
        assertEquals("com.drabedex.alarmclock", adapter.appItems[3].appId);
        assertNull(adapter.groupItems[3]);
    }
}
