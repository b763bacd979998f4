// Stand-in for the stepper library's adapter (not served here): the step fragments as pages
// (getItem) and each step's header (createStep); it keeps the page shown now and tells a step
// when it comes into view.
package com.stepstone.stepper.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.stepstone.stepper.Step;

import stepmodel.StepInfo;

public abstract class FragmentStepAdapter extends FragmentPagerAdapter {
    public Fragment current;

    public FragmentStepAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract StepInfo createStep(int position);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object != current) {
            current = (Fragment) object;
            if (current instanceof Step) {
                ((Step) current).onStepSelected();
            }
        }
    }
}
