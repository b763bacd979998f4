/*
 * Text watcher that switches the workout progress fragment into edit mode whenever the watched
 * text is modified.
 */
package app.about;

import app.ui.input.TextChangeWatcher;

public final class ReloadCallback extends TextChangeWatcher
{
	public final WorkoutProgressFragment fragment;

	public ReloadCallback(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onTextModified()
	{
		fragment.setEditMode();
	}
}
