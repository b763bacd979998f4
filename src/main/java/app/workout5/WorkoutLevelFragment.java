/*
 * Shows the workout levels in a vertical list. onCreateView inflates the layout, fills a
 * WorkoutListViews binding with the progress layout, recycler view and fab, picks a divider by
 * theme, and wires the scroll and fab listeners. onActivityCreated then updates the title and
 * starts a level-list task whose callback sets the adapter. The order matters: loadLevels and its
 * callback both read the binding field that onCreateView stores. onDestroy closes the task, and
 * onResume tells the host activity whether it runs on a TV or a touch device.
 */
package app.workout5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.MultiUseHolder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.ListDividerDecoration;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.layout.TabletLayoutListener;
import app.notification.compat.AppUtils;
import app.update2.PlayUpdateNotificationOptions;
import app.prefs3.DeviceChecks;
import app.request.TaskListener;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import com.drabedex.a6w.ui.fragment.BaseFragment.DeviceType;
import app.workout3.WorkoutTasks;

import com.drabedex.a6w.database.WorkoutLevelDb;

import task.callback.NullValue;

public class WorkoutLevelFragment<Param, Result> extends BaseFragment<Param, Result> {
    public static final int DEFAULT_FLAG;

    /**
     * Passed as a plain boolean when the adapter is built, so a later change here does not reach
     * an adapter that already exists.
     */
    public boolean adapterSet = false;
    public WorkoutListViews binding;
    public TaskListener loadingTask;
    /**
     * Created once per fragment, holding a back-reference to it, and shared with each adapter that
     * LevelsLoadedCallback builds.
     */
    public final WorkoutListAdapter.WorkoutListener levelsListener = new AdapterListener(this);

    /** The rows' listener: row and menu clicks reach the fragment through it. */
    public static final class AdapterListener implements WorkoutListAdapter.WorkoutListener {
        public final WorkoutLevelFragment fragment;

        public AdapterListener(WorkoutLevelFragment fragment) {
            this.fragment = fragment;
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Routes fab clicks to onFabClick, which is empty here. Overriding that method in a subclass
     * is how a click gains behaviour.
     */
    public void bindFab(WorkoutListViews binding) {
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WorkoutLevelFragment.this.onFabClick();
            }
        });
    }

    public final void loadLevels() {
        // The task is created from the activity's state helper, given its callback, and only then
        // executed with no parameters. The callback receives this fragment as the Liveness and the
        // progress layout from the binding.
        loadingTask = getBaseActivity().stateHelper.create(WorkoutTasks.LevelListTask.class);
        loadingTask.submit(new LevelsLoadedCallback(this, this, binding.progressLayout));
        loadingTask.execute(new NullValue[0]);
    }

    public void onViewCreatedWithDb(View view, WorkoutLevelDb workoutLevelDb) {

    }

    public void onDbLoaded(WorkoutLevelDb workoutLevelDb) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateTitle(null);
        // Must run after onCreateView, because loadLevels dereferences binding, which is null
        // until the view has been created.
        loadLevels();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_svpvy_zsbu, container, false);
        WorkoutListViews binding = new WorkoutListViews();
        binding.progressLayout = view.findViewById(ResourceIds.cvhhPaposendLhpilg);

        CoordinatorLayout coordinatorLayout = view.findViewById(ResourceIds.cnnCyxsljnveny);
        RecyclerView mRecyclerView = view.findViewById(ResourceIds.crksvLjau);
        binding.recyclerView = mRecyclerView;

        Object back = MultiUseHolder.getInstance().getThemeConfig(view.getContext());
        // A theme config that is an instance of PlayUpdateNotificationOptions gets the light
        // divider. Anything else, including null (isInstance returns false), gets the dark one.
        if (PlayUpdateNotificationOptions.class.isInstance(back)) {
            ListDividerDecoration list_divider_material = new ListDividerDecoration(DrawableIds.cx_list_divider_material_light, view.getContext());
            mRecyclerView.addItemDecoration(list_divider_material);
        } else {
            ListDividerDecoration list_divider_material = new ListDividerDecoration(DrawableIds.cx_list_divider_material_dark, view.getContext());
            mRecyclerView.addItemDecoration(list_divider_material);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        binding.fab = view.findViewById(ResourceIds.rqs_pjc);
        mRecyclerView.addOnScrollListener(new WorkoutScrollListener(binding));
        // The binding field is stored before the fab is wired and before any loading starts.
        // LevelsLoadedCallback later reads binding.recyclerView through its owner.
        this.binding = binding;
        bindFab(this.binding);

        setSupportedDeviceTypes(DeviceType.PHONE, DeviceType.TABLET);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the task created in loadLevels. If onActivityCreated never ran, the field is
        // still null here.
        AppUtils.closeQuietly(loadingTask);
    }

    public void onFabClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must implement TabletLayoutListener, or either cast throws
        // ClassCastException.
        if (DeviceChecks.isTvDevice(getActivity())) {
            ((TabletLayoutListener) getActivity()).onTvDevice();
        } else {
            ((TabletLayoutListener) getActivity()).onTouchDevice();
        }
    }
}
