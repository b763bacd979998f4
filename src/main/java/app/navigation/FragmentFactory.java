/*
 * Maps integer screen ids to fragment classes in two ways. findFragment checks whether the
 * fragment already in the main container is of the type expected for an id. createFragment builds
 * a fresh instance for the same id. Both methods recognise the same ids: 3, 4, 6, 7, 8, 10, 12 to
 * 19, 21 to 24, 27 to 35, and 37 to 40. Screen 19 chooses between two classes by
 * SettingsHelper.isFlagOff, so both methods make that choice identically. MainFragmentChanger
 * calls findFragment first and falls back to createFragment when it throws.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drabedex.a6w.fragment.exceptions.FragmentNotFoundException;
import com.drabedex.a6w.fragment.exceptions.NoSuchFragmentException;

import app.about.AboutFragment;
import app.about.BaseToolbarFragment;
import app.about.IntroFragment;
import app.about.ProFragment;
import app.about.SplashFragment;
import app.about.UpgradeFragment;
import app.about.WorkoutFragment;
import app.about.WorkoutProgressFragment;
import app.alarm.settings.WorkoutWizardFragment;
import app.countries.CountriesFragment;
import app.exercises.ExercisesFragment;
import app.guide.BaseGuideActivity;
import app.guide.GuideFragment;
import app.ids.ResourceIds;
import app.migrations.Version15Upgrade;
import app.planhistory.PlanHistoryFragment;
import app.prefs3.SettingsHelper;
import app.settings.AlarmFragment;
import app.settings.BackupSettingsFragment;
import app.settings.ExercisesSettingsFragment;
import app.settings.OrderGalleryFragment;
import app.settings.SettingsFragment;
import app.settings.SoundSettingsFragment;
import app.settings.SubscriptionSettingsFragment;
import app.settings.TtsEngineFragment;
import app.statistics.ui.PhotoGalleryFragment;
import app.statistics.ui.WeightHeightFragment;
import app.workout.WorkoutAudioFragment;
import app.workout.WorkoutVoiceFragment;
import app.workout5.WorkoutEditFragment;
import workout.list.WorkoutListFragment;
import app.workout.ui.WorkoutTitleFragment;
import exercise.ExerciseFragment;
import ads.consent.AdsConsentFragment;

/**
 * Holds only static methods and is abstract, so it is used without creating an instance.
 */
