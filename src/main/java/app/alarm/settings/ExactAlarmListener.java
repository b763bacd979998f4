/*
 * Preference click handler that opens the system screen for granting exact-alarm scheduling from
 * the owning settings fragment; returning true marks the click as handled.
 */
package app.alarm.settings;

import android.content.Intent;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

public final class ExactAlarmListener implements OnPreferenceClickListener
{
	public final AlarmPrefsFragment fragment;
	public ExactAlarmListener(AlarmPrefsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
		fragment.startActivity(intent);
		return true;
	}
}
