/*
 * Opens CountriesFragment through the home activity's drawer and checks both network states. With
 * no active network, the card shows the no-internet title, the list is hidden and no request is
 * made. Online, TranslationManager points at a local HttpServer whose paths ending in ".png" serve
 * an 8×8 PNG, while every other path serves the items JSON. The online test then follows a row
 * into GuideImageDialog, opens the row's link and dismisses the card, which is remembered in
 * default preferences under "wris". tearDown stops the server and clears the TranslationManager
 * singleton, so the next test builds a new one.
 */
package app.countries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.DrawableIds;
import app.ids.ResourceIds;
import app.launch.AppStart;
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
 * Screen 35 from the drawer: a "no internet" card offline; online, the list read from the JSON root
 * (here a server on this machine), each row with its title, flag and link icon, a bad flag address
 * leaving the row in place.
 */
@RunWith(RobolectricTestRunner.class)
public class CountriesFragmentTest {
    private final AppStart start = new AppStart();
    private HttpServer server;
    /**
     * Set only after the server starts, but read by the handler when it answers, so the first flag
     * url points back to this server.
     */
    private String root;

    /**
     * A real encoded PNG, so that the flag loader has an image it can decode.
     */
    private static byte[] png() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @After
    public void tearDown() {
        if (server != null)
            server.stop(0);
        TranslationManager.instance = null;
    }

    private CountriesFragment open() throws Exception {
        HomeActivity home = start.startHome();
        // Selecting the menu item and then reporting the drawer closed stands in for a tap in the
        // drawer; the new screen is read only after settle.
        home.drawerToggle.onNavigationItemSelected(home.navigationView.getMenu().findItem(ResourceIds.drci_fpzlopeRljocgh));
        home.drawerToggle.onDrawerClosed(home.navigationView);
        start.settle();
        return (CountriesFragment) start.screen();
    }

    @Test
    public void offlineShowsTheNoInternetCardAndNoList() throws Exception {
        // A null active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) start.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CountriesFragment screen = open();

        assertEquals(View.VISIBLE, screen.views.cardView.getVisibility());
        assertEquals(View.GONE, screen.views.recycler.getVisibility());
        assertEquals(start.context.getString(app.resources3.StringIds.guidesList_noInternet), screen.views.titleText.getText().toString());
        // No request object means no download was started while offline.
        assertNull(screen.request);
    }

    @Test
    public void onlineListOpensTheFlagDialogAndItsLinkAndTheCardCanBeDismissed() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The flag url "bad" is not an address, so Chile's flag load fails, while its row must
            // still appear.
            byte[] body = path.endsWith(".png") ? png() : ("{\"items\":[{\"title\":\"New Zealand\",\"flagUrl\":\"" + root + "nz.png\",\"link\":\"https://facebook.example/nz\"},"
                    + "{\"title\":\"Chile\",\"flagUrl\":\"bad\",\"link\":\"https://chile.example/\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The screen builds its JSON address from this root, which sends it to the local server.
        TranslationManager.instance = new TranslationManager(root, Locale.US);
        CountriesFragment screen = open();

        RecyclerView list = screen.views.recycler;
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying the list out at 480×800 makes it create view holders; before
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        CountryAdapter.CountryViewHolder row = (CountryAdapter.CountryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("New Zealand", row.titleText.getText().toString());
        // The first row's link gets the social-media drawable and the second row's gets the web
        // drawable, so the icon follows the link.
        assertEquals(DrawableIds.promo_socialmedia_facebook, shadowOf(row.socialIcon.getBackground()).getCreatedFromResId());
        // The flag arrives from a background download, so this polls up to 50 times at 50 ms,
        // settling each time to deliver the result.
        for (int i = 0; i < 50 && row.flagImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            start.settle();
        }
        assertTrue(row.flagImage.getDrawable() != null);
        assertEquals(View.GONE, row.progressBar.getVisibility());
        CountryAdapter.CountryViewHolder second = (CountryAdapter.CountryViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(DrawableIds.promo_socialmedia_web, shadowOf(second.socialIcon.getBackground()).getCreatedFromResId());

        // A row opens its flag dialog; tapping the flag opens the country's page
        row.itemView.performClick();
        start.settle();
        DialogFragment dialog = null;
        // dialog stays null if no GuideImageDialog was added, and the next line then throws
        // instead of failing its assertion.
        for (Fragment f : start.home.getSupportFragmentManager().getFragments())
            if (f instanceof GuideImageDialog)
                dialog = (DialogFragment) f;
        assertTrue(dialog.requireDialog().isShowing());
        // The flag view is the first child of the dialog's custom panel, androidx.appcompat's
        // R.id.custom.
        View flag = ((android.view.ViewGroup) dialog.requireDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        flag.performClick();
        Intent opened = shadowOf(start.home).getNextStartedActivity();
        // Tapping the flag starts an activity whose data is exactly the row's link.
        assertEquals("https://facebook.example/nz", opened.getDataString());

        // The card's subtitle hides it and remembers that
        assertEquals(View.VISIBLE, screen.views.cardView.getVisibility());
        screen.views.subtitleText.performClick();
        assertEquals(View.GONE, screen.views.cardView.getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(start.context).getBoolean("wris", false));
    }
}
