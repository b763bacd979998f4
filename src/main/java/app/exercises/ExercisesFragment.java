package app.exercises;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.fragments.ScreenId;
import app.ids.DrawableIds;
import app.ids.Integers;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.workout.model.WorkoutStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

@ScreenId(28)
public class ExercisesFragment extends BaseFragment {
    /**
     * Opens screen 29 with the clicked exercise's step type stored under "EXERCISE_TYPE".
     */
    public final OnItemClickListener<ExerciseAdapter.Exercise> itemClickListener;

    public ExercisesFragment() {
        this.itemClickListener = new OnItemClickListener<ExerciseAdapter.Exercise>() {
            @Override
            public final void onItemClick(ExerciseAdapter.Exercise exercise, View view, int i, long j) {
                Bundle bundle = new Bundle();
                // Stored as a Serializable, so the opened screen must read it with this same key.
                bundle.putSerializable("EXERCISE_TYPE", exercise.exerciseType);
                ExercisesFragment.this.getMainActivity().fragmentChanger.showFragment(29, bundle);
            }
        };
    }

    @Override
    public final String getScreenTitle(Context context) {
        return AppUtils.getString(StringIds2.drciSnubjnbdThsm_rmsbljafsEyf, context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int i = StringIds2.drciSnubjnbdThsm_rmsbljafs;
        Activity activity = getActivity();
        // The title is set only while attached to an activity.
        if (activity != null) {
            activity.setTitle(getStringResource(i));
        }
        setHeaderView(null);
        setSupportedDevices(BaseFragment.DeviceType.PHONE, BaseFragment.DeviceType.TABLET);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentActivity activity;
        int i = 1;
        View inflate = (ViewGroup) layoutInflater.inflate(LayoutIds.r6l_paboneie_loyipxgob_tjso, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.vktfmrtmtLdds_ccjg);
        // The column count comes from an integer resource, so it can differ by configuration.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(Integers.a6w_exercisesListColumnsCount)));
        activity = getActivity();
        ExerciseAdapter exerciseAdapter = new ExerciseAdapter();
        // Six fixed exercises numbered 1 to 6. These numbers are also the item ids.
        exerciseAdapter.exercises = new ExerciseAdapter.Exercise[]{new ExerciseAdapter.Exercise(WorkoutStep.A6W_EXERCISE_01, i, DrawableIds.r6l_gxsspuo_devltvhs_01_uhpxa), new ExerciseAdapter.Exercise(WorkoutStep.A6W_EXERCISE_02, 2, DrawableIds.r6l_gxsspuo_devltvhs_02_uhpxa), new ExerciseAdapter.Exercise(WorkoutStep.A6W_EXERCISE_03, 3, DrawableIds.r6l_gxsspuo_devltvhs_03_uhpxa), new ExerciseAdapter.Exercise(WorkoutStep.A6W_EXERCISE_04, 4, DrawableIds.r6l_gxsspuo_devltvhs_04_uhpxa), new ExerciseAdapter.Exercise(WorkoutStep.A6W_EXERCISE_05, 5, DrawableIds.r6l_gxsspuo_devltvhs_05_uhpxa), new ExerciseAdapter.Exercise(WorkoutStep.A6W_EXERCISE_06, 6, DrawableIds.r6l_gxsspuo_devltvhs_06_uhpxa)};
        // Must be set before setAdapter, since creating and binding rows uses the context and
        // inflater.
        exerciseAdapter.context = activity;
        exerciseAdapter.inflater = LayoutInflater.from(activity);
        // Stable ids can only be enabled while no observer is registered.
        if (exerciseAdapter.a.a()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        // Set before setAdapter below, which registers an observer. Setting it afterwards would
        // hit the exception above.
        exerciseAdapter.b = true;
        exerciseAdapter.itemClickListener = this.itemClickListener;
        recyclerView.setAdapter(exerciseAdapter);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes on every resume, not only on first creation.
        refreshScreen();
    }
}
