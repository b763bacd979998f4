/*
 * Opens the more-apps screen from a started home activity with no active network, so the loader
 * takes its catalog from the cache file the test writes. The catalog has two groups. The adapter
 * should move the group containing this app to the front, drop this app from it, and flatten
 * groups and apps into parallel arrays indexed by row. The toolbar is hidden first to show that
 * opening the screen makes it visible again.
 */
package app.promo.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import app.launch.AppStart;
import app.migrations.Version15Upgrade;

import com.drabedex.a6w.pro.HomeActivity;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Screen 15 (more apps) from the home activity: its title, the toolbar shown again, and the
 * catalog with the group holding this app first and this app left out.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoAppsFragmentTest {

    @Test
    public void cachedCatalogShowsThisAppsGroupFirstWithoutThisApp() throws Exception {
        AppStart start = new AppStart();
        HomeActivity home = start.startHome();
        // setActiveNetworkInfo(null) makes the device look offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, a cached catalog of any age is used
        try (FileWriter out = new FileWriter(new File(PromoAppsLoader.getCacheDirectory(home), "morecaynax.json"))) {
            // Utilities comes first in the file, so moving Fitness to the front is visible in the
            // adapter.
            out.write("{\"api\":1,\"imagesPath\":\"\",\"groups\":["
                    + "{\"title\":[{\"text\":\"Utilities\"}],\"apps\":[{\"id\":\"com.drabedex.alarmclock\"}]},"
                    + "{\"title\":[{\"text\":\"Fitness\"}],\"apps\":[{\"id\":\"com.drabedex.a6w\"},{\"id\":\"com.drabedex.hiit\"}]}]}");
        }
        home.toolbar.setVisibility(View.GONE);
        home.helper.fragmentChanger.showFragmentById(15);
        // settle runs pending transactions and looper work so the screen and its adapter are in
        // place.
        start.settle();

        Version15Upgrade screen = (Version15Upgrade) start.screen();
        assertEquals("tk_bkejobtdzm_diirCoiwbf", home.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, home.toolbar.getVisibility());
        PromoAppsAdapter adapter = (PromoAppsAdapter) screen.recyclerView.getAdapter();
        // Two group headers plus two apps: this app is left out of Fitness, so 4 rows rather than
        // 5.
        assertEquals(4, adapter.getItemCount());
        // Row 0 is the Fitness header, row 1 its remaining app, row 2 Utilities and row 3 its app;
        // an app row such as 3 has no group entry.
        assertEquals("Fitness", adapter.groupItems[0].title.items.get(0).text);
        assertEquals("com.drabedex.hiit", adapter.appItems[1].appId);
        assertEquals("Utilities", adapter.groupItems[2].title.items.get(0).text);
        assertEquals("com.drabedex.alarmclock", adapter.appItems[3].appId);
        assertNull(adapter.groupItems[3]);
    }
}
