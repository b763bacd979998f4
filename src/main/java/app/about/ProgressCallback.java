/*
 * Image-load listener for the workout photo. On start it hides the placeholder and shows the
 * progress indicator; on success or failure it hides the indicator again.
 */
package app.about;

import android.view.View;

import imageloader.ImageRequest;

public final class ProgressCallback implements ImageRequest.RequestListener
{
	public final WorkoutProgressFragment fragment;

	public ProgressCallback(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onStart()
	{
		fragment.views.photoPlaceholder.setVisibility(View.GONE);
		fragment.views.photoProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSuccess()
	{
		fragment.views.photoProgress.setVisibility(View.GONE);
	}

	@Override
	public final void onFailure()
	{
		fragment.views.photoProgress.setVisibility(View.GONE);
	}
}
