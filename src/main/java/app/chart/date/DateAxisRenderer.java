/*
 * Draws date labels along a chart's horizontal axis. setChart must run first, because it creates
 * the centred paint that measure, prepare and drawScrolled all use. prepare fills ci.labels with
 * label text and x positions, and drawScrolled then paints them.
 */
package app.chart.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import chart.ChartComponent;
import chart.ChartInfo;
import chart.ChartView;
import chart.SeriesWindow;
import chart2.SeriesProvider;
import listeners.FloatPoint;
import pairs.Pair;

public final class DateAxisRenderer extends ChartComponent<Date, Float> {

    public Paint paint;
    public DateFormat labelFormat;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;

    public DateAxisRenderer(Context context) {
        super(context);
    }

    @Override
    public void update(ChartInfo<Date, Float> ci) {
    }

    @Override
    public FloatPoint measure(SeriesProvider<Date, Float> seriesProvider) {
        // Takes no width, only the height of one line of label text.
        return new FloatPoint(0, (int)paint.getTextSize());
    }

    @Override
    public void setChart(ChartView<Date, Float> view) {
        chart = view;
        paint = new Paint(view.getStyle().fontPaint);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void drawStatic(Canvas canvas, ChartInfo<Date, Float> ci) {
    }

    @Override
    public void prepare(ChartInfo<Date, Float> ci) {
        ChartInfo.Labels<Date> labels = ci.labels;

        // First series that has any data
        SeriesWindow window = null;
        for (SeriesWindow win : ci.series.windows)
            if (win.source.size() != 0) {
                window = win;
                break;
            }

        // The format is chosen once and then kept. A visible span under one day (86,400,000 ms)
        // uses timeFormat, and anything longer uses dateFormat.
        if (labelFormat == null) {
            Date first = (Date) window.source.get(window.offset).getFirst();
            Date last = (Date) window.source.get(window.lastIndex()).getFirst();
            long diff = Math.abs(last.getTime() - first.getTime());

            if (diff < 24 * 60 * 60 * 1000) {
                labelFormat = timeFormat;
            } else {
                labelFormat = dateFormat;
            }
        }

        final float w = paint.measureText(labelFormat.format(window.source.get(window.offset).getFirst()));
        // When component 2 is absent or hidden, the left padding grows to half the first label's
        // width, so that centred label is not clipped.
        if (chart.components[2] == null || !chart.components[2].isVisible()) {
            if (ci.padding.left < w / 2) ci.padding.left = (int)(w / 2);
        }

        // Example: a width of 1000, padding of 50 and 50, and a slotCount of 10 give a step of 900
        // / 9 = 100 pixels per slot.
        float step = (ci.area.width() - (ci.padding.left + ci.padding.right)) / (float)(ci.slotCount - 1);
        labels.spacing = step;

        if (ci.itemCount == 1)
            ci.padding.left = (int)(ci.area.width() * 0.5f);

        // Keep labels from overlapping by only placing every skip-th one
        float skipCount = w * 1.2f / step;
        // skip is the ceiling of skipCount, and at least 1. A 120-pixel label with a step of 100
        // gives 1.44, which rounds to 1, so skip becomes 2.
        int rounded = Math.round(skipCount);
        int skip = 1;
        if (rounded < skipCount) skip = rounded + 1;
        else if (rounded >= 1) skip = rounded;

        int last = window.lastIndex();
        int item = window.offset;
        // Places the item at window.offset on the padded left edge, measured from this component's
        // bounds.
        float offset = -(item * step) + (ci.area.left + ci.padding.left) - bounds.left;

        // Labels are also made for 20% of slotCount items on each side of the window, so items
        // just outside the view already have them.
        int extra = (int)(ci.slotCount * 0.2);
        for (int i = 0; i < window.source.size(); i++) {
            if (i >= item - extra && i <= last + extra) {
                Pair<Date, Float> point = window.source.get(i);

                String label = labelFormat.format(point.getFirst());
                labels.items.add(new ChartInfo.Label(point, i * step + offset, label));
            }

            // Counting from index 0 in steps of skip keeps the same items labelled however the
            // window scrolls.
            i += (skip - 1);
        }
    }

    @Override
    public void drawScrolled(Canvas canvas, ChartInfo<Date, Float> ci) {
        ChartInfo.Labels<Date> labels2 = ci.labels;
        int ascent = (int)paint.ascent();
        // A baseline at -ascent puts the top of the text at the component's top edge.
        for (ChartInfo.Label label : labels2.items)
            canvas.drawText(label.text, (int)label.position, -ascent, paint);
    }
}
