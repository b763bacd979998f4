/*
 * Base for chart parts. Every step is a no-op by default, so a subclass overrides only the steps
 * it needs. The chart sets itself with setChart and reads the size from measure before it assigns
 * bounds. The bounds Rect is filled in place and never replaced. visible and scrollable are plain
 * fields the chart reads to decide whether to measure or draw the part and whether to shift it.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import chart2.SeriesProvider;
import listeners.FloatPoint;

/**
 * A part of a chart in one of its slots. The chart measures it, gives it bounds, prepares it once
 * per ChartInfo, updates it on every render and has it draw in its own coordinates: drawStatic
 * fixed, drawScrolled shifted by the scroll offset when scrollable.
 */
public abstract class ChartComponent<X, Y> {

    /**
     * The empty slot: hidden, so the chart neither measures nor draws it.
     */
    public static final class ComponentImpl<X, Y> extends ChartComponent<X, Y> {

        public ComponentImpl() {
            // Passes no context; the base constructor does not use it.
            super(null);
            visible = false;
        }
    }

    /**
     * Filled in place by setBounds, so the same Rect object lasts as long as the component.
     */
    public final Rect bounds = new Rect();
    public ChartView<X, Y> chart;
    public boolean visible = true;
    public boolean scrollable;

    public ChartComponent(Context context) {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setChart(ChartView<X, Y> chart) {
        this.chart = chart;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    /**
     * Returns a new FloatPoint with its default values on each call, so a part that does not
     * override measure asks for no size of its own.
     */
    public FloatPoint measure(SeriesProvider<X, Y> provider) {
        return new FloatPoint();
    }

    public void prepare(ChartInfo<X, Y> info) {
    }

    public void update(ChartInfo<X, Y> info) {
    }

    public void drawStatic(Canvas canvas, ChartInfo<X, Y> info) {
    }

    public void drawScrolled(Canvas canvas, ChartInfo<X, Y> info) {
    }
}
