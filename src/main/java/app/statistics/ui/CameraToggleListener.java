/*
 * Passes the camera toggle's checked state to the fragment's photo compare view, turning its
 * camera on or off to match.
 */
package app.statistics.ui;

import android.widget.CompoundButton;

public final class CameraToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final WeightHeightFragment fragment;

    public CameraToggleListener(WeightHeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The fragment's views must already be bound, which holds once onCreateView has run.
        fragment.views.photoCompare.setCameraEnabled(isChecked);
    }
}
