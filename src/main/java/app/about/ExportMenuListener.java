/*
 * Handles the export popup menu of the workout fragment. It maps the picked item to a page type
 * and passes it, together with the fragment's current workout plan, to the fragment's share
 * listener.
 */
package app.about;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ids.ResourceIds;
import app.workout.page.PhotoHistoryEvent;
import app.workout.page.WorkoutProgressPage;

public final class ExportMenuListener implements PopupMenu.OnMenuItemClickListener
{
	public final WorkoutFragment fragment;

	public ExportMenuListener(WorkoutFragment fragm) {
		this.fragment = fragm;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		PhotoHistoryEvent.PageParams type = null;
		// Only two item ids are mapped, to FILE and OTHER. Any other id leaves type null, yet the
		// arguments are still built and shown, and the click is reported as handled.
		if (item.getItemId() == ResourceIds.drci_biise_qhsv) {
			type = PhotoHistoryEvent.PageParams.FILE;
		} else if (item.getItemId() == ResourceIds.drci_biise_zsovl) {
			type = PhotoHistoryEvent.PageParams.OTHER;
		}
		WorkoutProgressPage.WorkoutPageArgs args = new WorkoutProgressPage.WorkoutPageArgs(type);
		args.workoutPlan = fragment.workoutPlan;
		fragment.shareListener.show(args);
		return true;
	}
}
