/*
 * Opens RatingDialog from the home activity's drawer, sets a star rating and clicks through it.
 * AsyncTasks are collected in posted and never run, so the size of posted counts what would have
 * been sent. Each rating test checks which views show, whether "show_never" is set and how many
 * tasks were posted. The last test leaves screen 21 by back press three times and expects the
 * dialog only on the third.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import app.ids.ResourceIds;
import app.launch.AppStart;
import app.rating.RatingDialog;

import com.drabedex.a6w.pro.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The rate dialog: four stars or more lead to the store prompt and send the rating, fewer to the
 * poll; either ends the unasked offers. Posts are only collected here, never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerFactoryTest {
    /**
     * JUnit builds a new instance for each test, so start and posted are fresh each time.
     */
    private final AppStart start = new AppStart();
    private final List<Runnable> posted = new ArrayList<>();

    private RatingDialog rate(float stars) throws Exception {
        HomeActivity home = start.startHome();
        // Set after startHome, so posted holds only tasks started from here on.
        ShadowPausedAsyncTask.overrideExecutor(posted::add);
        home.drawerToggle.onNavigationItemSelected(home.navigationView.getMenu().findItem(ResourceIds.drci_abbfAka));
        home.drawerToggle.onDrawerClosed(home.navigationView);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.rateNeverButton.getVisibility());
        dialog.ratingBar.setRating(stars);
        return dialog;
    }

    /**
     * False when the key is absent, so a fresh install reads as offers still on.
     */
    private boolean neverAgain() {
        return start.context.getSharedPreferences("abcd_2", Context.MODE_PRIVATE).getBoolean("show_never", false);
    }

    @Test
    public void fourStarsLeadToTheStorePromptAndSendTheRating() throws Exception {
        RatingDialog dialog = rate(4);
        dialog.txtRateOnGooglePlay.performClick();

        assertEquals(View.VISIBLE, dialog.imgRateOnGooglePlay.getVisibility());
        assertEquals(View.VISIBLE, dialog.thankYouView.getVisibility());
        assertEquals(View.GONE, dialog.ratingBar.getVisibility());
        assertEquals(View.GONE, dialog.pollView.getVisibility());
        assertTrue(dialog.isShowing());
        assertTrue(neverAgain());
        // One task: the rating send, captured rather than run, so nothing leaves the test.
        assertEquals(1, posted.size());
    }

    @Test
    public void fewerStarsLeadToThePollAndNothingIsPostedOffline() throws Exception {
        RatingDialog dialog = rate(3);
        // Set after the dialog opened, so only the later send sees no network.
        shadowOf((ConnectivityManager) start.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog.txtRateOnGooglePlay.performClick();

        assertEquals(View.VISIBLE, dialog.pollView.getVisibility());
        assertEquals(View.VISIBLE, dialog.feedbackButtonsLayout.getVisibility());
        assertEquals(View.GONE, dialog.imgRateOnGooglePlay.getVisibility());
        dialog.pollView.boxes.get(0).performClick();
        dialog.sendPollButton.performClick();

        // Unlike the store path, where the dialog stays showing with the thank-you view, the poll
        // path closes it.
        assertFalse(dialog.isShowing());
        assertTrue(neverAgain());
        assertTrue(posted.isEmpty());
    }

    @Test
    public void leavingTheProgressScreenOffersTheDialogEveryThirdTime() throws Exception {
        HomeActivity home = start.startHome();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            home.helper.fragmentChanger.showFragmentById(21);
            start.settle();
            home.onBackPressed();
            start.settle();
            // getLatestDialog gives the last dialog shown in the test, so "rating" first seen
            // after round 3 means only the third leaving showed it.
            shown.add(ShadowDialog.getLatestDialog() instanceof RatingDialog ? "rating" : null);
        }
        assertEquals(java.util.Arrays.asList(null, null, "rating"), shown);
    }
}
