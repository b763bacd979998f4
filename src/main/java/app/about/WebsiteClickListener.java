/*
 * Opens the URI shown as a given preference's summary and plays the app's open transition. The
 * About screen uses it for its opt-out row.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;

import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;

import app.notification.compat.AppUtils;

public final class WebsiteClickListener implements OnPreferenceClickListener
{
	public final AboutFragment fragment;
	public final Preference preference;

	public WebsiteClickListener(AboutFragment fragm, Preference pref) {
		this.fragment = fragm;
		this.preference = pref;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Reads the summary of the preference captured in the constructor, not the clicked one
		// passed in. The parameter shadows the field here.
		fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.preference.getSummary())));
		AppUtils.setOpenAnimation(fragment.getActivity());
		return true;
	}
}
