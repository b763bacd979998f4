/*
 * Draws a scrolling line chart of Float values against dates by filling ChartView's components
 * array with a DateAxisRenderer and a LinePlot. LinePlot.update must run before drawing, because
 * it sets three things the other methods read. It writes the shared spacing into info.property. It
 * also sets min, max and hasValues, which y(), drawStatic and drawScrolled use. drawStatic paints
 * the fixed value grid, while drawScrolled places each series point by its index relative to the
 * window offset, using the same spacing the date axis uses.
 */
package com.drabedex.ui.chart.number;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import app.chart.date.DateAxisRenderer;
import chart.ChartComponent;
import chart.ChartInfo;
import chart.ChartView;
import chart.Series;
import chart.SeriesWindow;
import pairs.Pair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A chart of numbers over dates: the date axis along the bottom and, in the plot, grid lines with
 * their values and one line per visible series in its data's colour.
 */
public class NumberChartView extends ChartView<Date, Float> {

    /**
     * Scales the visible values to the plot's height and places point i of the window at
     * padding.left + (i - offset) * spacing, the positions the date axis labels.
     */
    public static final class LinePlot extends ChartComponent<Date, Float> {

        /**
         * Copied from the chart style's pathPaint in setChart; its colour is overwritten for each
         * series while drawing.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Smallest and largest non-null value among the visible series' windows, valid only while
         * hasValues is true; they are never reset, the first value found simply overwrites them.
         */
        public float min;
        public float max;
        /**
         * False when no visible series has a non-null value in its window; both draw methods then
         * draw nothing.
         */
        public boolean hasValues;

        public LinePlot(Context context) {
            super(context);
            scrollable = true;
        }

        @Override
        public void setChart(ChartView<Date, Float> chart) {
            super.setChart(chart);
            // paint.set copies the style's paint, so the chart must already have its style here,
            // and later changes to that style don't reach this plot.
            paint.set(chart.getStyle().pathPaint);
        }

        /** The visible values' range and the spacing that scrolling steps by. */
        @Override
        public void update(ChartInfo<Date, Float> info) {
            // Spreads slotCount points over the width between the paddings, the first at the left
            // padding and the last at the right one: width 1000, paddings 50 and 50 and 10 slots
            // give 900 / 9 = 100 px.
            info.property.spacing = (info.area.width() - info.padding.left - info.padding.right) / (float) (info.slotCount - 1);
            List<Series<Date, Float>> series = info.series.series;
            // Reset before scanning so min and max come from this window only, not from an earlier
            // one.
            hasValues = false;
            for (int i = 0; i < series.size(); i++) {
                if (series.get(i).visible) {
                    for (Pair<Date, Float> point : info.series.windows.get(i)) {
                        Float value = point.getSecond();
                        if (value != null) {
                            // The first value sets both bounds; later ones only widen them.
                            min = hasValues ? Math.min(min, value) : value;
                            max = hasValues ? Math.max(max, value) : value;
                            hasValues = true;
                        }
                    }
                }
            }
        }

        /**
         * Maps max to one text size below the top and min to one text size above the bottom,
         * leaving room for grid labels: height 200, text size 20, range 0 to 10 and value 5 give
         * 20 + 0.5 * 160 = 100. A flat range puts every value at mid height and avoids dividing by
         * zero.
         */
        public float y(float value) {
            float margin = chart.getStyle().fontPaint.getTextSize();
            float height = bounds.height() - 2 * margin;
            return max == min ? bounds.height() / 2f : margin + (max - value) / (max - min) * height;
        }

        @Override
        public void drawStatic(Canvas canvas, ChartInfo<Date, Float> info) {
            if (!hasValues) {
                return;
            }
            ChartView.ChartStyle style = chart.getStyle();
            for (int i = 0; i < 5; i++) {
                // Five lines at quarter steps from max down to min: the range 0 to 8 gives labels
                // 8, 6, 4, 2, 0.
                float value = max - (max - min) * i / 4;
                float y = y(value);
                canvas.drawLine(0, y, bounds.width(), y, style.gridPaint);
                // The label sits at the left edge, 2 px above its line.
                canvas.drawText(String.format(Locale.getDefault(), "%.1f", value), 0, y - 2, style.fontPaint);
                // With max equal to min all five lines would coincide, so only one is drawn.
                if (max == min) {
                    break;
                }
            }
        }

        @Override
        public void drawScrolled(Canvas canvas, ChartInfo<Date, Float> info) {
            if (!hasValues) {
                return;
            }
            List<Series<Date, Float>> series = info.series.series;
            float spacing = info.property.spacing;
            for (int i = 0; i < series.size(); i++) {
                Series<Date, Float> line = series.get(i);
                if (!line.visible) {
                    continue;
                }
                SeriesWindow<Date, Float> window = info.series.windows.get(i);
                paint.setColor(line.data.color);
                // A fresh path for each series, so each is stroked in its own colour.
                Path path = new Path();
                boolean drawing = false;
                // The window yields its points from the one before its offset on.
                int index = window.offset > 0 ? window.offset - 2 : window.offset - 1;
                // index starts one below the first yielded point. With a positive offset the first
                // point gets index offset - 1 and lies one spacing left of the padding, so the
                // line enters from the edge. With offset 0 the first point is index 0, at the left
                // padding.
                for (Pair<Date, Float> point : window) {
                    index++;
                    Float value = point.getSecond();
                    // A null value breaks the line: the next real value starts a new subpath with
                    // moveTo instead of joining across the gap.
                    if (value == null) {
                        drawing = false;
                        continue;
                    }
                    // Same placement that update's spacing assumes: offset 5, index 7, padding 50
                    // and spacing 100 give x = 250.
                    float x = info.padding.left + (index - window.offset) * spacing;
                    float y = y(value);
                    if (drawing) {
                        path.lineTo(x, y);
                    } else {
                        path.moveTo(x, y);
                        drawing = true;
                    }
                    // Each point also gets a dot whose radius is the stroke width.
                    canvas.drawCircle(x, y, paint.getStrokeWidth(), paint);
                }
                // The path is drawn once, after all of this series' points are collected.
                canvas.drawPath(path, paint);
            }
        }
    }

    public final DateAxisRenderer dateAxisX;

    public NumberChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The axis is kept in the field for getDateAxisX and also placed in the components array.
        dateAxisX = new DateAxisRenderer(context);
        // Used when the visible dates span less than a day.
        dateAxisX.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        dateAxisX.scrollable = true;
        components[1] = dateAxisX;
        // setChart runs after each component is placed; LinePlot's version reads the chart's
        // style.
        dateAxisX.setChart(this);
        components[4] = new LinePlot(context);
        components[4].setChart(this);
    }

    public DateAxisRenderer getDateAxisX() {
        return dateAxisX;
    }
}
