/*
 * Handles taps on the SettingsFragment phone-state row. If READ_PHONE_STATE is already granted, it
 * calls AppGlobals.openNotificationSettings with the activity. Otherwise it requests the
 * permission through the fragment's permissionLauncher.
 */
package app.settings;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

public final class PhoneStateClickListener implements OnPreferenceClickListener {

    public final SettingsFragment fragment;

    public PhoneStateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            com.google.android.play.core.appupdate.AppGlobals.openNotificationSettings(fragment.getActivity());
        } else {
            fragment.permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
        }
        // Returns true in both branches, so the click always counts as handled.
        return true;
    }
}
