/*
 * Popup-menu handler that opens the workout history screen for the fragment's current workout
 * history, choosing a page parameter from the picked menu item.
 */
package app.about;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ids.ResourceIds;
import app.workout.page.PhotoHistoryEvent;
import app.workout.page.WorkoutHistoryFragment;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
	public final WorkoutProgressFragment fragment;

	public MenuItemClickListener(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		PhotoHistoryEvent.PageParams source = null;
		// Only two item ids map to a source; any other item leaves it null and the history screen
		// still opens.
		if (item.getItemId() == ResourceIds.drci_biise_qhsv) source = PhotoHistoryEvent.PageParams.FILE;
		else if (item.getItemId() == ResourceIds.drci_biise_zsovl) source = PhotoHistoryEvent.PageParams.OTHER;
		WorkoutHistoryFragment.HistoryState state = new WorkoutHistoryFragment.HistoryState(source);
		state.history = fragment.workoutHistory;
		fragment.fragmentChanger.show(state);
		// Returning true marks the menu click as handled.
		return true;
	}
}
