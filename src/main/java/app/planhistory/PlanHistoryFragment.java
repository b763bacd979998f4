/*
 * Lists past workout plans. onCreateView inflates the layout and keeps the progress layout, list
 * and empty view in a FragmentViews holder. onActivityCreated then starts loadHistory, which
 * fetches all plan histories in a background task and either fills the list with a fresh
 * WorkoutPlanHistoryAdapter or shows the empty view. The adapter's row listeners reach back to
 * this fragment through HistoryListener, and the select and delete callbacks call loadHistory
 * again after a successful task.
 */
package app.planhistory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.a6w.fragment.history.WorkoutPlanHistory;
import com.drabedex.view.progressable.ProgressableLayout;

import java.util.List;

import app.fragments.GuardedCallback;
import app.fragments.ScreenId;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.workout3.WorkoutTasks;
import task.callback.NullValue;
import task.callback.TaskRunner;

@ScreenId(34)
public class PlanHistoryFragment extends BaseFragment<Integer, NullValue>
{
    /**
     * Null until onCreateView runs; loadHistory and the row listeners dereference it, so they need
     * the view to exist.
     */
    public FragmentViews views;
    public static final int DEFAULT_POSITION = 0;

    /**
     * One instance per fragment, handed to every adapter this fragment creates.
     */
    public final HistoryListener listener = new HistoryListener(this);

    /**
     * Adapter listener that keeps the fragment it belongs to.
     */
    public static final class HistoryListener implements WorkoutPlanHistoryAdapter.Listener
    {
        public final PlanHistoryFragment fragment;

        HistoryListener(PlanHistoryFragment fragment)
        {
            this.fragment = fragment;
        }
    }

    public final class FragmentViews
    {
        public ProgressableLayout progressLayout;
        public RecyclerView recyclerView;
        public LinearLayout emptyView;
    }

    @Override
    public final String describe(Context context)
    {
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_HsbuwsyLtraEhx, context);
    }

    public final void loadHistory()
    {
        TaskRunner taskRunner = getServices().stateHelper.create(WorkoutTasks.PlanListTask.class);
        // The guarded callback is tied to this fragment and its progress layout. Its result
        // replaces the whole adapter rather than updating the current one.
        taskRunner.submit(new GuardedCallback<NullValue, List<WorkoutPlanHistory>>(this, views.progressLayout)
        {
            @Override
            public final void onGuardedResult(NullValue input, List<WorkoutPlanHistory> result)
            {
                // A null list and an empty list both count as no history: zero plans shows the
                // empty view and hides the list.
                if (result != null && !result.isEmpty())
                {
                    views.emptyView.setVisibility(View.GONE);
                    views.recyclerView.setVisibility(View.VISIBLE);

                    WorkoutPlanHistoryAdapter adapter = new WorkoutPlanHistoryAdapter(getContext(),
                        result, listener);
                    views.recyclerView.setAdapter(adapter);
                }
                else
                {
                    views.emptyView.setVisibility(View.VISIBLE);
                    views.recyclerView.setVisibility(View.GONE);
                }
            }
        });
        // The list task takes no input, so it runs with an empty argument array.
        taskRunner.execute(new NullValue[0]);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in onCreateView, after the views field has been
        // assigned.
        loadHistory();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_ozmkbgm_ujau, container, false);

        FragmentViews views = new FragmentViews();
        views.progressLayout = (ProgressableLayout) root.findViewById(ResourceIds.cvhhPaposendLhpilg);
        views.recyclerView = (RecyclerView) root.findViewById(ResourceIds.cvhh);
        views.emptyView = (LinearLayout) root.findViewById(ResourceIds.vzehi_mqtt);
        // Assigned before anything else uses it, since the callbacks read the fields through
        // this.views.
        this.views = views;

        views.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));

        int titleId = StringIds2.tk_bkejobtdzm_ycjgdfi;
        Activity activity = getActivity();
        if (activity != null)
        {
            // The title is set only while the fragment is attached to an activity.
            activity.setTitle(getLocalizedString(titleId));
        }

        setActionView(null);
        // Marks this screen as supported on phones and tablets.
        setSupportedDevices(DeviceType.PHONE, DeviceType.TABLET);
        return root;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // refreshScreen runs on each resume, but the list itself is not reloaded here.
        refreshScreen();
    }
}
