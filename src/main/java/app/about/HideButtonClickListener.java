/*
 * Click handler that asks the navigation host's fragment changer to show the screen registered
 * under id 8.
 */
package app.about;

import android.view.View;

public final class HideButtonClickListener implements View.OnClickListener
{
	public final WorkoutFragment fragment;

	public HideButtonClickListener(WorkoutFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		fragment.getNavigationHost().fragmentChanger.showFragmentById(8);
	}
}
