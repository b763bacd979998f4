/*
 * Switches the main screen by integer id. navigateToFragment records the id in
 * AppGlobals.shownScreenId and sets fullscreen mode only for id 19. It then tells an
 * ActivityListener activity whether the workout run is shown. Finally it keeps the fragment
 * already in the container if FragmentFactory.findFragment accepts it; otherwise it creates one
 * through FragmentFactory.createFragment and hands it to showFragmentDelayed. showFragment,
 * showFragmentWithParams and showFragmentById all lead into navigateToFragment.
 */
package app.navigation;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drabedex.a6w.application.A6wApplication;
import com.drabedex.a6w.fragment.exceptions.FragmentNotFoundException;
import com.drabedex.a6w.fragment.exceptions.NoSuchFragmentException;
import com.drabedex.android.app.BaseFragmentChanger;

import app.about.WorkoutProgressFragment;
import app.activities.ActivityListener;
import app.fragments.BaseHelper;
import app.prefs3.DeviceChecks;
import app.workout.WorkoutFragment;
import app.workout.WorkoutFragment.WorkoutSelectedEvent;

public final class MainFragmentChanger extends BaseFragmentChanger {
    public MainFragmentChanger(
            BaseHelper baseHelper,
            MainFragmentChanger mainFragmentChanger,
            Bundle bundle) {
        super(baseHelper, mainFragmentChanger, bundle);
    }

    /**
     * When fullscreen is false, the action bar is shown and the window is forced out of
     * fullscreen. When it is true, the action bar is hidden only on small screens or screen 33,
     * and the window flags change only if the "abn" preference is true. From navigateToFragment,
     * fullscreen is true only for id 19, so there the small-screen test decides.
     */
    public static void applyWindowFlags(boolean fullscreen, FragmentActivity fragmentActivity) {
        if (fullscreen) {
            // When navigateToFragment calls this, AppGlobals.shownScreenId already holds the id
            // being shown, so this checks for id 33.
            if (DeviceChecks.isSmallScreen(fragmentActivity)
                    || com.google.android.play.core.appupdate.AppGlobals.shownScreenId == 33) {
                if ((fragmentActivity instanceof AppCompatActivity)
                        && ((AppCompatActivity) fragmentActivity).getSupportActionBar() != null) {
                    ((AppCompatActivity) fragmentActivity).getSupportActionBar().hide();
                }
            }
            if (PreferenceManager.getDefaultSharedPreferences(fragmentActivity)
                    .getBoolean("abn", false)) {
                fragmentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Removes the flag the non-fullscreen branch adds, so the two opposing flags are
                // never both set.
                fragmentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                return;
            }
            // With "abn" off, the window flags are left exactly as before, including any earlier
            // FLAG_FORCE_NOT_FULLSCREEN.
            return;
        }
        if ((fragmentActivity instanceof AppCompatActivity)
                && ((AppCompatActivity) fragmentActivity).getSupportActionBar() != null) {
            ((AppCompatActivity) fragmentActivity).getSupportActionBar().show();
        }
        fragmentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fragmentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void showFragmentWithParams(
            WorkoutSelectedEvent fragmentParameters) {
        // Opens screen 19 with the workout event under "ARG_FRAGMENT_PARAMS" and requests
        // back-stack placement.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_FRAGMENT_PARAMS", fragmentParameters);
        bundle.putBoolean("ARG_FRAGMENT_PUT_ON_STACK", true);
        showFragment(19, bundle);
    }

    /**
     * Uses this changer's own fragment manager and activity and always passes addToBackStack as
     * true.
     */
    public final boolean showFragment(int i, Bundle bundle) {
        return navigateToFragment(
                i, this.fragmentManager, this.activity, true, bundle);
    }

    @Override
    public final boolean navigateToFragment(
            int i, FragmentManager fragmentManager, FragmentActivity fragmentActivity,
            boolean addToBackStack, Bundle bundle) {
        FragmentFactory beanDescriptor = A6wApplication.instance.components.descriptor.host;
        // Must be set before applyWindowFlags, which reads this global for its screen-33 check.
        com.google.android.play.core.appupdate.AppGlobals.shownScreenId = i;
        applyWindowFlags(i == 19, fragmentActivity);
        // Only activities implementing ActivityListener are told. onVisible is sent only when the
        // workout run is shown and the screen is small.
        if (!com.google.android.play.core.appupdate.AppGlobals.isWorkoutRunShown()) {
            if (fragmentActivity instanceof ActivityListener) {
                ((ActivityListener) fragmentActivity).onHidden();
            }
        } else if (DeviceChecks.isSmallScreen(fragmentActivity)
                && (fragmentActivity instanceof ActivityListener)) {
            ((ActivityListener) fragmentActivity).onVisible();
        }
        try {
            Fragment fragment =
                    FragmentFactory.findFragment(i, fragmentManager, fragmentActivity);
            if (bundle != null) {
                if (fragment instanceof WorkoutFragment) {
                    WorkoutFragment workoutSelectionFragment = (WorkoutFragment) fragment;
                } else if (fragment instanceof WorkoutProgressFragment) {
                    WorkoutProgressFragment workoutProgressFragment = (WorkoutProgressFragment) fragment;
                }
            }
        } catch (FragmentNotFoundException e) {
            // Reached for a missing or mismatched fragment. Either exception below makes the
            // navigation report false instead of crashing.
            try {
                showFragmentDelayed(
                        fragmentManager,
                        FragmentFactory.createFragment(i, fragmentActivity),
                        bundle,
                        addToBackStack);
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
                return false;
            } catch (NoSuchFragmentException noSuchFragmentException) {
                noSuchFragmentException.printStackTrace();
                return false;
            }
        }
        // Also returned when the existing fragment was kept, so true means the screen is in place
        // or was handed off for showing.
        return true;
    }

    @Override
    public final void showFragmentById(int i) {
        // Passes an empty, non-null bundle, so navigateToFragment still sees bundle != null.
        showFragment(i, new Bundle());
    }
}
