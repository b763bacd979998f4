package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.drabedex.a6w.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.resources3.ResourceIds;
import dialog2.MessageDialogFragment;
import dialog2.OnDialogResultListener;
import eula.EulaUtils;

/** The EULA dialog: accepting stores the acceptance, declining closes the app's activity. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFragmentTest {

    public static class HostActivity extends AppCompatActivity implements OnDialogResultListener {
        Boolean accepted;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onDialogResult(boolean positive, DialogFragment dlg) {
            accepted = positive;
        }

        @Override
        public void onItemSelected(int item, MessageDialogFragment fragment) {
        }
    }

    static Dialog show(HostActivity activity) {
        ConfigFragment eula = new ConfigFragment();
        eula.setCancelable(false);
        eula.show(activity.getSupportFragmentManager(), "launcher_a");
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptStoresTheAcceptance() {
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        show(activity).findViewById(ResourceIds.drabedexDialog_btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, activity.accepted);
        assertTrue(EulaUtils.hasAcceptedEula(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void declineFinishesTheActivity() {
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        show(activity).findViewById(ResourceIds.drabedexDialog_btnNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, activity.accepted);
        assertFalse(EulaUtils.hasAcceptedEula(activity));
        assertTrue(activity.isFinishing());
    }
}
