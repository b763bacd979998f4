/*
 * Click handler that asks the fragment's permission helper to request the permission described by
 * the data given at construction.
 */
package app.about;

import android.view.View;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

public final class PermissionRequestClickListener implements View.OnClickListener
{
	public final WorkoutProgressFragment fragment;
	public final RequestPermissionData   permissionData;

	public PermissionRequestClickListener(WorkoutProgressFragment fragment, RequestPermissionData requestData)
	{
		this.fragment = fragment;
		permissionData = requestData;
	}

	@Override
	public final void onClick(View v)
	{
		// The request is skipped while the fragment is not active.
		if (fragment.isFragmentActive()) fragment.permissionHelper.requestPermission(permissionData);
	}
}
