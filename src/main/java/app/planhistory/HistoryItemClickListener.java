/*
 * Opens the workout list for a tapped history row, passing the plan id to WorkoutListFragment
 * through the owning fragment's screen changer.
 */
package app.planhistory;

import android.view.View;

import com.drabedex.a6w.fragment.history.WorkoutPlanHistory;

import workout.list.WorkoutListFragment;

public final class HistoryItemClickListener implements View.OnClickListener
{
    public final WorkoutPlanHistoryAdapter adapter;
    public final WorkoutPlanHistory history;

    public HistoryItemClickListener(WorkoutPlanHistoryAdapter adapter, WorkoutPlanHistory history)
    {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public final void onClick(View v)
    {
        // With no listener there is no fragment to reach, so the click is ignored; otherwise the
        // listener is cast to PlanHistoryFragment.HistoryListener to get the fragment.
        if (adapter.listener != null)
        {
            PlanHistoryFragment fragment = ((PlanHistoryFragment.HistoryListener) adapter.listener).fragment;
            fragment.getServices().fragmentChanger.createHolder(WorkoutListFragment.class).show(history.plan.getId());
        }
    }
}
