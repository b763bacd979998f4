/*
 * Supplies one page per workout stage to a state-saving fragment pager. Each position's stage code
 * becomes a WorkoutStep that picks the page: a countdown for breaks, one of six phase fragments
 * for exercises, a speech fragment for announcement steps, and a settings-speech fragment for
 * information steps. Pages get their position under "abt" and, except the information page, the
 * day under "KEY_day"; exercise pages also get the workout record. registeredFragments tracks the
 * pages currently instantiated, and finishUpdate commits pending page changes only when state is
 * unsaved and the session fragment is alive.
 */
package app.workout4;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.layout.WorkoutFragment;
import app.workout.model.Workout;
import app.workout.model.WorkoutStep;
import app.workout.screen.CountDownFragment;
import app.workout.screen.PreferenceSpeechFragment;
import app.workout.screen.WorkoutSpeechFragment;
import app.workout2.BaseFragment;
import app.workout2.PhaseFiveFragment;
import app.workout2.PhaseFourFragment;
import app.workout2.PhaseOneFragment;
import app.workout2.PhaseSixFragment;
import app.workout2.PhaseThreeFragment;
import app.workout2.PhaseTwoFragment;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.task.countdown.WorkoutStageIndexOutOfBoundsException;

public final class WorkoutPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Day value copied into each page's KEY_day argument, read when the page is built.
     */
    public int dayIndex;
    /**
     * Position-to-page map filled in instantiateItem and emptied in destroyItem; the constructor
     * leaves it null, so it must be assigned before the first page is instantiated.
     */
    public SparseArray registeredFragments;
    public FragmentManager fragmentManager;
    /**
     * Checked in finishUpdate; page changes are committed only while it reports itself alive.
     */
    public WorkoutFragment sessionState;
    /**
     * Source of the page count and of each position's stage; the constructor leaves it null, so it
     * must be assigned before the pager asks for the count.
     */
    public Workout workout;
    /**
     * Parcelled into the arguments of the six exercise pages under KEY_Workout.
     */
    public WorkoutDb workoutDb;

    public WorkoutPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // The adapter builds a missing page through getItem and queues its add for finishUpdate.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        // Keeps, for each position the pager currently holds, the fragment returned for it.
        this.registeredFragments.append(i, fragment);
        return fragment;
    }

    @Override
    public final Fragment getItem(int i) {
        return createFragment(i);
    }

    /**
     * Example: if stage 4's priority code maps to A6W_EXERCISE_02, the page is a PhaseTwoFragment
     * with abt=4, KEY_day=dayIndex and KEY_Workout=workoutDb.
     */
    public final BaseFragment createFragment(int i) {
        WorkoutStep workoutStep;
        try {
            workoutStep = WorkoutStep.fromCode(this.workout.getStage(i).getPriority());
        } catch (WorkoutStageIndexOutOfBoundsException e) {
            // Logs the requested position against the stage count, such as 12/10, before failing
            // with IllegalStateException.
            androidx.activity.AppHelper.logLine(i + "/" + this.workout.stages.size());
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        WorkoutStep workoutStep2 = WorkoutStep.A6W_BREAK;
        int i2 = this.dayIndex;
        if (workoutStep == workoutStep2) {
            CountDownFragment countDownFragment = new CountDownFragment();
            Bundle bundle = new Bundle(2);
            bundle.putInt("abt", i);
            bundle.putInt("KEY_day", i2);
            countDownFragment.setArguments(bundle);
            return countDownFragment;
        }
        WorkoutStep workoutStep3 = WorkoutStep.A6W_EXERCISE_01;
        WorkoutDb workoutDb = this.workoutDb;
        if (workoutStep == workoutStep3) {
            PhaseOneFragment phaseOneFragment = new PhaseOneFragment();
            Bundle bundle2 = new Bundle(2);
            bundle2.putInt("abt", i);
            bundle2.putInt("KEY_day", i2);
            bundle2.putParcelable("KEY_Workout", workoutDb);
            phaseOneFragment.setArguments(bundle2);
            return phaseOneFragment;
        } else if (workoutStep == WorkoutStep.A6W_EXERCISE_02) {
            PhaseTwoFragment phaseTwoFragment = new PhaseTwoFragment();
            Bundle bundle3 = new Bundle(2);
            bundle3.putInt("abt", i);
            bundle3.putInt("KEY_day", i2);
            bundle3.putParcelable("KEY_Workout", workoutDb);
            phaseTwoFragment.setArguments(bundle3);
            return phaseTwoFragment;
        } else if (workoutStep == WorkoutStep.A6W_EXERCISE_03) {
            PhaseThreeFragment phaseThreeFragment = new PhaseThreeFragment();
            Bundle bundle4 = new Bundle(2);
            bundle4.putInt("abt", i);
            bundle4.putInt("KEY_day", i2);
            bundle4.putParcelable("KEY_Workout", workoutDb);
            phaseThreeFragment.setArguments(bundle4);
            return phaseThreeFragment;
        } else if (workoutStep == WorkoutStep.A6W_EXERCISE_04) {
            PhaseFourFragment phaseFourFragment = new PhaseFourFragment();
            Bundle bundle5 = new Bundle(2);
            bundle5.putInt("abt", i);
            bundle5.putInt("KEY_day", i2);
            bundle5.putParcelable("KEY_Workout", workoutDb);
            phaseFourFragment.setArguments(bundle5);
            return phaseFourFragment;
        } else if (workoutStep == WorkoutStep.A6W_EXERCISE_05) {
            PhaseFiveFragment phaseFiveFragment = new PhaseFiveFragment();
            Bundle bundle6 = new Bundle(2);
            bundle6.putInt("abt", i);
            bundle6.putInt("KEY_day", i2);
            bundle6.putParcelable("KEY_Workout", workoutDb);
            phaseFiveFragment.setArguments(bundle6);
            return phaseFiveFragment;
        } else if (workoutStep == WorkoutStep.A6W_EXERCISE_06) {
            PhaseSixFragment phaseSixFragment = new PhaseSixFragment();
            Bundle bundle7 = new Bundle(2);
            bundle7.putInt("abt", i);
            bundle7.putInt("KEY_day", i2);
            bundle7.putParcelable("KEY_Workout", workoutDb);
            phaseSixFragment.setArguments(bundle7);
            return phaseSixFragment;
        } else if (workoutStep != WorkoutStep.A6W_NEXT_EXERCISE && workoutStep != WorkoutStep.A6W_END_OF_EXERCISE && workoutStep != WorkoutStep.A6W_NEXT_SERIES && workoutStep != WorkoutStep.A6W_END_OF_SERIES && workoutStep != WorkoutStep.A6W_NEXT_CYCLE && workoutStep != WorkoutStep.A6W_END_OF_CYCLE && workoutStep != WorkoutStep.A6W_START_OF_WORKOUT && workoutStep != WorkoutStep.A6W_END_OF_WORKOUT) {
            // The information page carries only its position, with no day.
            if (workoutStep == WorkoutStep.TTS_INFORMATION) {
                PreferenceSpeechFragment preferenceSpeechFragment = new PreferenceSpeechFragment();
                Bundle bundle8 = new Bundle(1);
                bundle8.putInt("abt", i);
                preferenceSpeechFragment.setArguments(bundle8);
                return preferenceSpeechFragment;
            }
            // A step matched by none of the branches above ends here, with the step in the
            // message.
            throw new IllegalStateException("Fragment not implemented for workout stage type: " + ((Object) workoutStep));
        } else {
            WorkoutSpeechFragment workoutSpeechFragment = new WorkoutSpeechFragment();
            Bundle bundle9 = new Bundle(2);
            bundle9.putInt("abt", i);
            bundle9.putInt("KEY_day", i2);
            workoutSpeechFragment.setArguments(bundle9);
            return workoutSpeechFragment;
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        try {
            // The entry is removed before the superclass call, so even if that call fails, and the
            // failure is only printed, the position is no longer registered.
            this.registeredFragments.remove(i);
            super.destroyItem(viewGroup, i, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getCount() {
        // Positions 0 to count-1 are the indices that createFragment passes to getStage.
        return this.workout.getStageCount();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Every page title is empty.
        return "";
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        try {
            // Once the fragment manager has saved its state, the pending changes are left
            // uncommitted and this returns at once.
            if (this.fragmentManager.isStateSaved()) {
                return;
            }
            // Commits the queued pages only while the session fragment is alive; otherwise the
            // pending transaction is kept for a later call.
            if (this.sessionState.isFragmentAlive()) {
                super.finishUpdate(container);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
