/*
 * On creation, sets the activity title from a string resource, clears any action-bar subtitle and
 * logs a resource string. On each resume, asks the activity to refresh its layout.
 */
package app.about;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import app.promo.host.PromoAppsFragment;
import app.ids.StringIds2;
import app.layout.TabletLayoutListener;

public abstract class BaseToolbarFragment extends PromoAppsFragment
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getActivity()
			.setTitle(app.notification.compat.AppUtils.getString(StringIds2.tk_bkejobtdzm_diirCoiwbf, getActivity()));

		if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null)
		{
			((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
		}
		getActivity();
		androidx.activity.AppHelper.log(app.notification.compat.AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_ayafCbyilwEea, getActivity()));
	}

	@Override
	public final void onResume()
	{
		// The cast assumes the host activity implements TabletLayoutListener; any other host
		// throws ClassCastException here.
		super.onResume();
		((TabletLayoutListener) getActivity()).updateLayout();
	}
}
