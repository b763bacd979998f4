/*
 * Runs a multi-stage workout countdown on a Handler created in onCreate. tickRunnable advances
 * elapsed and stageElapsed by tickInterval on each run and maps elapsed onto the 1-based stage
 * whose cumulative duration range contains it. It then shows that stage's child fragment through
 * showStage. Listeners for start, pause, skip, previous and next are attached in onResume and
 * detached in onPause; next and previous cancel the pending tick and re-post it only while
 * running. Long presses drive rewindRunnable and forwardRunnable at a shrinking delay until
 * release, and every change to paused or stopped is also written to shared preferences.
 */
package app.layout;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.drabedex.a6w.ui.fragment.BaseFragment;

import java.io.Serializable;

import app.notification.compat.ContentApis;
import app.telephony.PhoneStateCallback;
import app.telephony.TelephonyStateCallback;
import app.time.Duration;
import app.whistle.ui.CountdownListener;
import app.workout.model.Workout;
import app.workout4.WorkoutPagerAdapter;

public abstract class WorkoutFragment extends BaseFragment<Serializable, Object> implements FinishListener {
    public TelephonyManager telephonyManager;
    public PhoneStateCallback phoneListener;
    public TelephonyStateCallback phoneCallback;
    /**
     * Times are in milliseconds: total is the whole workout length, elapsed is the position within
     * it and stageElapsed is the position within the current stage.
     */
    public long total = 0;
    public long elapsed = 0;
    public long tickInterval;
    public boolean paused;
    public boolean stopped;
    public long stageElapsed = 0;
    /**
     * A 1-based stage number; showStage receives currentStage - 1 as its 0-based index.
     */
    public int currentStage = 1;
    public app.workout2.BaseFragment stageFragment;
    public Handler handler;
    /**
     * The delay between fast-forward or rewind steps; each step lowers it by 2 until it reaches
     * 30, and lifting the finger restores 100.
     */
    public int forwardDelay = 100;
    public int rewindDelay = 100;
    public View prevButton;
    public View nextButton;
    public View startButton;
    public View pauseButton;
    public View skipButton;
    public boolean fastForwarding;
    public boolean rewinding;

