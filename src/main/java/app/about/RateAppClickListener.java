/*
 * Opens the app's store listing with a referrer suffix built from two fixed strings, then applies
 * the app's open animation.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.notification.compat.AppUtils;

public final class RateAppClickListener implements View.OnClickListener
{
	public final WorkoutFragment fragment;

	public RateAppClickListener(WorkoutFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		androidx.appcompat.widget.MultiUseHolder utm = new androidx.appcompat.widget.MultiUseHolder("a6w", "workoutcompleted");
		try
		{
			// The market: scheme is tried first. If starting it throws, for example when no app
			// handles that scheme, the catch retries with the https listing URL.
			String str    = "market://details?id=com.example.workoutapp" + utm.getReferrer();
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
			fragment.startActivity(intent);
			AppUtils.setOpenAnimation(fragment.getActivity());
		}
		catch (Exception ignored)
		{
			String str    = "https://play.google.com/store/apps/details?id=com.example.workoutapp" + utm.getReferrer();
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
			fragment.startActivity(intent);
			AppUtils.setOpenAnimation(fragment.getActivity());
		}
	}
}
