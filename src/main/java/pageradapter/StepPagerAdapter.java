/*
 * Maps each stepper position to a newly built fragment and leaves the rest of the adapter contract
 * to subclasses.
 */
package pageradapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.adapter.FragmentStepAdapter;

import app.alarm.settings.AlarmOptionsFragment;
import app.alarm.settings.AlarmPrefsFragment;
import app.alarm.settings.ChoiceListFragment;
import app.alarm.settings.WorkoutPickerFragment;

/**
 * The plan wizard's pages: workout type, level, timing, then reminders.
 */
public abstract class StepPagerAdapter extends FragmentStepAdapter {
    public StepPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every call creates a new fragment. Positions 0 to 2 pick fixed pages, and every other
        // value, whether 3, 7 or negative, falls to the last page.
        switch (position) {
            case 0:
                return new ChoiceListFragment();
            case 1:
                return new WorkoutPickerFragment();
            case 2:
                return new AlarmOptionsFragment();
            default:
                return new AlarmPrefsFragment();
        }
    }
}