    /**
     * The Handler is created first because every listener and runnable in this class posts to it.
     * setPaused and setStopped write to shared preferences, so the host activity must already be
     * attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new Handler();
        initStages();
        tickInterval = 500;
        setPaused(false);
        // The starting state is stopped but not paused, which isRunning reports as not running.
        setStopped(true);
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /**
     * Cancels the pending tick and unregisters the phone-state observer through the API that
     * matches the platform level: TelephonyCallback from Android 12, PhoneStateListener before
     * that. If a workout was running or paused, it then resets to stage 1 at zero time and lets
     * the subclass reset its UI.
     */
    public void releaseResources() {
        if (handler != null)
            handler.removeCallbacks(tickRunnable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (telephonyManager != null && phoneCallback != null) {
                ContentApis.unregisterTelephonyCallback(telephonyManager, phoneCallback);
            }
        } else {
            if (telephonyManager != null) {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        }

        // Skipped when already stopped, so onStateReset is not fired for a workout that never
        // started or was already reset.
        if (!stopped) {
            setPaused(false);
            setStopped(true);
            stageElapsed = 0;
            currentStage = 1;
            elapsed = 0;
            onStateReset();
        }
    }

    /**
     * Detaching every listener keeps button presses from acting while the fragment is not resumed;
     * onResume reattaches the same listener instances.
     */
    @Override
    public void onPause() {
        super.onPause();
        
        // Check if fragment is still alive before accessing UI elements
        if (!isFragmentAlive())
            return;
        
        prevButton.setOnClickListener(null);
        prevButton.setOnLongClickListener(null);
        prevButton.setOnTouchListener(null);
        startButton.setOnClickListener(null);
        pauseButton.setOnClickListener(null);
        skipButton.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        nextButton.setOnLongClickListener(null);
        nextButton.setOnTouchListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Check if fragment is still alive before accessing UI elements
        if (!isFragmentAlive())
            return;
        
        prevButton.setOnClickListener(prevClickListener);
        prevButton.setOnLongClickListener(prevLongClickListener);
        prevButton.setOnTouchListener(prevTouchListener);
        startButton.setOnClickListener(startClickListener);
        pauseButton.setOnClickListener(pauseClickListener);
        skipButton.setOnClickListener(skipClickListener);
        nextButton.setOnClickListener(nextClickListener);
        nextButton.setOnLongClickListener(nextLongClickListener);
        nextButton.setOnTouchListener(nextTouchListener);
    }

    public abstract WorkoutPagerAdapter getStageFactory();
    public abstract Workout getStages();
    public abstract void initStages();
    public abstract void updateTimerUi();
    public abstract void onWorkoutCompleted();
    public abstract void onStopped();
    public abstract void onStateReset();

    /**
     * Pushes stageElapsed to the stage fragment only when that fragment implements
     * CountdownListener; a null stageFragment fails the instanceof test.
     */
    public final void updateProgress() {
        if (stageFragment instanceof CountdownListener) {
            if (stageFragment != null)
                ((CountdownListener) stageFragment).onTick(stageElapsed);
        }
    }

    /**
     * Moves elapsed to the start of currentStage by summing the durations of earlier stages.
     * stageElapsed is left alone, so callers zero it first. For example, durations {30000, 45000,
     * 60000} with currentStage 3 give elapsed 75000, and currentStage 1 gives 0.
     */
    public final void updateStageElapsed() {
        Workout stages = getStages();
        long offset;
        if (currentStage <= 1) {
            offset = 0;
        } else {
            // Sum the durations of all stages before the current one
            int sum = 0;
            for (int index = 0; index < currentStage - 1; index++) {
                sum = (int) (sum + stages.stageDurations[index]);
            }
            offset = sum;
        }
        elapsed = offset;
    }

    public void onTick() {
		
    }

    /**
     * Starts or resumes ticking. When elapsed equals total, as after completion, the position
     * first moves back to the start of the current stage. Ticking begins only if the subclass's
     * canStart agrees, and the first tick fires one interval after the press.
     */
    public final View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Workout stages = getStages();
            if (!isFragmentAlive() || stages == null)
                return;
            if (!stages.loaded)
                stages.load();
            if (elapsed == total) {
                stageElapsed = 0;
                updateStageElapsed();
                try {
                    updateTimerUi();
                } catch (NullPointerException e) {
                    logError(e);
                }
            }
            if (canStart()) {
                toggleViews();
                setPaused(false);
                setStopped(false);
                updateProgress();
                handler.postDelayed(tickRunnable, tickInterval);
            }
        }
    };

    /**
     * Stops the timer and resets the position in two steps. A press while running or paused
     * rewinds to the start of the current stage; a press while already stopped returns to stage 1
     * at zero and shows that stage. Both paths cancel the stage fragment's countdown and end in
     * onStateReset.
     */
    public final View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Workout stages = getStages();
            if (!isFragmentAlive() || stages == null)
                return;
            if (!stages.loaded)
                stages.load();

            // Captured before setStopped(true) overwrites the flag, because it selects which reset
            // below runs.
            boolean wasStopped = stopped;

            setPaused(false);
            setStopped(true);
            handler.removeCallbacks(tickRunnable);
			
			if (startButton != null && pauseButton != null) {
				startButton.setVisibility(View.VISIBLE);
				pauseButton.setVisibility(View.GONE);
			}
			if (startButton != null)
                startButton.setEnabled(true);

            try {
                if (stageFragment instanceof CountdownListener)
                    ((CountdownListener) stageFragment).onCancel();
                if (!wasStopped) {
                    stageElapsed = 0;
                    updateStageElapsed();
                    try {
                        updateTimerUi();
                    } catch (NullPointerException e) {
                        logError(e);
                    }
                } else {
                    stageElapsed = 0;
                    currentStage = 1;
                    elapsed = 0;
                    if (isFragmentAlive())
                        showStage(currentStage - 1);
                    if (nextButton != null)
                        nextButton.setEnabled(true);
                    try {
                        updateTimerUi();
                    } catch (NullPointerException e) {
                        logError(e);
                    }
                }
            } catch (Exception e) {
                logError(e);
            }
            onStateReset();
        }
    };

    public final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Workout stages = getStages();
            if (!isFragmentAlive() || stages == null)
                return;
            if (!stages.loaded)
                stages.load();

            // On the last stage, the position only rewinds to that stage's start.
            // The pending tick is removed so that only one is queued. It is re-posted below if
            // running.
            handler.removeCallbacks(tickRunnable);
            if (getStages().getStageCount() > currentStage) {
                currentStage++;
            }
            stageElapsed = 0;
            updateStageElapsed();
            updateTimerUi();
            try {
                showStage(currentStage - 1);
            } catch (Exception e) {
                logError(e);
            }
            // Re-posting only while running keeps a paused or stopped timer idle after the jump,
            // with exactly one tick pending when it is running.
            if (isRunning()) {
                handler.postDelayed(tickRunnable, tickInterval);
            }
        }
    };

    /**
     * Each run is one clock step while elapsed is below total: it finds the stage that holds the
     * new position, then either switches stage or updates the current stage's progress. Once
     * elapsed equals total, it stops and reports completion.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            Duration.formatMillis(false, stageElapsed);
            Duration.formatMillis(false, elapsed);
            Duration.formatMillis(false, total);
            if (elapsed < total) {
                long tickForExec = tickInterval;
                long remainingExec = total - elapsed;

                // The next tick is scheduled before the work, and only if more than one interval
                // remains. For example, with total 75000, elapsed 74500 and interval 500, the
                // remaining 500 is not greater, so nothing is re-posted; the step below then
                // brings elapsed to 75000 and triggers completion.
                if (tickForExec < remainingExec) {
                    handler.postDelayed(tickRunnable, tickForExec);
                }
                onTick();

                elapsed += tickInterval;
                stageElapsed += tickInterval;

                // Find the 1-based stage containing the elapsed time, falling back to the first one
                long[] durations = getStages().stageDurations;
                // Cumulative stage ends are compared with >=, so a position exactly on a boundary
                // stays in the earlier stage. With durations {30000, 45000}, elapsed 30000 gives
                // stage 1 and 30500 gives stage 2. If elapsed exceeds the sum, stage stays 1.
                long stageEnd = 0;
                int stage = 1;
                for (int index = 0; index < durations.length; index++) {
                    stageEnd += durations[index];
                    if (stageEnd >= elapsed) {
                        stage = index + 1;
                        break;
                    }
                }

                // On a stage change, the new fragment is shown with stageElapsed reset to 0;
                // otherwise the existing fragment receives the updated stageElapsed.
                if (currentStage != stage) {
                    stageElapsed = 0;
                    currentStage = stage;
                    showStage(currentStage - 1);
                } else {
                    updateProgress();
                }
                updateTimerUi();
                Duration.formatMillis(false, stageElapsed);
                Duration.formatMillis(false, elapsed);
                Duration.formatMillis(false, total);
            }

            // This check runs even when the branch above was skipped, so a tick that runs after
            // elapsed already reached total still restores the start button and calls
            // onWorkoutCompleted.
            if (elapsed == total) {
				if (startButton != null && pauseButton != null) {
					startButton.setVisibility(View.VISIBLE);
					pauseButton.setVisibility(View.GONE);
				}
				setStopped(true);
                handler.removeCallbacks(tickRunnable);
                onWorkoutCompleted();
            }
        }
    };

    /**
     * Returning false leaves the event unconsumed, so the button's own click and long-click
     * handling still sees it. Lifting the finger ends an active fast-forward and restores the 100
     * ms step delay.
     */
    public final View.OnTouchListener nextTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent != null && MotionEvent.ACTION_UP == motionEvent.getAction())
                if (fastForwarding) {
                    fastForwarding = false;
                    handler.removeCallbacks(forwardRunnable);
                    forwardDelay = 100;
                }
            return false;
        }
    };

    /**
     * Holding next cancels the pending tick and starts forwardRunnable at once; nextTouchListener
     * stops it on release.
     */
    public final View.OnLongClickListener nextLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            fastForwarding = true;
            handler.removeCallbacks(tickRunnable);
            handler.post(forwardRunnable);
            return false;
        }
    };

    /**
     * Each run moves one stage forward, puts elapsed at that stage's start and reschedules itself,
     * until the last stage is reached. Delays run 100, 98, 96 and so on down to 30, so stepping
     * speeds up the longer the button is held.
     */
    public final Runnable forwardRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentStage < getStages().getStageCount()) {
                currentStage++;
                stageElapsed = 0;
                updateStageElapsed();
                updateTimerUi();
				handler.postDelayed(forwardRunnable, forwardDelay);
                if (forwardDelay > 30) {
                    forwardDelay -= 2;
                }
            }
        }
    };

    public final View.OnLongClickListener prevLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            rewinding = true;
            handler.removeCallbacks(tickRunnable);
            handler.post(rewindRunnable);
            return false;
        }
    };

    /**
     * Pause shares its path with the FinishListener callback, so the pause button and an outside
     * finish notification leave the same state.
     */
    public final View.OnClickListener pauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isFragmentAlive() || getStages() == null)
                return;
            onFinished();
        }
    };

    /**
     * Toggles the buttons only if ticking was active, so a second call does not flip start and
     * pause back. The result is paused but not stopped, and start later resumes from the same
     * position.
     */
    @Override
    public final void onFinished() {
        if (isRunning())
            toggleViews();
        setPaused(true);
        setStopped(false);
        handler.removeCallbacks(tickRunnable);
        onStopped();
    }

    /**
     * The backward counterpart of forwardRunnable: it steps down one stage per run at a shrinking
     * delay and stops once stage 1 is reached.
     */
    public final Runnable rewindRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentStage > 1) {
                currentStage--;
                stageElapsed = 0;
                updateStageElapsed();
                updateTimerUi();
				handler.postDelayed(rewindRunnable, rewindDelay);
                if (rewindDelay > 30) {
                    rewindDelay -= 2;
                }
            }
        }
    };

    /**
     * Moves back one stage, or to the start of stage 1 when already there, and keeps ticking only
     * if the timer was running.
     */
    public final View.OnClickListener prevClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Workout stages = getStages();
            if (!isFragmentAlive() || stages == null)
                return;
            if (!stages.loaded)
                stages.load();

            handler.removeCallbacks(tickRunnable);
            if (currentStage > 1) {
                currentStage--;
            }
            stageElapsed = 0;
            updateStageElapsed();
            updateTimerUi();
            try {
                showStage(currentStage - 1);
            } catch (Exception e) {
                logError(e);
            }
            if (isRunning()) {
                handler.postDelayed(tickRunnable, tickInterval);
            }
        }
    };

    /**
     * Mirrors nextTouchListener for rewinding: release stops rewindRunnable and restores the 100
     * ms delay.
     */
    public final View.OnTouchListener prevTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent != null && MotionEvent.ACTION_UP == motionEvent.getAction())
                if (rewinding) {
                    rewinding = false;
                    handler.removeCallbacks(rewindRunnable);
                    rewindDelay = 100;
                }
            return false;
        }
    };

    public final boolean isRunning() {
        return !paused && !stopped;
    }

    public abstract boolean canStart();

    /**
     * Guards the UI work in the listeners: the host activity must exist and not be finishing or
     * destroyed, and the fragment must not be in removal.
     */
    public final boolean isFragmentAlive() {
        return getActivity() != null && !getActivity().isFinishing() &&
                !getActivity().isDestroyed() && !isRemoving();
    }

    /**
     * Persists each change synchronously with commit(), under "isStopped" in the "task_state"
     * preferences, so the stored flag matches the field. getActivity must be non-null when this
     * runs.
     */
    public final void setStopped(boolean stopped) {
        this.stopped = stopped;
        getActivity().getSharedPreferences("task_state", Context.MODE_PRIVATE).edit().putBoolean("isStopped", this.stopped).commit();
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
        getActivity().getSharedPreferences("task_state", Context.MODE_PRIVATE).edit().putBoolean("isPaused", this.paused).commit();
    }

    public void logError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Swaps which of start and pause is visible, based on start's current visibility; both views
     * must be non-null.
     */
    public final void toggleViews() {
        if (startButton.getVisibility() == View.VISIBLE) {
            startButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the child fragment in task_container with the factory's fragment for a 0-based
     * stageIndex, then syncs currentStage, the timer text, progress and button enablement. It does
     * nothing once the child fragment manager has saved state or the fragment is not alive, and in
     * that case currentStage is not updated.
     */
    public final void showStage(int stageIndex) {
        if (getChildFragmentManager().isStateSaved() || !isFragmentAlive())
            return;
        stageFragment = getStageFactory().createFragment(stageIndex);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.setCustomAnimations(AnimRes.stage_animator_open, AnimRes.stage_animator_exit, 0, 0);
        // TRANSIT_FRAGMENT_FADE
        transaction.setTransition(4099);
        transaction.replace(ViewIds.task_container, stageFragment, null);
        transaction.commitAllowingStateLoss();
        // Converts back to the 1-based number, so showStage(2) sets currentStage to 3.
        currentStage = stageIndex + 1;
        updateTimerUi();
        // Only stages after the first call onFinish on the newly created fragment, before
        // updateProgress sends its first tick.
        if (currentStage >= 2) {
            if (stageFragment instanceof CountdownListener) {
                if (stageFragment != null)
                    ((CountdownListener) stageFragment).onFinish();
            }
        }
        updateProgress();
        // The last-stage test comes first, so a one-stage workout disables next and enables prev
        // even though it is also stage 1. The middle branch is the only one that re-enables start.
        if (currentStage == getStages().getStageCount()) {
            nextButton.setEnabled(false);
            prevButton.setEnabled(true);
        } else if (currentStage == 1) {
            nextButton.setEnabled(true);
            prevButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
            startButton.setEnabled(true);
            prevButton.setEnabled(true);
        }
    }
}
