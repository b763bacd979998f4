/*
 * Click handler that passes the workout progress fragment it was built with to that fragment's
 * static gallery-pick entry.
 */
package app.about;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener
{
	public final WorkoutProgressFragment fragment;

	public SecondActionClickListener(WorkoutProgressFragment workoutProgressFragment)
	{
		fragment = workoutProgressFragment;
	}

	@Override
	public final void onClick(View v)
	{
		WorkoutProgressFragment.startGalleryPick(fragment);
	}
}
