/*
 * Shows or hides the fragment's weight series when its toggle changes, then clears the chart's
 * info cache and schedules a redraw.
 */
package app.statistics.ui;

import android.widget.CompoundButton;

import chart.ChartView;
import chart.Series;

public final class WeightToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final WeightHeightFragment fragment;

    public WeightToggleListener(WeightHeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The series is assigned in the load callback before this listener is attached, so it is
        // never null when a change arrives.
        Series series = fragment.weightSeries;
        series.visible = isChecked;
        ChartView chartView = series.chart;
        // Clearing the cache stops info built under the old visibility from being reused.
        chartView.infoCache.clear();
        chartView.scheduleRender();
    }
}
