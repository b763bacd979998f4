/*
 * A click listener that keeps its IntroFragment and, on each click, gets the fragment's navigation
 * host and has that host's fragment changer show the screen whose id is 28.
 */
package app.about;

import android.view.View;

/**
 * The intro's button, labelled with the exercises screen's title, opens that screen (28).
 */
public final class IntroButtonClickListener implements View.OnClickListener
{
	public final IntroFragment fragment;

	public IntroButtonClickListener(IntroFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		fragment.getNavigationHost().fragmentChanger.showFragmentById(28);
	}
}
