/*
 * Robolectric tests that start the home activity, open screen 40 through its fragment changer and
 * press one consent button. Each test builds its own AppStart and calls settle after every action
 * before reading the current screen.
 */
package ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ids.StringIds2;
import app.launch.AppStart;
import app.notification.compat.AppUtils;

/** The ads-consent screen (40) in the home activity: its texts come from the app's consent, its choices go to the host. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentFragmentTest {

    @Test
    public void buyingProTurnsAdPersonalizationOffAndAccepts() throws Exception {
        AppStart start = new AppStart();
        start.startHome().helper.fragmentChanger.showFragmentById(40);
        start.settle();
        AdsConsentFragment fragment = (AdsConsentFragment) start.screen();

        AdsConsentFragment.ConsentViews views = fragment.views;
        // The title must equal the text resolved through AppUtils from the string resource, not a
        // literal.
        assertEquals(AppUtils.getString(StringIds2.r6l_kmt_doidduk_gexjkcf_qogtbf, start.home), views.titleView.getText().toString());
        assertEquals(View.VISIBLE, views.buyProButton.getVisibility());
        views.buyProButton.performClick();
        start.settle();
        // The getBoolean default is true, so the test passes only if the purchase path actually
        // stores false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(start.home).getBoolean("ads_personalization", true));
        // Leaving the consent screen shows that the choice was accepted.
        assertFalse(start.screen() instanceof AdsConsentFragment);
    }

    @Test
    public void continuingWithAdsEndsTheSpinnerAndAccepts() throws Exception {
        AppStart start = new AppStart();
        start.startHome().helper.fragmentChanger.showFragmentById(40);
        start.settle();
        AdsConsentFragment.ConsentViews views = ((AdsConsentFragment) start.screen()).views;

        views.continueButton.button.performClick();
        start.settle();
        // The button must be enabled again after the click, so the waiting state has ended.
        assertTrue(views.continueButton.button.isEnabled());
        // As with buying, the screen must close.
        assertFalse(start.screen() instanceof AdsConsentFragment);
    }
}
