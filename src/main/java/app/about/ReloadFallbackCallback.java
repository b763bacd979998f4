/*
 * Text watcher that puts the workout progress fragment into edit mode on any change to the watched
 * text.
 */
package app.about;

import app.ui.input.TextChangeWatcher;

public final class ReloadFallbackCallback extends TextChangeWatcher
{
	public final WorkoutProgressFragment fragment;

	public ReloadFallbackCallback(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onTextModified()
	{
		fragment.setEditMode();
	}
}
