/*
 * A composite chart component that passes chart attachment, preparation, updates, bounds and
 * measurement on to its child components. Every call except setChart skips invisible children.
 * Each visible child gets the group's full bounds, so children overlap, and the group's measured
 * size is the largest width and largest height among its visible children. Children draw through
 * drawStatic, because the group's own drawScrolled draws nothing. The children list must be
 * assigned before any of these calls, since none of them checks it for null.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;

import chart2.SeriesProvider;
import listeners.FloatPoint;

import java.util.ArrayList;

public final class ChartGroup extends ChartComponent {

    public ArrayList children;

    public ChartGroup(Context context) {
        super(context);
    }

    @Override
    public final void setChart(ChartView chart) {
        this.chart = chart;
        // A child that already has a chart keeps it; only children that are not yet attached take
        // this chart.
        for (Object child : children) {
            ChartComponent cm = (ChartComponent) child;
            if (cm.chart == null) {
                cm.setChart(chart);
            }
        }
    }

    @Override
    public final void update(ChartInfo info) {
        // A cached ChartInfo reaches this call on every render, so children are updated each frame
        // even when prepare is not called again.
        for (Object child : children) {
            ChartComponent cm = (ChartComponent) child;
            if (cm.isVisible()) {
                cm.update(info);
            }
        }
    }

    @Override
    public final void drawScrolled(Canvas canvas, ChartInfo info) {
        // Do nothing
    }

    @Override
    public final void prepare(ChartInfo info) {
        for (Object child : children) {
            ChartComponent cm = (ChartComponent) child;
            if (cm.isVisible()) {
                cm.prepare(info);
            }
        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Children are not laid out inside the group; each one receives the same rectangle as the
        // group.
        super.setBounds(left, top, right, bottom);

        for (Object child : children) {
            ChartComponent cm = (ChartComponent) child;
            if (cm.isVisible()) {
                cm.setBounds(left, top, right, bottom);
            }
        }
    }

    @Override
    public final FloatPoint measure(SeriesProvider provider) {
        // Each axis is taken separately, e.g. children measuring (10, 40) and (30, 20) give (30,
        // 40).
        FloatPoint sz = new FloatPoint();
        for (Object child : children) {
            ChartComponent cm = (ChartComponent) child;
            if (cm.isVisible()) {
                FloatPoint point = cm.measure(provider);
                if (point.coordX > sz.coordX) {
                    sz.coordX = point.coordX;
                }
                if (point.coordY > sz.coordY) {
                    sz.coordY = point.coordY;
                }
            }
        }
        return sz;
    }

    @Override
    public final void drawStatic(Canvas canvas, ChartInfo info) {
        // The offset is read once so every scrollable child in this pass shifts by the same
        // amount.
        float offset = chart.getNavigation().offset;
        ArrayList children = this.children;

        for (Object child : children) {
            ChartComponent cm = (ChartComponent) child;
            if (cm.isVisible()) {
                // Saving and restoring around each child stops one child's translation from
                // carrying into the next child's drawing.
                canvas.save();
                cm.drawStatic(canvas, info);
                if (cm.scrollable) {
                    canvas.translate(offset, 0.0F);
                }
                cm.drawScrolled(canvas, info);
                canvas.restore();
            }
        }
    }

    public final void addChild(ChartComponent component) {
        ChartView chart = this.chart;
        // If the group is not attached yet, the child gets the chart later, when setChart runs on
        // the group.
        if (chart != null) {
            component.setChart(chart);
        }
        this.children.add(component);
    }

}
