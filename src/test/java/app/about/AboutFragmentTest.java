/*
 * Robolectric tests for screen 10: before each test, a fresh home activity opens the screen, then
 * each test clicks one row's container and checks the stored preference, dialog, popup or launched
 * intent that follows. Shared fields hold the activity, the screen and the default preferences,
 * and started settles pending work before taking the next launched intent from the shadow
 * activity.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import app.dialog2.ConfigFragment;
import app.launch.AppStart;
import app.resources3.ResourceIds;

import com.drabedex.a6w.pro.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The About screen (10) opened in the home activity: what each of its rows does. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own AppStart.
     */
    AppStart start = new AppStart();
    HomeActivity home;
    AboutFragment about;
    SharedPreferences prefs;

    @Before
    public void openAbout() throws Exception {
        home = start.startHome();
        home.helper.fragmentChanger.showFragmentById(10);
        start.settle();
        about = (AboutFragment) start.screen();
        prefs = PreferenceManager.getDefaultSharedPreferences(home);
    }

    /**
     * Each call removes one intent from the shadow's queue, so a second call returns the next
     * launch.
     */
    Intent started() {
        start.settle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void versionTapsCountAndOpenTheStore() {
        about.versionPref.container.performClick();
        // The first tap raises the "ack" count from 0 to 1 and launches the market link for this
        // package.
        assertEquals(1, prefs.getInt("ack", 0));
        assertEquals("market://details?id=" + home.getPackageName(), started().getDataString());
        // Without a store app, the store's web page.
        shadowOf(home.getApplication()).checkActivities(true);
        // With checkActivities on, a launch fails unless some activity resolves, so only the
        // registered web intent can start.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        about.versionPref.container.performClick();
        // The second tap brings the count to 2 and launches the web page's Uri instead.
        assertEquals(2, prefs.getInt("ack", 0));
        assertEquals(page.getData(), started().getData());
    }

    @Test
    public void licenceShowsItsTextAndLongPressActivates() {
        about.licensePref.container.performClick();
        start.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("an") != null);
        // A plain click shows the dialog tagged "an" but must not set "act"; only the long press
        // below does.
        assertFalse(prefs.getBoolean("act", false));
        about.licensePref.container.performLongClick();
        assertTrue(prefs.getBoolean("act", false));
    }

    @Test
    public void analyticsToggleStoresAndReachesAnalytics() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(home);
        // Collection starts off, so the checkbox reads unchecked; one click must then turn on both
        // the "aet" pref and the state of the same FirebaseAnalytics instance.
        analytics.setAnalyticsCollectionEnabled(false);
        assertFalse(about.toggle.checkBox.isChecked());
        about.toggle.container.performClick();
        assertTrue(prefs.getBoolean("aet", false));
        assertTrue(analytics.a.enabled);
    }

    @Test
    public void eulaRowShowsTheAcceptedEulaToClose() {
        about.launcherPref.container.performClick();
        start.settle();
        ConfigFragment eula = (ConfigFragment) home.getSupportFragmentManager().findFragmentByTag("launcher_a");
        // The accepted dialog hides its negative button, leaving only the positive one to close
        // it.
        assertEquals(View.GONE, eula.requireDialog().findViewById(ResourceIds.drabedexDialog_btnNegative).getVisibility());
        eula.requireDialog().findViewById(ResourceIds.drabedexDialog_btnPositive).performClick();
        start.settle();
        // After the positive click, the fragment tagged launcher_a is gone and the activity keeps
        // running.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("launcher_a"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void feedbackMailsTheSettingsAndSoundLines() {
        about.feedbackPref.container.performClick();
        // The launched intent wraps the mail intent in EXTRA_INTENT.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("northwind@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String[] lines = mail.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        // One header line, 23 setting lines and 11 sound lines make 35; index 1 starts the
        // settings, and index 24, which is 1 + 23, starts the sound lines.
        assertEquals(1 + 23 + 11, lines.length);
        assertTrue(lines[1].startsWith("abw: "));
        assertTrue(lines[24].startsWith("aay: "));
    }

    @Test
    public void socialPopupOpensTheLinks() {
        about.socialPref.container.performClick();
        start.settle();
        // The popup is the newest window.
        View popup = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            popup = WindowManagerGlobal.getInstance().getRootView(name);
        }
        ListView list = (ListView) find(popup);
        // Clicking the first row must launch a view intent for the first link.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("https://www.facebook.com/northwind", started().getDataString());
    }

    /**
     * A depth-first search that returns the first ListView, or null when the tree has none.
     */
    static View find(View view) {
        if (view instanceof ListView) return view;
        // The instanceof test in the loop condition stops at once on views that are not groups, so
        // leaves need no separate check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
