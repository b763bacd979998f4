/*
 * On click, requests POST_NOTIFICATIONS through the fragment's permissionLauncher on API 33
 * (TIRAMISU) and later, where that runtime permission exists. Earlier versions call
 * openNotificationSettings with the fragment's context. The click is always reported as handled.
 */
package app.settings;

import android.Manifest;
import android.os.Build;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

public final class NotificationPermissionClickListener implements OnPreferenceClickListener {
  public final AlarmFragment fragment;

  public NotificationPermissionClickListener(AlarmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
      fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    else
      com.google.android.play.core.appupdate.AppGlobals.openNotificationSettings(fragment.getContext());
    return true;
  }
}
