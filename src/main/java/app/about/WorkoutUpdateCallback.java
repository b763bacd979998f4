/*
 * Callback that takes a WorkoutHistoryUpdate result and a Boolean. It leaves edit mode and
 * refreshes the options menu. Because autoRefresh is fixed to true, it then navigates back.
 */
package app.about;

import com.drabedex.a6w.database.WorkoutHistoryUpdate;
import com.drabedex.view.progressable.ProgressableLayout;

import app.fragments.GuardedCallback;
import app.fragments.Liveness;

public final class WorkoutUpdateCallback extends GuardedCallback
{
	public final WorkoutProgressFragment fragment;
	public final boolean                 autoRefresh = true;

	public WorkoutUpdateCallback(WorkoutProgressFragment fragment, Liveness liveness, ProgressableLayout progressableLayout)
	{
		super(liveness, progressableLayout);
		this.fragment = fragment;
	}

	@Override
	public final void onGuardedResult(Object a, Object b)
	{
		WorkoutHistoryUpdate result   = (WorkoutHistoryUpdate) a;
		Boolean              aBoolean = (Boolean) b;
		// Edit mode is cleared first, so the menu rebuild that follows sees it as false.
		fragment.editMode = false;
		// The menu refresh is skipped when the fragment has no activity.
		if (fragment.getActivity() != null) fragment.getActivity().invalidateOptionsMenu();
		if (autoRefresh) fragment.onBackPressed();
	}
}
