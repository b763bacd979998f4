/*
 * Built once per window of the series. It copies the area, so later changes to the plot's bounds
 * do not move it, and it reads the slot and item counts from the provider at that moment. padding
 * starts as an empty Rect, labels with no items and spacing 0, and property with spacing 0.
 */
package chart;

import android.graphics.Rect;

import chart2.SeriesProvider;
import pairs.Pair;

import java.util.ArrayList;

/**
 * What the components share for one window of the series: the plot area (a copy of the plot's
 * bounds), the padding the axes ask for inside it, the slot and item counts, the axis labels and
 * the point spacing.
 */
public final class ChartInfo<X, Y> {

    public static final class Label {

        /**
         * A text for one data point, placed at the given position.
         */
        public final Pair<?, ?> point;
        public final float position;
        public final String text;

        public Label(Pair<?, ?> point, float position, String text) {
            this.point = point;
            this.position = position;
            this.text = text;
        }
    }

    public static final class Labels<X> {

        public final ArrayList<Label> items = new ArrayList<>();
        public float spacing;
    }

    public final SeriesProvider<X, Y> series;
    public final Rect area;
    public final Rect padding = new Rect();
    /** Points that fit across the area. */
    public final int slotCount;
    /** Points in the longest series. */
    public final int itemCount;
    public final Labels<X> labels = new Labels<>();
    public final ChartProperty property = new ChartProperty();

    public ChartInfo(ChartView<X, Y> chart, SeriesProvider<X, Y> series, Rect area) {
        this.series = series;
        // A copy, so changing the caller's Rect afterwards leaves this info unchanged.
        this.area = new Rect(area);
        // Read once; if the provider changes later, a new ChartInfo is needed to see the new
        // counts.
        this.slotCount = series.visiblePoints;
        this.itemCount = series.seriesLength;
    }
}
