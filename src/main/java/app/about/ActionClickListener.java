/*
 * Click handler that hands the workout progress fragment it was built with to that fragment's
 * static photo-capture entry.
 */
package app.about;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
	public final WorkoutProgressFragment fragment;

	public ActionClickListener(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		WorkoutProgressFragment.startPhotoCapture(fragment);
	}
}
