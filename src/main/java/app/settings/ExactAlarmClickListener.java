/*
 * Opens the system screen for granting exact-alarm scheduling when a preference is clicked,
 * starting it through the stored AlarmFragment and reporting the click as handled.
 */
package app.settings;

import android.content.Intent;
import android.provider.Settings;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

public final class ExactAlarmClickListener implements OnPreferenceClickListener {
  public final AlarmFragment fragment;

  public ExactAlarmClickListener(AlarmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    final Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
    fragment.startActivity(intent);
    return true;
  }
}
