package ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.update.PagerHost;

/** The ads-consent screen (40): its texts come from the app's consent, its choices go to the host. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentFragmentTest {

    public static class HostActivity extends AppCompatActivity implements AdsConsentHost {
        int accepted;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.drabedex.a6w.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        public void onConsentAccepted() {
            accepted++;
        }

        public void onNonPersonalized() {
        }

        public boolean onBackPressed2() {
            return false;
        }
    }

    @After
    public void clearHost() {
        androidx.activity.z_2.a = null;
    }

    @Test
    public void buyingProTurnsAdPersonalizationOffAndAccepts() {
        final androidx.viewpager2.widget.d_2 texts = new androidx.viewpager2.widget.d_2();
        androidx.activity.z_2.a = new PagerHost() {
            public androidx.viewpager2.widget.d_2 getPager() {
                return texts;
            }

            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        };
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        AdsConsentFragment fragment = new AdsConsentFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        AdsConsentFragment.ConsentViews views = fragment.views;
        assertEquals(AppUtils.getString(StringIds2.r6l_kmt_doidduk_gexjkcf_qogtbf, activity), views.titleView.getText().toString());
        views.continueButton.button.performClick();
        assertFalse(views.continueButton.button.isEnabled());
        assertEquals(0, activity.accepted);

        assertEquals(View.VISIBLE, views.buyProButton.getVisibility());
        views.buyProButton.performClick();
        assertEquals(1, activity.accepted);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ads_personalization", true));
    }
}
