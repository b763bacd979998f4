/*
 * Walks PermissionHelper through the three outcomes for one permission, on a fragment attached to
 * a live activity. The helper is built with a callback that receives the RequestPermissionData
 * when a rationale should be shown. The package manager's rationale flag and the application's
 * granted set are changed between steps. The shadow activity's last requested permission tells
 * whether the system prompt was asked for.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A screen's permission check: granted passes, otherwise a rationale or the system prompt. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void grantedPassesElseRationaleOrSystemPrompt() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so the helper is checking and requesting
        // through a fragment already added to the activity.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        // A one-element array, because the lambda can only capture effectively final locals but
        // must record what it receives.
        RequestPermissionData[] rationale = new RequestPermissionData[1];
        PermissionHelper helper = new PermissionHelper(fragment, data -> rationale[0] = data);
        ShadowActivity shadow = shadowOf(activity);
        RequestPermissionData storage = new RequestPermissionData(Manifest.permission.WRITE_EXTERNAL_STORAGE, 12);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // With a rationale wanted, ensurePermission returns false and passes the same data object
        // to the callback, and no request is made.
        assertFalse(helper.ensurePermission(storage));
        assertSame(storage, rationale[0]);
        assertNull(shadow.getLastRequestedPermission());

        rationale[0] = null;
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // Without a rationale, checkOrRequest also returns false but starts the system request
        // instead. The main looper is idled so any work it posted has run before the checks.
        assertFalse(helper.checkOrRequest(storage));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(rationale[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once granted, checkPermission returns true and neither the rationale callback nor
        // anything else is triggered.
        assertTrue(helper.checkPermission(storage));
        assertNull(rationale[0]);
    }
}
