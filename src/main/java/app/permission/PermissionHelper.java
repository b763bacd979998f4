/*
 * Checks and requests one permission at a time for a fragment: checkPermission tests the grant,
 * then either hands the listener a rationale to show or raises the system prompt through request,
 * whose answer arrives later at the fragment.
 */
package app.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

/**
 * Runtime permissions of one screen. The system answer comes back to the screen's
 * onRequestPermissionsResult under the data's request code.
 */
public final class PermissionHelper {
    public final Fragment fragment;
    public final PermissionListener listener;

    public PermissionHelper(Fragment fragment, PermissionListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public final boolean isGranted(RequestPermissionData data) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), data.permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the permission is granted. Otherwise it is requested, after the listener's
     * rationale when the system asks for one, and false is returned.
     */
    public final boolean checkPermission(RequestPermissionData data) {
        if (isGranted(data)) return true;
        // When a rationale is due, no prompt is raised here; the listener is left to call request
        // once the user agrees.
        if (fragment.shouldShowRequestPermissionRationale(data.permission)) listener.showRationale(data);
        else request(data);
        // false covers both a shown rationale and a raised prompt.
        return false;
    }

    /**
     * ensurePermission and checkOrRequest behave exactly like checkPermission.
     */
    public final boolean ensurePermission(RequestPermissionData data) { return checkPermission(data); }

    public final boolean checkOrRequest(RequestPermissionData data) { return checkPermission(data); }

    /**
     * Raises the system prompt without a rationale, e.g. once the rationale was accepted.
     */
    public final void request(RequestPermissionData data) {
        fragment.requestPermissions(new String[]{data.permission}, data.requestCode);
    }

    public final void requestPermission(RequestPermissionData data) { request(data); }
}
