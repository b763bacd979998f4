/*
 * Drives the run screen of a workout. onCreate hooks call-state changes, onCreateView binds the
 * views, and onActivityCreated either builds a workout at once or loads one through background
 * tasks. Once a workout exists, initViews hands it to the stage adapter and the waiting stage
 * screens and shows the first stage. onSoundsPrepared recalculates the times and enables start,
 * and it may come before or after initViews. The superclass drives the timer through canStart,
 * updateTimerUi, onWorkoutCompleted and onStateReset, while the phase, step and number setters
 * record where the run is.
 */
package app.workout;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import app.base.ItemProvider;
import app.fragments.GuardedCallback;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.media2.MediaPlayerService;
import app.navigation.NavigationHost;
import app.net.FlaggedFileScanner;
import app.net.ScanResultProvider;
import app.notification.compat.AppUtils;
import app.progress.ProgressReporter;
import app.request.TaskListener;
import app.telephony.PhoneStateCallback;
import app.telephony.TelephonyStateCallback;
import app.time.Duration;
import app.workout.db.WorkoutLevel;
import app.workout.model.FirstSystemWorkout;
import app.workout.model.RestWorkout;
import app.workout.model.StandardWorkout;
import app.workout.model.Workout;
import app.workout.model.WorkoutItem;
import app.workout.model.WorkoutStep;
import app.workout3.WorkoutTasks;
import app.workout4.WorkoutPagerAdapter;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.task.countdown.WorkoutStageIndexOutOfBoundsException;
import com.drabedex.view.progressable.ProgressableLayout;

import task.callback.NullValue;

/**
 * The run screen (19). It loads the selected day, or builds the workout of one exercise when it
 * is opened from the exercise screen, shows its stages one after another under the stage timer,
 * and saves a finished day in the history. The sounds are prepared first: TTS-made files in
 * WorkoutVoiceFragment, the whistle sounds in WorkoutAudioFragment; until then start is refused.
 */
public abstract class WorkoutFragment extends app.layout.WorkoutFragment {

    /**
     * What the run screen is opened with: the id of a WorkoutDb, or the exercise (step) when it
     * comes from the exercise screen. Without either, the next day of the current plan runs, or with
     * no plan the first day.
     */
    public static final class WorkoutSelectedEvent implements Serializable {
        public enum Source { EXERCISE }

        /**
         * 0 means no id, which sends onActivityCreated to the plan's next day.
         */
        public int id;
        public WorkoutStep step;
        public Source source;

        public WorkoutSelectedEvent() {
        }

        public WorkoutSelectedEvent(int id) {
            this.id = id;
        }
    }

    /**
     * Holds the layout's text views; it is made in onCreateView, so it is null before then.
     */
    public final class Views {
        public ProgressableLayout progress;
        public TextView title;
        public TextView stageProgress;
        public TextView time;
    }

