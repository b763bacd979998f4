/*
 * Shows ConfigFragment, the EULA dialog, in TitledMessageFragmentTest.HostActivity, which records
 * the onDialogResult answer in its positive field, and tests both buttons. Accepting must report
 * true, make EulaUtils.hasAcceptedEula true and leave the activity running. Declining must report
 * false, leave the EULA unaccepted and finish the activity.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.resources3.ResourceIds;
import eula.EulaUtils;

/** The EULA dialog: accepting stores the acceptance, declining closes the app's activity. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFragmentTest {
    static Dialog show(TitledMessageFragmentTest.HostActivity activity) {
        ConfigFragment eula = new ConfigFragment();
        // Not cancelable, so the dialog can only be closed through its two buttons.
        eula.setCancelable(false);
        eula.show(activity.getSupportFragmentManager(), "launcher_a");
        // Idling runs the pending fragment transaction, so the dialog exists before
        // getLatestDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptStoresTheAcceptance() {
        TitledMessageFragmentTest.HostActivity activity = Robolectric.setupActivity(TitledMessageFragmentTest.HostActivity.class);
        show(activity).findViewById(ResourceIds.drabedexDialog_btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // positive is a Boolean that starts null, so comparing it with Boolean.TRUE also proves
        // that a result arrived at all.
        assertEquals(Boolean.TRUE, activity.positive);
        assertTrue(EulaUtils.hasAcceptedEula(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void declineFinishesTheActivity() {
        TitledMessageFragmentTest.HostActivity activity = Robolectric.setupActivity(TitledMessageFragmentTest.HostActivity.class);
        show(activity).findViewById(ResourceIds.drabedexDialog_btnNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, activity.positive);
        assertFalse(EulaUtils.hasAcceptedEula(activity));
        assertTrue(activity.isFinishing());
    }
}
