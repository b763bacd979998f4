/*
 * Screen listing a workout plan's workouts. onCreate reads preferences, builds the layout manager
 * and may show a message once. onCreateView inflates a progress layout holding a RecyclerView.
 * onActivityCreated creates a PlanWorkoutsTask loader and runs it either at once or, with progress
 * shown, through refreshRunnable after one second. The loader's result builds a WorkoutListAdapter
 * and scrolls to the plan's current workout. onDestroy drops the pending runnable and closes the
 * loader.
 */
package workout.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import task.callback.NullValue;

import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.view.progressable.ProgressableLayout;

import app.dialog2.TitledMessageFragment;

import eula.EulaUtils;

import app.fragments.GuardedCallback;
import app.fragments.ScreenId;

import app.activities.ActivityListener;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;

import launch.LaunchTracker;

import app.workout.db.WorkoutSession;

import app.request.TaskListener;

import state.StateHolder;

import com.drabedex.a6w.ui.fragment.BaseFragment;

import app.notification.compat.AppUtils;

import app.workout3.WorkoutTasks;

import java.util.List;

@ScreenId(14)
public class WorkoutListFragment extends BaseFragment<Integer, NullValue> {
    /**
     * Null until onActivityCreated; refreshRunnable checks for that before running it.
     */
    public TaskListener loader;
    public WorkoutListAdapter adapter;

    public LinearLayoutManager layoutManager;
    public ListViews views;
    public WorkoutPlanDb workoutPlan;

    /**
     * Runs the load with the fragment's parameter as the only Integer argument. It is skipped
     * while the fragment is not ready or the loader does not yet exist. The same runnable is given
     * to the progress layout and posted on the handler.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            WorkoutListFragment workoutListFragment = WorkoutListFragment.this;
            if (workoutListFragment.isReady() && workoutListFragment.loader != null) {
                workoutListFragment.loader.execute(new Integer[]{workoutListFragment.getParameter()});
            }
        }
    };
    public SharedPreferences prefs;

    public final class ListViews {
        public ProgressableLayout progressLayout;
        public RecyclerView recyclerView;
    }

    /**
     * Item listener that gives the list items access to this fragment.
     */
    public final class ListItemActionListener implements ItemActionListener {
        public final WorkoutListFragment fragment = WorkoutListFragment.this;
    }

    @Override
    public final String describe(Context context) {
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_kyalwvtDlxzEhx, context);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.loader = getController().stateHelper.create(WorkoutTasks.PlanWorkoutsTask.class);
        // The result handler hides progress first. For a non-null list it takes the plan from the
        // first entry, so an empty list throws IndexOutOfBoundsException. It then sets a new
        // adapter and scrolls to the current workout index.
        this.loader.submit(new GuardedCallback(this, this.views.progressLayout) {
            @Override
            public final void onGuardedResult(Object param, Object result) {
                Integer num = (Integer) param;
                List list = (List) result;
                WorkoutListFragment workoutListFragment = WorkoutListFragment.this;
                workoutListFragment.views.progressLayout.hideProgress(workoutListFragment.refreshRunnable);
                if (list != null) {
                    workoutListFragment.workoutPlan = ((WorkoutSession) list.get(0)).workout.getWorkoutPlan();
                    WorkoutListAdapter workoutListAdapter = new WorkoutListAdapter(workoutListFragment.itemListener, workoutListFragment.getActivity(), workoutListFragment, list);
                    workoutListFragment.adapter = workoutListAdapter;
                    workoutListFragment.views.recyclerView.setAdapter(workoutListAdapter);
                    // Set in onCreate, so this is non-null once onCreate has run.
                    if (workoutListFragment.layoutManager != null) {
                        workoutListFragment.views.recyclerView.scrollToPosition(workoutListFragment.workoutPlan.getCurrentWorkoutIndex());
                    }
                }
            }
        });
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The flag's preference key is the concatenation of two string resources.
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getString(StringIds2.r6l_unz_IsPcn_1, getActivity()));
        sb.append(AppUtils.getString(StringIds2.r6l_unz_IsPcn_2, getActivity()));
        // Loads at once when the flag is set, when the activity is not a StateHolder, or when it
        // reports not enabled. Otherwise it shows progress and lets refreshRunnable load after
        // 1000 ms.
        if (defaultSharedPreferences.getBoolean(sb.toString(), false) || !(getActivity() instanceof StateHolder) || !((StateHolder) getActivity()).isEnabled()) {
            this.loader.execute(new Integer[]{getParameter()});
            return;
        }
        this.views.progressLayout.showProgress(this.refreshRunnable, null);
        getController().handler.postDelayed(this.refreshRunnable, 1000);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Created here because onCreateView configures it and the load result checks it.
        this.layoutManager = new LinearLayoutManager(getActivity());
        // "jj" counts creations of this screen after the EULA is accepted. Stored 9 gives 10,
        // which runs the package check, maybe shows the message, and stores 10. Stored 10 gives
        // 11, which is not stored, so the count stays at 10 and the message does not come back.
        int count = this.prefs.getInt("jj", 0);
        new LaunchTracker();
        if (EulaUtils.hasAcceptedEula(getActivity())) {
            int newCount = count + 1;
            if (newCount == 10) {
                // The message is shown only when the package below is installed.
                boolean installed = true;
                try {
                    // getApplicationInfo throws when the named package is not installed, and the
                    // catch then clears the flag.
                    getActivity().getPackageManager().getApplicationInfo("com.faceb@@k.k@tana", 0);
                } catch (Exception unused) {
                    installed = false;
                }
                if (installed) {
                    TitledMessageFragment.newTitleAndMessage(AppUtils.getString(StringIds2.wo_zstfUtOiFa, getActivity()), AppUtils.getString(StringIds2.wo_zstfUtOiFapezf, getActivity())).show(getFragmentManager(), "c");
                }
                this.prefs.edit().putInt("jj", newCount).commit();
            } else if (newCount < 10) {
                this.prefs.edit().putInt("jj", newCount).commit();
            }
        }
        getActivity().setTitle(AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_kyalwvtDlxz, getActivity()));
        setDeviceType(BaseFragment.DeviceType.PHONE);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(LayoutIds.r6l_paboneie_ztbvqjzoujau, viewGroup, false);
        ListViews listViews = new ListViews();
        listViews.progressLayout = (ProgressableLayout) rootView.findViewById(ResourceIds.cvhhPaposendLhpilg);
        listViews.recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.dnxb_utbMady);
        // The list scrolls vertically, using the layout manager built in onCreate.
        this.layoutManager.setOrientation(RecyclerView.VERTICAL);
        listViews.recyclerView.setLayoutManager(this.layoutManager);
        this.views = listViews;
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any pending delayed load so that refreshRunnable does not fire after the
        // fragment is destroyed.
        getController().handler.removeCallbacks(this.refreshRunnable);
        AppUtils.closeQuietly(this.loader);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tells the hosting activity when it implements ActivityListener; other activities are not
        // notified.
        if (getActivity() instanceof ActivityListener) {
            ((ActivityListener) getActivity()).onFragmentResumed();
        }
    }

    /**
     * One instance is shared by every adapter this fragment creates. Field initializers run at
     * construction, so it exists before any lifecycle callback.
     */
    public final ListItemActionListener itemListener = new ListItemActionListener();
}
