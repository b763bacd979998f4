/*
 * Pairs a data series with a visibility flag and its chart. hasData scans the points for any value
 * that is not null.
 */
package chart;

import pairs.Pair;
import series.DataSeries;

/**
 * One line of a chart: its data, whether it is shown, and the chart that shows it.
 */
public final class Series<X, Y> {

    public DataSeries<X, Y> data;
    public boolean visible;
    public ChartView<X, Y> chart;

    public Series(int dummy) {
    }

    /**
     * Whether any point has a value; points without one (null) leave gaps.
     */
    public boolean hasData() {
        // Returns at the first point with a value. An empty series, or one made only of gaps,
        // gives false. data must be set before the call.
        for (Pair<X, Y> point : data) {
            if (point.getSecond() != null) {
                return true;
            }
        }
        return false;
    }
}
