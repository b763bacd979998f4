/*
 * Click handler that asks the navigation host's fragment changer to show the screen registered
 * under id 12.
 */
package app.about;

import android.view.View;

public final class ShowButtonClickListener implements View.OnClickListener
{
	public final WorkoutFragment fragment;

	public ShowButtonClickListener(WorkoutFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		fragment.getNavigationHost().fragmentChanger.showFragmentById(12);
	}
}
