/*
 * Snackbar action that asks the owner's permissionHelper again for the request it was created
 * with.
 */
package app.settings;

import android.view.View;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

public final class PermissionRetryClickListener implements View.OnClickListener {
    public PermissionRetryClickListener(BackupSettingsFragment owner, RequestPermissionData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onClick(View v) {
        // When owner.isAttached() returns false, the click does nothing.
        if (owner.isAttached()) {
            owner.permissionHelper.request(request);
        }

    }

    public final BackupSettingsFragment owner;
    public final RequestPermissionData request;
}