    /**
     * Stays null until a workout is built or loaded; isReady and updateTimerUi check for that.
     */
    public Workout workout;
    /**
     * When null, the stage adapter gets day index 0 and no history entry is saved.
     */
    public WorkoutDb workoutDb;
    public String screenName;
    /** Stage screens created before the workout was there; they get it once it is. */
    public final ArrayList<WorkoutStateListener> listeners = new ArrayList<>();
    /** Set by the stage screens; shown above the timer and in the background notification. */
    public String stageTitle = "";
    public String stageProgress = "";
    public NavigationHost host;
    public ProgressReporter progressListener;
    public String progressText;
    public Views views;
    public WorkoutPagerAdapter stageFactory;
    public TaskListener loader;
    public TaskListener historyTask;
    /**
     * Set once by onSoundsPrepared; initViews reads it to decide whether start is enabled.
     */
    public boolean soundsPrepared;
    /**
     * Zero until setPhase; onStateReset puts it and the counters back to zero.
     */
    public int phase;
    public int step;
    public int cycleNumber;
    public int exerciseNumber;
    /**
     * The wall-clock time the run first started, written by canStart and saved with the history
     * entry.
     */
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getTitle(getActivity()));
        setDeviceType(DeviceType.GONE);
        // A call pauses the run.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // From Android 12 on, the call-state listener is a TelephonyCallback run on the main
            // executor; older versions use a PhoneStateListener with LISTEN_CALL_STATE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                phoneCallback = new TelephonyStateCallback(this);
                telephonyManager.registerTelephonyCallback(getActivity().getMainExecutor(), phoneCallback);
            } else {
                phoneListener = new PhoneStateCallback(this);
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (SecurityException e) {
            // Without the phone-state permission a call does not pause the run.
            logError(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_workout, container, false);
        views = new Views();
        // The root layout is itself the progress view, and below it also serves as
        // progressListener.
        views.progress = (ProgressableLayout) root;
        views.title = root.findViewById(ResourceIds.workout_title);
        views.stageProgress = root.findViewById(ResourceIds.workout_stage_progress);
        views.time = root.findViewById(ResourceIds.workout_time);
        prevButton = root.findViewById(ResourceIds.workout_prev);
        nextButton = root.findViewById(ResourceIds.workout_next);
        startButton = root.findViewById(ResourceIds.workout_start);
        pauseButton = root.findViewById(ResourceIds.workout_pause);
        skipButton = root.findViewById(ResourceIds.workout_skip);
        progressListener = views.progress;
        return root;
    }

    /**
     * Loads the day by its id (or the plan's next day) through the data service; an exercise from
     * the exercise screen is built at once.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        host = getServices();
        // The history task is created and its callback submitted now, so onWorkoutCompleted only
        // has to execute it with the entry.
        historyTask = host.stateHelper.create(WorkoutTasks.HistoryAddTask.class);
        historyTask.submit(new GuardedCallback<WorkoutHistoryDb, Boolean>(this, views.progress) {
            @Override
            public void onGuardedResult(WorkoutHistoryDb entry, Boolean saved) {
                // Saved; the screen stays on the finished run.
            }
        });
        // The activity must implement ScanResultProvider or this cast fails; its pager goes into
        // every workout built or loaded here.
        final FlaggedFileScanner scanner = ((ScanResultProvider) getActivity()).getPager();
        final WorkoutLoadCallback loadCallback = new WorkoutLoadCallback(this, views.progress, scanner);
        WorkoutSelectedEvent event = (WorkoutSelectedEvent) getParams();
        if (event != null && event.source == WorkoutSelectedEvent.Source.EXERCISE) {
            // The level is the step's distance from the first exercise plus one, so the step two
            // codes after A6W_EXERCISE_01 gives level 3; with no step it is 1.
            int level = event.step == null ? 1 : event.step.code - WorkoutStep.A6W_EXERCISE_01.code + 1;
            workout = new RestWorkout(scanner, level, getActivity(),
                    androidx.activity.AppHelper.createWorkoutLevel(getActivity(), WorkoutLevel.LEVEL_EASY, 0).getWorkoutProperties());
            // init comes before calculate, which computes the stage times; calculate runs again
            // once the sounds are measured.
            workout.init(getActivity());
            workout.calculate(getActivity());
            screenName = "Exercise";
            initViews();
        } else if (event != null && event.id != 0) {
            // The day is loaded in the background, and loadCallback takes the result.
            loader = host.stateHelper.create(WorkoutTasks.WorkoutByIdTask.class);
            loader.submit(loadCallback);
            loader.execute(new Integer[]{event.id});
        } else {
            loader = host.stateHelper.create(WorkoutTasks.CurrentWorkoutTask.class);
            loader.submit(new GuardedCallback<NullValue, WorkoutPlanDb>(this, views.progress) {
                @Override
                public void onGuardedResult(NullValue param, WorkoutPlanDb plan) {
                    // A plan with no next day leaves workout null, so no stage is shown and start
                    // stays refused.
                    if (plan != null && plan.hasNextWorkout())
                        loadCallback.onResult2(null, plan.getNextWorkout());
                    else if (plan == null) {
                        // No plan yet: the first day as the plan wizard makes it, on the easy level
                        // in the chosen workout system.
                        WorkoutPropertiesDb properties = androidx.activity.AppHelper.createWorkoutLevel(getActivity(), WorkoutLevel.LEVEL_EASY,
                                Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aak", "0"))).getWorkoutProperties();
                        // The first day's series and cycles come from AppUtils with the argument
                        // 1; the workout system comes from the "aak" preference read as a number,
                        // with "0" when unset.
                        int series = AppUtils.getOrientationType(1), cycles = AppUtils.getPaddingForTextSize(1);
                        // useFirstWorkoutSystem picks which workout class builds the day; both get
                        // the same arguments.
                        workout = properties.useFirstWorkoutSystem()
                                ? new FirstSystemWorkout(scanner, 1, getActivity(), properties, series, cycles)
                                : new StandardWorkout(scanner, 1, getActivity(), properties, series, cycles);
                        workout.init(getActivity());
                        workout.calculate(getActivity());
                        screenName = "Workout";
                        initViews();
                    }
                }
            });
            loader.execute(new NullValue[0]);
        }
    }

    @Override
    public void onDestroy() {
        // Both tasks are closed before super.onDestroy; loader is never created for a run built
        // from an exercise.
        AppUtils.closeQuietly(loader);
        AppUtils.closeQuietly(historyTask);
        super.onDestroy();
    }

    /** The workout is there: the stage screens get it and the first stage shows. */
    public void initViews() {
        // stageFactory must already exist, as initStages makes it; the day index falls back to 0
        // without a workoutDb.
        stageFactory.workout = workout;
        stageFactory.workoutDb = workoutDb;
        stageFactory.dayIndex = workoutDb != null ? workoutDb.getDayIndex() : 0;
        total = workout.totalDuration;
        // A copy is walked so a listener may register or unregister during its callback;
        // afterwards the list is emptied, so each waiting screen is told only once.
        for (WorkoutStateListener listener : new ArrayList<>(listeners))
            listener.onWorkoutChanged(workout);
        listeners.clear();
        // Start waits for the sounds; onSoundsPrepared enables it if they come later.
        startButton.setEnabled(soundsPrepared);
        showStage(0);
    }

    /** The cue sounds are ready and measured: the stage times are computed with them. */
    public void onSoundsPrepared() {
        soundsPrepared = true;
        progressListener.hideProgress(this);
        // If the workout is not there yet, only the flag is set, and initViews reads it later.
        if (workout != null) {
            workout.calculate(getActivity());
            startButton.setEnabled(true);
            updateTimerUi();
        }
    }

    public final boolean isUiActive() {
        return isAlive();
    }

    @Override
    public boolean isReady() {
        // Start needs both the measured sounds and a workout, besides whatever the superclass
        // requires.
        return soundsPrepared && workout != null && super.isReady();
    }

    public final void setProgressText(String text) {
        progressText = text;
    }

    public final void showProgress() {
        progressListener.showProgress(this, progressText);
    }

    /** The exercise stage that started; its stage screen shows this phase's images. */
    public final void setPhase(int phase) {
        this.phase = phase;
        // Each new phase counts repetitions from zero, so the title line shows no count until
        // startStep.
        step = 0;
    }

    public final boolean isPhaseComplete() {
        // True once setPhase has given a nonzero phase, until onStateReset clears it.
        return phase != 0;
    }

    /** The repetition of the exercise that starts now. */
    public final void startStep(int step) {
        this.step = step;
    }

    public final void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public final void setExerciseNumber(int exerciseNumber) {
        this.exerciseNumber = exerciseNumber;
    }

    /** Announcements and warnings play only while the run goes on, not while stepping through it. */
    public final boolean isSpeechEnabled() {
        return isRunning();
    }

    @Override
    public final WorkoutPagerAdapter getStageFactory() {
        return stageFactory;
    }

    @Override
    public final Workout getStages() {
        return workout;
    }

    @Override
    public final void initStages() {
        // The adapter uses the child fragment manager, so the stage screens live inside this
        // fragment; it also gets this fragment as its sessionState and a fresh registeredFragments
        // map.
        stageFactory = new WorkoutPagerAdapter(getChildFragmentManager());
        stageFactory.fragmentManager = getChildFragmentManager();
        stageFactory.sessionState = this;
        stageFactory.registeredFragments = new android.util.SparseArray();
    }

    /** Times after load() and the stage texts; an exercise stage is titled by its exercise. */
    @Override
    public final void updateTimerUi() {
        // Nothing is updated before the views exist or the workout is loaded.
        if (workout == null || views == null)
            return;
        total = workout.totalDuration;
        try {
            // The stage at currentStage − 1 is looked up; an index outside the workout, such as −1
            // when currentStage is 0, is only logged, and the previous texts stay.
            ItemProvider stage = workout.getStage(currentStage - 1);
            if (stage instanceof WorkoutItem) {
                stageTitle = stage.getTitle(getActivity());
                // Step 3 of 6 cycles shows "3/6"; before the first repetition, a single space is
                // shown instead.
                stageProgress = step > 0 ? step + "/" + workout.cycles : " ";
            }
        } catch (WorkoutStageIndexOutOfBoundsException e) {
            logError(e);
        }
        // The static copies let the background notification show the same texts.
        WorkoutConfig.titleText = stageTitle;
        WorkoutConfig.subtitleText = stageProgress;
        views.title.setText(stageTitle);
        views.stageProgress.setText(stageProgress);
        // elapsed and total are in milliseconds and are cut to whole seconds, so 95 500 ms is
        // formatted as 95 seconds.
        views.time.setText(Duration.formatSeconds((int) (elapsed / 1000)) + "/" + Duration.formatSeconds((int) (total / 1000)));
    }

    @Override
    public final boolean canStart() {
        if (!isReady())
            return false;
        // The start time is taken only when the run starts from zero, so resuming after a pause
        // keeps it.
        if (elapsed == 0)
            startTime = System.currentTimeMillis();
        return true;
    }

    /** A finished day goes into the history; the plan moves on when it was the next day. */
    @Override
    public final void onWorkoutCompleted() {
        MediaPlayerService.pauseSong(getActivity());
        // Without a workoutDb nothing is saved; the entry spans from the first start to now.
        if (workoutDb != null) {
            WorkoutHistoryDb entry = new WorkoutHistoryDb(startTime, System.currentTimeMillis(), 0, 0, null);
            entry.setWorkout(workoutDb);
            historyTask.execute(new WorkoutHistoryDb[]{entry});
        }
    }

    @Override
    public final void onStopped() {
        MediaPlayerService.pauseSong(getActivity());
    }

    @Override
    public final void onStateReset() {
        // Clears the run's position and start time; canStart sets the time again when the run next
        // starts from zero.
        phase = 0;
        step = 0;
        cycleNumber = 0;
        exerciseNumber = 0;
        startTime = 0;
    }
}
