package app.planhistory;

import com.drabedex.view.progressable.ProgressableLayout;

import app.fragments.GuardedCallback;

/**
 * Runs after PlanSelectTask. The first fragment is the one reloaded, and the second goes to
 * GuardedCallback.
 */
public final class ReloadCallback extends GuardedCallback<Integer, Boolean>
{
    public final PlanHistoryFragment fragment;

    public ReloadCallback(PlanHistoryFragment fragment, PlanHistoryFragment fragment0,
                          ProgressableLayout progressLayout)
    {
        super(fragment0, progressLayout);
        this.fragment = fragment;
    }

    @Override
    public final void onGuardedResult(Integer id, Boolean newInstance)
    {
        // A false result leaves the list as it is.
        if (newInstance)
        {
            fragment.loadHistory();
        }
    }
}
