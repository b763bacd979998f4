/*
 * Asks the main activity's fragment changer to show screen id 23 when clicked.
 */
package app.statistics.ui;

import android.view.View;

public final class OpenSettingsClickListener implements View.OnClickListener {

    public final WeightHeightFragment fragment;

    public OpenSettingsClickListener(WeightHeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 23 is the same id PhotoGalleryFragment declares in its ScreenId annotation.
        fragment.getMainActivity().fragmentChanger.showFragmentById(23);
    }
}
