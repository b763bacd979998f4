/*
 * Buffers countdown ticks until the workout arrives, then hands the workout to the subclass.
 * onActivityCreated either applies the parent WorkoutFragment's workout at once or registers as
 * its listener. onWorkoutChanged stores the workout and its properties, calls onStageReady, and
 * then replays any ticks that onTick queued while the workout was missing. onDestroy unregisters
 * from the parent.
 */
package app.workout2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.task.countdown.WorkoutStageIndexOutOfBoundsException;

import java.util.ArrayList;
import java.util.HashSet;

import app.dispatch.Task2;
import app.media2.MediaPlayerService;
import app.whistle.ui.CountdownListener;
import app.workout.WorkoutFragment;
import app.workout.WorkoutStateListener;
import app.workout.model.Workout;
import app.base.ItemProvider;

/**
 * Base fragment for the workout phase fragments.
 */
public abstract class BaseFragment extends Fragment implements CountdownListener, WorkoutStateListener {
    /**
     * Null until onWorkoutChanged runs; while it is null, onTick queues ticks instead of running
     * them.
     */
    public Workout workoutSession;
    /**
     * Holds the ticks that arrived before the workout and is emptied by onWorkoutChanged; because
     * it is a HashSet, replay order is not arrival order.
     */
    public final HashSet<Task2> pendingTasks = new HashSet<>();

    public WorkoutPropertiesDb properties;
    /**
     * Index of this fragment's stage in the workout, read from the arguments in onCreate; it stays
     * 0 when there are no arguments.
     */
    public int                 stageIndex;

    @Override
    public final void onTick(final long millis) {
        if (workoutSession != null) {
            onTimeChanged(millis);
        } else {
            pendingTasks.add(new Task2(0) {
                @Override
                public final void run() {
                    onTimeChanged(millis);
                }
            });
        }
    }

    @Override
    public final void onWorkoutChanged(Workout workout) {
        workoutSession = workout;
        properties = workoutSession.properties;

        // onStageReady runs before the queued ticks so that the subclass state they need is
        // already in place.
        onStageReady();

        if (!pendingTasks.isEmpty()) {
            // Iterating over a copy lets each task be removed from the set without a
            // ConcurrentModificationException.
            ArrayList<Task2> pending = new ArrayList<>(pendingTasks);
            for(Task2 pendingTask : pending) {
                pendingTask.run();
                pendingTasks.remove(pendingTask);
            }
        }
    }

    /**
     * Returns null and prints the stack trace when stageIndex is outside the workout's stages.
     */
    public final ItemProvider getCurrentStage() {
        try {
            return workoutSession.getStage(stageIndex);
        } catch (WorkoutStageIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    public abstract void onStageReady();

    public abstract void onTimeChanged(long forward);

    /**
     * True only while the activity exists and is neither finishing nor destroyed, the fragment is
     * not being removed, and it still has a parent fragment.
     */
    public final boolean isFragmentAlive() {
        return getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed()
                && !isRemoving()
                && (WorkoutFragment) getParentFragment() != null;
    }

    @Override
    public void onFinish() {
        if (!isFragmentAlive())
            return;

        // Pauses playback when the countdown finishes, unless the fragment is no longer alive.
        MediaPlayerService.pauseSong(getActivity());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WorkoutFragment parent = (WorkoutFragment) getParentFragment();
        if (parent != null) {
            if (parent.workout != null)
                onWorkoutChanged(parent.workout);
            else
                parent.listeners.add(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stageIndex = getArguments().getInt("abt");
            getArguments().getInt("KEY_day");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WorkoutFragment parent = (WorkoutFragment) getParentFragment();
        if(parent != null)
            parent.listeners.remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
