/*
 * Preference click handler for notification access: from API 33 it asks for the runtime
 * notification permission through the fragment's launcher, and on older versions it opens
 * notification settings instead.
 */
package app.alarm.settings;

import android.os.Build;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

public final class NotificationPermissionListener implements OnPreferenceClickListener
{
	public final AlarmPrefsFragment fragment;
	public NotificationPermissionListener(AlarmPrefsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		// POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier devices are sent
		// to settings.
		if(Build.VERSION.SDK_INT >= 33)
			fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
		else
			com.google.android.play.core.appupdate.AppGlobals.openNotificationSettings(fragment.getContext());
		return true;
	}
}
