/*
 * Builds the retry action for SoundSettingsFragment after a permission denial. A click re-sends
 * the same permission and request code through the fragment's PermissionHelper. It does this only
 * while the fragment's isReady returns true.
 */
package app.settings;

import android.view.View;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

/**
 * Requests the permission again when the snackbar action is clicked.
 */
public final class RetryPermissionClickListener implements View.OnClickListener{
	public final RequestPermissionData permissionData;
	public final SoundSettingsFragment activity;

	public RetryPermissionClickListener(SoundSettingsFragment activity, RequestPermissionData permissionData) {
		this.activity = activity;
		this.permissionData = permissionData;
	}

	@Override
	public final void onClick(View v) {
		if (activity.isReady()) activity.permissionRequester.requestPermission(permissionData);
	}
}
