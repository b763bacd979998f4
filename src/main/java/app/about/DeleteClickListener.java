/*
 * When the fragment holds a workout plan, opens the workout list screen for that plan's id; with
 * no plan the click does nothing.
 */
package app.about;

import android.view.View;

import workout.list.WorkoutListFragment;

public final class DeleteClickListener implements View.OnClickListener
{
	public final WorkoutFragment fragment;

	public DeleteClickListener(WorkoutFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		if (fragment.workoutPlan != null)
		{
			fragment.getNavigationHost().fragmentChanger.createHolder(WorkoutListFragment.class).show(fragment.workoutPlan.getId());
		}
	}
}
