/*
 * Retries a stored permission request through the fragment's permission helper when clicked,
 * skipping the request if the fragment is no longer alive.
 */
package app.statistics.ui;

import android.view.View;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

public final class PermissionRetryClickListener implements View.OnClickListener {

    public final WeightHeightFragment fragment;
    public final RequestPermissionData permissionData;

    public PermissionRetryClickListener(WeightHeightFragment fragment, RequestPermissionData perm) {
        this.fragment = fragment;
        this.permissionData = perm;
    }

    @Override
    public final void onClick(View v) {
        WeightHeightFragment fragment = this.fragment;
        // The retry snackbar is indefinite, so a tap can come after the fragment has gone, and
        // this check drops it then.
        if (fragment.isAlive()) {
            fragment.permissionHelper.request(permissionData);
        }
    }
}
