/*
 * Builds a TitledMessageFragment with a title and message, a custom positive text and no negative
 * button. It shows the fragment in HostActivity, checks the views of the app's dialog layout, and
 * checks that a positive click reaches the activity together with the same fragment instance.
 * ConfigFragmentTest uses HostActivity as its host too. HostActivity's fields start null, so a
 * null positive means no result was delivered.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

/** A message dialog shows its texts in the app's dialog layout and reports the pressed button. */
@RunWith(RobolectricTestRunner.class)
public class TitledMessageFragmentTest {

    /**
     * The dialogs report their results to this activity through OnDialogResultListener, and the
     * activity stores the latest answer and the fragment that sent it.
     */
    public static class HostActivity extends AppCompatActivity implements OnDialogResultListener {
        Boolean positive;
        DialogFragment dialog;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is already in place when the activity
            // and the dialog layout create their views.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onDialogResult(boolean positive, DialogFragment dlg) {
            this.positive = positive;
            this.dialog = dlg;
        }

        @Override
        public void onItemSelected(int item, MessageDialogFragment fragment) {
        }
    }

    @Test
    public void positiveButtonReachesTheActivity() {
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        TitledMessageFragment fragment = TitledMessageFragment.newTitleAndMessage("Title", "Message");
        // Both fields are set after the fragment is created but before show, so they are in place
        // when the dialog builds its views.
        fragment.positiveText = "Open";
        fragment.showNegativeButton = false;
        fragment.show(activity.getSupportFragmentManager(), "x");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Message", ((TextView) dialog.findViewById(ResourceIds.drabedexDialog_message)).getText().toString());
        TextView positive = dialog.findViewById(ResourceIds.drabedexDialog_btnPositive);
        assertEquals("Open", positive.getText().toString());
        // With showNegativeButton false the negative button stays in the layout but is GONE.
        assertEquals(View.GONE, dialog.findViewById(ResourceIds.drabedexDialog_btnNegative).getVisibility());

        positive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, activity.positive);
        // assertSame requires the callback to pass the very fragment that was shown, not a copy or
        // a recreated one.
        assertSame(fragment, activity.dialog);
    }
}
