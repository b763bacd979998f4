/*
 * A click listener that keeps the WorkoutFragment it was built with and, on each click, calls show
 * on that fragment's planChangeListener with a null argument.
 */
package app.about;

import android.view.View;

/**
 * The hint row shows while no plan exists; a click opens the plan wizard.
 */
public final class HintRowClickListener implements View.OnClickListener
{
	public final WorkoutFragment fragment;

	public HintRowClickListener(WorkoutFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		fragment.planChangeListener.show(null);
	}
}
