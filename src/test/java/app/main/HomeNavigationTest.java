/*
 * Each test starts a new user at screen 27 through AppStart, with every proxied URL connection
 * sent to a closed local port, and then drives HomeActivity. pick() works the drawer through its
 * toggle and settles, and title() reads the action bar. The drawer test walks each
 * DrawerNavigator.FragmentEntry in drawerToggle.callbacks, while the other tests show screens
 * directly through fragmentChanger and press back. setUp swaps the process-wide ProxySelector, and
 * tearDown restores the saved one so later tests get the real default.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.about.SplashFragment;
import app.about.WorkoutProgressFragment;
import app.drawer.DrawerToggle;
import app.fragments.ScreenId;
import app.ids.ResourceIds;
import app.launch.AppStart;
import app.navigation.FragmentFactory;
import app.rating.RatingDialog;
import app.workout4.DrawerNavigator;

import com.drabedex.a6w.pro.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The home activity's drawer and back key: each screen item opens the factory's screen for its id
 * under its title and back returns to screen 27; the action items start their intent or dialog;
 * back is swallowed on 39 and offers the rating and the reminder prompt when leaving 21.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {
    public AppStart start;
    public HomeActivity home;

    /**
     * Field initializers run when JUnit makes the instance, before setUp replaces the default, so
     * this holds the previous selector.
     */
    public ProxySelector proxies = ProxySelector.getDefault();

    @Before
    public void setUp() throws Exception {
        // The guides screen fetches from hosts its code names: here they lead to a closed local port.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI gets the same proxy, so fetches fail at connect time instead of
                // waiting on a remote host.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        start = new AppStart();
        home = start.startHome();
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(proxies);
    }

    /** Opens the drawer, picks the item and lets the drawer close, as a tap does. */
    public void pick(int itemId) {
        // With animation off, the drawer is open at once without running the looper.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        MenuItem item = home.navigationView.getMenu().findItem(itemId);
        // Calling the toggle's listener stands in for the tap, and the screen change it queues
        // runs in settle() below, after the drawer has closed.
        home.drawerToggle.onNavigationItemSelected(item);
        home.drawerLayout.closeDrawer(GravityCompat.START, false);
        start.settle();
    }

    public String title() {
        CharSequence title = home.getSupportActionBar().getTitle();
        // getTitle can be null, and title() passes that through as null, which TextUtils.isEmpty
        // treats as empty.
        return title == null ? null : title.toString();
    }

    @Test
    public void everyScreenItemOpensItsScreenAndBackReturnsTo27() throws Exception {
        String homeTitle = title();
        int screens = 0;
        for (Map.Entry<Integer, DrawerToggle.FragmentSelector> entry : home.drawerToggle.callbacks.entrySet()) {
            // Only FragmentEntry selectors open a screen by id; any other selector is skipped.
            if (!(entry.getValue() instanceof DrawerNavigator.FragmentEntry))
                continue;
            int id = ((DrawerNavigator.FragmentEntry) entry.getValue()).targetId;
            // Screen 27 is where back must return, so it is not picked.
            if (id == 27)
                continue;
            screens++;
            pick(entry.getKey());
            Fragment screen = start.screen();
            // The item's resource name becomes the assertion message, so a failure names the
            // drawer item.
            String item = home.getResources().getResourceEntryName(entry.getKey());
            // A fresh factory call gives the class expected for that id, and assertSame compares
            // the two Class objects.
            assertSame(item, FragmentFactory.createFragment(id, home).getClass(), screen.getClass());
            assertEquals(item, id, screen.getClass().getAnnotation(ScreenId.class).value());
            assertFalse(item, TextUtils.isEmpty(title()));
            // Each screen must set its own title, different from the home title.
            assertNotEquals(item, homeTitle, title());
            assertTrue(item, home.navigationView.getMenu().findItem(entry.getKey()).isChecked());

            // On 18 back goes through its BackHandler, which sends its result and pops.
            home.onBackPressed();
            start.settle();
            // Back pops one level to 27 instead of leaving the activity.
            assertEquals(item, 27, start.screen().getClass().getAnnotation(ScreenId.class).value());
            assertEquals(item, homeTitle, title());
            assertFalse(item, home.isFinishing());
        }
        // Fourteen screen items besides 27; adding or removing a FragmentEntry changes this count.
        assertEquals(14, screens);
    }

    @Test
    public void actionItemsOpenTheLinkTheStoreAndTheRating() {
        pick(ResourceIds.drci_bvxqome);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link must equal the string resource's value exactly.
        assertEquals(home.getString(app.ids.StringIds2.r6l_pxscnLdyj), link.getDataString());

        pick(ResourceIds.drci_j6eOnIzr);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the host of the store link is checked.
        assertEquals("itunes.apple.com", store.getData().getHost());

        pick(ResourceIds.drci_abbfAka);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog);
        assertTrue(rating.isShowing());
        // None of the three action items changes the screen, which is still 27.
        assertEquals(27, start.screen().getClass().getAnnotation(ScreenId.class).value());
    }

    @Test
    public void backIsSwallowedOnTheSplash() {
        home.helper.fragmentChanger.showFragmentById(39);
        // Only the main looper is idled here, since no data service work is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.screen() instanceof SplashFragment);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on 39 changes nothing: there is no pop and no finish.
        assertTrue(start.screen() instanceof SplashFragment);
        assertFalse(home.isFinishing());
    }

    @Test
    public void leaving21OffersTheRatingThenTheReminderPromptOnce() {
        // The third session since the last offer: the rating dialog is due.
        home.getSharedPreferences("abcd_2", 0).edit().putInt("session_count", 3).commit();
        home.helper.fragmentChanger.showFragmentById(21);
        start.settle();
        home.onBackPressed();
        start.settle();
        // The first back from 21 shows the rating dialog and still returns to 27.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertEquals(27, start.screen().getClass().getAnnotation(ScreenId.class).value());

        // No rating due now, and the reminder is off: the prompt once, and back stays on 21.
        home.helper.fragmentChanger.showFragmentById(21);
        start.settle();
        home.onBackPressed();
        start.settle();
        // The prompt is looked up by its fragment tag bg.
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("bg");
        assertNotNull(prompt);
        // While the prompt is up, the back press has not left 21.
        assertTrue(start.screen() instanceof WorkoutProgressFragment);
        // Dismissed without an answer.
        prompt.dismiss();
        start.settle();

        home.onBackPressed();
        start.settle();
        // The second back finds the prompt already offered, so it goes to 27 without showing it
        // again.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("bg"));
        assertEquals(27, start.screen().getClass().getAnnotation(ScreenId.class).value());
    }
}
