/*
 * Serves a translation list from a local HTTP server and points TranslationManager at it. The test
 * opens the help-translate screen from the drawer, waits for the background load, and checks the
 * title, a row and back navigation. The manager is a static singleton, so tearDown stops the
 * server and clears it for the next test. The end of the test sets the start counter so that the
 * next start is redirected to screen 18.
 */
package app.workout.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ids.ResourceIds;
import app.launch.AppStart;
import app.translation.TranslationAdapter;
import app.translation.TranslationManager;

import com.drabedex.a6w.pro.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Screen 18 (help translate) from the drawer: its title, the list read from the JSON root with each
 * language's progress, and back returning to the screen beneath. The loaded list then leads every
 * tenth start to screen 18 while the device language is under 90% translated.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTitleFragmentTest {
    /**
     * The server binds port 0, so the system picks a free port, which is read back for the base
     * URL.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        TranslationManager.instance = null;
    }

    @Test
    public void drawerOpensTheServedListAndBackPops() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"date\":7,\"translations\":[{\"localeName\":\"Deutsch\",\"localeCode\":\"de\",\"progress\":100,\"url\":\"de\"},"
                    + "{\"localeName\":\"English\",\"localeCode\":\"en\",\"progress\":45.5,\"url\":\"en\"}]}").getBytes(StandardCharsets.UTF_8);
            // Only /app_translation.json answers 200. Any other path answers 404 with the same
            // body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/app_translation.json") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The base URL must end in a slash so the JSON file name can be joined to it. Locale.US
        // makes English the device language, and English is served at 45.5%, which is under 90%.
        TranslationManager.instance = new TranslationManager("http://127.0.0.1:" + server.getAddress().getPort() + "/", Locale.US);
        AppStart start = new AppStart();
        HomeActivity home = start.startHome();
        home.drawerToggle.onNavigationItemSelected(home.navigationView.getMenu().findItem(ResourceIds.drci_csiosglsl_ugc));
        // The close callback follows the selection, as an open drawer would send it, before the
        // screen is expected to change.
        home.drawerToggle.onDrawerClosed(home.navigationView);
        // The test polls for at most 40 × 50 ms = 2 s while the list loads off the main thread.
        for (int i = 0; i < 40 && TranslationManager.instance.translations == null; i++)
            Thread.sleep(50);
        start.settle();

        WorkoutTitleFragment screen = (WorkoutTitleFragment) start.screen();
        assertEquals("Help translate", home.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, screen.views.emptyView.getVisibility());
        // The RecyclerView only has view holders after a measure and a layout. Position 1 is
        // English, the second entry in the JSON.
        screen.views.recyclerView.measure(0, 0);
        screen.views.recyclerView.layout(0, 0, 480, 800);
        TranslationAdapter.TranslationViewHolder row = (TranslationAdapter.TranslationViewHolder)
                screen.views.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("English", row.languageView.getText().toString());
        assertEquals("45.5%", row.progressTextView.getText().toString());

        home.onBackPressed();
        start.settle();
        // The screen beneath is identified by the value of its ScreenId annotation.
        assertEquals(27, start.screen().getClass().getAnnotation(app.fragments.ScreenId.class).value());

        // Every tenth start
        home.getSharedPreferences("abcd_2", 0).edit().putLong("abcdef_1", 9).commit();
        // The stored count of 9 makes this start the tenth. English is under 90%, so home goes to
        // screen 18.
        start.openHome(new android.content.Intent(start.context, HomeActivity.class));
        assertTrue(start.screen() instanceof WorkoutTitleFragment);
    }
}
