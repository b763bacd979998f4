/*
 * Handles a long press on the About screen's license row: it sets the "act" flag to true in the
 * default shared preferences and consumes the press.
 */
package app.about;

import android.preference.PreferenceManager;
import android.view.View;

public final class ActivationLongClickListener implements View.OnLongClickListener
{
	public final AboutFragment fragment;

	public ActivationLongClickListener(AboutFragment fragm) {
		this.fragment = fragm;
	}

	@Override
	public final boolean onLongClick(View v) {
		// apply writes asynchronously. Repeated long presses just store the same true value again.
		PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean("act", true).apply();
		return true;
	}
}
