/*
 * Holds a chart's horizontal scroll state: startIndex is the first visible point, visiblePoints is
 * how many points fit, and offset is a pixel shift smaller than one point spacing. scroll adds a
 * pixel delta to offset, turns whole multiples of the spacing into index shifts and schedules a
 * render.
 */
package chart;

public final class Navigation {

    public float offset;
    public int startIndex;
    public float visiblePoints;
    public ChartView<?, ?> chart;

    public final boolean hasMore() {
        // Example: start 10 with 6 visible points in a 20-point series gives 16 < 20, so this is
        // true.
        return startIndex + visiblePoints < this.chart.getSeriesLength();
    }

    public final void shift(final int i) {
        // A positive i moves toward index 0.
        startIndex -= i;

        if (startIndex < 0) {
            startIndex = 0;

        } else if (startIndex + visiblePoints >= chart.getSeriesLength()) {
            // Example: 20 points, 6 visible and start 15 clamp to 14.
            startIndex = chart.getSeriesLength() - (int) visiblePoints;
        }
    }

    public final boolean scroll(float f) {
        final ChartView<?, ?> chart = this.chart;
        final ChartInfo<?, ?> chartInfo = chart.getChartInfo();

        if (chartInfo == null) {
            return false;
        }

        // Negative deltas scroll only while hasMore is true, and positive deltas only while
        // startIndex is above 0.
        if (f < 0 && hasMore() || f > 0 && startIndex > 0) {
            int shift;
            double blockSize = chartInfo.property.spacing;
            float offset = this.offset + f;
            // Example: spacing 40, offset 30 and f 70 give 100, so shift is 2, offset becomes 20
            // and startIndex drops by 2.
            shift = (int) (offset / blockSize);
            if (shift == 0) {
                this.offset = offset;
            } else {
                this.offset = (float) (offset - shift * blockSize);
                this.shift(shift);
            }

            boolean result = (f < 0 && hasMore()) || (f > 0 && startIndex > 0);

            // On reaching an edge the offset is reset so the points line up, and false is
            // returned.
            if (!result) {
                this.offset = 0;
            }

            chart.scheduleRender();
            return result;
        }

        return false;
    }

}