public abstract class FragmentFactory {
    /**
     * Returns the fragment in the ResourceIds.dnxb_osoDeolhsjVzrl container only if its type matches
     * id i. Otherwise it throws FragmentNotFoundException, which callers treat as a signal to
     * create a new one.
     */
    public static Fragment findFragment(int i, FragmentManager fragmentManager,
                                        FragmentActivity fragmentActivity)
            throws FragmentNotFoundException {
        // Only this one container is checked; a fragment placed anywhere else is never found here.
        Fragment fragment =
                fragmentManager.findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
        // An empty container counts as a mismatch, so the caller goes on to create the fragment.
        if (fragment == null) {
            throw new FragmentNotFoundException();
        }
        // The expected class follows the current flag value, the same test createFragment uses. If
        // the flag changed after the fragment was shown, the old one no longer matches and a new
        // one is created.
        if (19 == i) {
            if (SettingsHelper.isFlagOff(fragmentActivity)) {
                if (!(fragment instanceof WorkoutVoiceFragment)) {
                    throw new FragmentNotFoundException();
                }
            } else if (!(fragment instanceof WorkoutAudioFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (27 == i) {
            if (!(fragment instanceof WorkoutFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (7 == i) {
            if (!(fragment instanceof ExercisesSettingsFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (8 == i) {
            if (!(fragment instanceof AlarmFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (14 == i) {
            if (!(fragment instanceof WorkoutListFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (21 == i) {
            if (!(fragment instanceof WorkoutProgressFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (33 == i) {
            // For id 33 the check and createFragment both use BaseGuideActivity, so a guide screen
            // created earlier is recognised again.
            if (!(fragment instanceof BaseGuideActivity)) {
                throw new FragmentNotFoundException();
            }
        } else if (4 == i) {
            if (!(fragment instanceof BackupSettingsFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (6 == i) {
            if (!(fragment instanceof TtsEngineFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (16 == i) {
            if (!(fragment instanceof SoundSettingsFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (17 == i) {
            if (!(fragment instanceof SettingsFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (10 == i) {
            if (!(fragment instanceof AboutFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (12 == i) {
            if (!(fragment instanceof IntroFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (32 == i) {
            if (!(fragment instanceof GuideFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (15 == i) {
            // instanceof also matches subclasses, so any BaseToolbarFragment subtype in the
            // container satisfies id 15.
            if (!(fragment instanceof BaseToolbarFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (18 == i) {
            if (!(fragment instanceof WorkoutTitleFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (22 == i) {
            if (!(fragment instanceof WeightHeightFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (23 == i) {
            if (!(fragment instanceof PhotoGalleryFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (3 == i) {
            if (!(fragment instanceof SubscriptionSettingsFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (24 == i) {
            if (!(fragment instanceof ProFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (13 == i) {
            if (!(fragment instanceof OrderGalleryFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (28 == i) {
            if (!(fragment instanceof ExercisesFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (29 == i) {
            if (!(fragment instanceof ExerciseFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (30 == i) {
            // Fully qualified because the imported WorkoutListFragment, from workout.list, belongs
            // to id 14; these are two different classes with the same simple name.
            if (!(fragment instanceof app.workout5.WorkoutListFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (31 == i) {
            if (!(fragment instanceof WorkoutEditFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (34 == i) {
            if (!(fragment instanceof PlanHistoryFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (35 == i) {
            if (!(fragment instanceof CountriesFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (37 == i) {
            if (!(fragment instanceof WorkoutWizardFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (38 == i) {
            if (!(fragment instanceof UpgradeFragment)) {
                throw new FragmentNotFoundException();
            }
        } else if (39 == i) {
            if (!(fragment instanceof SplashFragment)) {
                throw new FragmentNotFoundException();
            }
        } else {
            // Reached by id 40 and by every id without a branch, such as 5, 20 or 36. Those fail
            // here, and createFragment then throws NoSuchFragmentException for them as well.
            if (40 != i) {
                throw new FragmentNotFoundException();
            }
            if (!(fragment instanceof AdsConsentFragment)) {
                throw new FragmentNotFoundException();
            }
        }
        // The fragment returned is the live instance already in the container, not a copy.
        return fragment;
    }

    /**
     * Falls back to the activity's content view when the main container is empty. It returns null
     * if neither holds a fragment.
     */
    public static Fragment findCurrentFragment(FragmentActivity fragmentActivity) {
        Fragment fragment =
                fragmentActivity.getSupportFragmentManager().findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
        return fragment != null ? fragment :
                fragmentActivity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Returns a new, argument-less instance on every call. The caller hands the bundle to
     * showFragmentDelayed separately. For example, id 28 gives a new ExercisesFragment, while id 5
     * reaches the final throw.
     */
    public static Fragment createFragment(int i, FragmentActivity fragmentActivity)
            throws NoSuchFragmentException {
        if (4 == i) {
            return new BackupSettingsFragment();
        }
        if (6 == i) {
            return new TtsEngineFragment();
        }
        if (16 == i) {
            return new SoundSettingsFragment();
        }
        if (7 == i) {
            return new ExercisesSettingsFragment();
        }
        if (8 == i) {
            return new AlarmFragment();
        }
        if (17 == i) {
            return new SettingsFragment();
        }
        if (10 == i) {
            return new AboutFragment();
        }
        // Uses the same flag test as findFragment, so a fragment created here matches that check
        // on the next navigation unless the flag changes in between.
        if (19 == i) {
            return SettingsHelper.isFlagOff(fragmentActivity) ? new WorkoutVoiceFragment() :
                    new WorkoutAudioFragment();
        }
            if (12 == i) {
                return new IntroFragment();
            }
                if (32 == i) {
                    return new GuideFragment();
                }
                if (33 == i) {
                    return new BaseGuideActivity();
                }
                    if (14 == i) {
                        return new WorkoutListFragment();
                    }
                        if (15 == i) {
                            return new Version15Upgrade();
                        }
                            if (18 == i) {
                                return new WorkoutTitleFragment();
                            }
                                if (21 == i) {
                                    return new WorkoutProgressFragment();
                                }
                                    if (22 == i) {
                                        return new WeightHeightFragment();
                                    }
                                        if (23 == i) {
                                            return new PhotoGalleryFragment();
                                        }
                                            if (3 == i) {
                                                return new SubscriptionSettingsFragment();
                                            }
                                                if (24 == i) {
                                                    return new ProFragment();
                                                }
                                                    if (27 == i) {
                                                        return new WorkoutFragment();
                                                    }
                                                        if (13 == i) {
                                                            return new OrderGalleryFragment();
                                                        }
                                                            if (28 == i) {
                                                                return new ExercisesFragment();
                                                            }
                                                                if (29 == i) {
                                                                    return new ExerciseFragment();
                                                                }
                                                                    if (30 == i) {
                                                                        return new app.workout5.WorkoutListFragment();
                                                                    }
                                                                        if (31 == i) {
                                                                            return new WorkoutEditFragment();
                                                                        }
                                                                        if (34 == i) {
                                                                            return new PlanHistoryFragment();
                                                                        }
                                                                            if (35 == i) {
                                                                                return new CountriesFragment();
                                                                            }
                                                                                if (37 == i) {
                                                                                    return new WorkoutWizardFragment();
                                                                                }
                                                                                    if (38 == i) {
                                                                                        return new UpgradeFragment();
                                                                                    }
                                                                                        if (39 == i) {
                                                                                            return new SplashFragment();
                                                                                        }
                                                                                            if (40 == i) {
                                                                                                return new AdsConsentFragment();
                                                                                            }
                                                                                                // Reached only by ids without a branch above;
                                                                                                // navigateToFragment catches this and returns false.
                                                                                                throw new NoSuchFragmentException();
    }
}
