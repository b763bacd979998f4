/*
 * Lays out and draws a chart built from five slot elements that surround a center area, and shares
 * one ChartInfo among the visible elements. layoutElements measures the top, bottom, left and
 * right elements in that order, with each one shrinking the rectangle left for the next, and gives
 * the remainder to the center. It then looks up or builds a ChartInfo under a ChartCacheKey made
 * from this view and pushes it to every visible element. onDraw clips and translates the canvas to
 * each element's bounds, and touches reach the touch controller only after a ChartInfo has been
 * published.
 */
package com.drabedex.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drabedex.ui.chart.data.SeriesSource;
import com.drabedex.ui.chart.util.ChartCacheKey;
import com.drabedex.ui.chart.util.ChartFonts;
import com.drabedex.utils.ElementSize;
import com.drabedex.utils.res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChartView<X, Y> extends View {
    private Style style;

    /**
     * Every slot starts filled with a default element, so layout and drawing never meet a null
     * slot; the array index is the slot number minus one.
     */
    private ChartElement[] elements = new ChartElement[]{new ChartElement.DefaultChartElement<X, Y>(),
            new ChartElement.DefaultChartElement<X, Y>(),
            new ChartElement.DefaultChartElement<X, Y>(),
            new ChartElement.DefaultChartElement<X, Y>(),
            new ChartElement.DefaultChartElement<X, Y>()};
    private List<ChartSeries<X, Y>> series;
    HashMap<ChartCacheKey<X, Y>, ChartInfo<X, Y>> infoCache;

    private final ChartNavigation navigation;
    private final ChartScroller scrollerHorizontal;
    private ChartInfo<X, Y> chartInfo;
    private ChartTouchController touchController;

    public ChartView(Context context, AttributeSet set) {
        super(context, set);
        series = new ArrayList<ChartSeries<X, Y>>();
        infoCache = new HashMap<ChartCacheKey<X, Y>, ChartInfo<X, Y>>();
        navigation = new ChartNavigation(this);
        scrollerHorizontal = new ChartScroller(this);
        style = new Style(context, set);

        touchController = new ChartTouchController(this);
    }

    /**
     * Slots are 1-based as in ChartSlot, so a slot outside 1..5 throws
     * ArrayIndexOutOfBoundsException; the element is stored before it is attached to this view.
     */
    public final void setElement(ChartElement c, int slot) {
        elements[slot - 1] = c;
        c.attach(this);
    }

    public Style getStyle() {
        return style;
    }

    public ChartScroller getScrollerHorizontal() {
        return scrollerHorizontal;
    }

    public List<ChartSeries<X, Y>> getSeries() {
        return series;
    }

    public ChartTouchController getTouchController() {
        return touchController;
    }

    public ChartNavigation getNavigation() {
        return navigation;
    }

    /**
     * Only the first series is consulted, and the result is 0 when there is no series.
     */
    public int getSeriesLength() {
        int s = 0;
        if (series != null && !series.isEmpty())
            s = series.get(0).getLength();
        return s;
    }

    public final ChartSeries<X, Y> addSeries(SeriesSource<X, Y> seriesSource) {
        ChartSeries<X, Y> seriesV3 = new ChartSeries<X, Y>(seriesSource, this);
        series.add(seriesV3);
        return seriesV3;
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent ev) {
        // Touches are ignored until layoutElements has set chartInfo, which needs a non-zero size
        // and a non-empty first series.
        return (chartInfo == null) ? false : touchController.handleTouch(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The info and the offset are read once, so every element in this pass draws against the
        // same values.
        final ChartInfo<X, Y> info = chartInfo;
        final float absoluteOffset = navigation.offset;
        for (ChartElement c : elements) {
            Rect bounds = c.bounds;
            // Elements with empty bounds, such as those never laid out because they were hidden,
            // are skipped.
            if (bounds.isEmpty() || !c.isVisible())
                continue;

            canvas.save();
            canvas.clipRect(bounds);
            canvas.translate(bounds.left, bounds.top);
            c.drawBackground(canvas, info);
            // The background is drawn unshifted and only the foreground of translated elements
            // moves by the navigation offset, so scrolled content slides over a fixed background.
            if (c.translated)
                canvas.translate(absoluteOffset, 0);
            c.drawForeground(canvas, info);
            // Restoring drops this element's clip and translations before the next element is
            // drawn.
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutElements();
    }

    public final ChartElement getElement(int slot) {
        return elements[slot - 1];
    }

    public final void refresh() {
        layoutElements();
        // postInvalidate schedules the redraw through the view's message queue, so it may be
        // called off the UI thread.
        postInvalidate();
    }

    public void layoutElements() {
        int w = getWidth();
        int h = getHeight();

        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int pr = getPaddingRight();
        int pb = getPaddingBottom();

        int r = w - pr;
        int b = h - pb;

        // Nothing is laid out while the view has no size.
        if (w == 0 || h == 0)
            return;

        ChartCacheKey<X, Y> key = new ChartCacheKey<X, Y>(this);

        ChartElement element;
        ElementSize size;

        // TOP ELEMENT
        element = getElement(ChartSlot.TOP);
        // The top element spans the full padded width and pushes pt down; with zero padding and a
        // height of 40, it gets 0..40 and pt becomes 40.
        if (element.isVisible()) {
            size = element.measure(key);
            element.layout(pl, pt, r, (int) (pt + size.height));
            pt = (int) (pt + size.height);
        }

        // BOTTOM ELEMENT
        element = getElement(ChartSlot.BOTTOM);
        if (element.isVisible()) {
            size = element.measure(key);
            // The bottom element takes its height off the bottom edge; in a 400-pixel view a
            // height of 30 gives 370..400 and b becomes 370.
            element.layout(pl, (int) (b - size.height), r, b);
            b = (int) (b - size.height);
        }

        // LEFT ELEMENT
        element = getElement(ChartSlot.LEFT);
        if (element.isVisible()) {
            size = element.measure(key);
            // Left and right are placed after top and bottom, so they span only the band between
            // them, for example 40..370.
            element.layout(pl, pt, (int) (pl + size.width), b);
            pl = (int) (pl + size.width);
        }

        // RIGHT ELEMENT
        element = getElement(ChartSlot.RIGHT);
        if (element.isVisible()) {
            size = element.measure(key);
            element.layout((int) (r - size.width), pt, r, b);
            r = (int) (r - size.width);
        }

        // CENTER ELEMENT
        element = getElement(ChartSlot.CENTER);
        if (element.isVisible()) {
            // The center is not measured and takes whatever rectangle remains.
            element.layout(pl, pt, r, b);
        }

        // Without data no ChartInfo is built, and chartInfo keeps its previous value.
        if (getSeriesLength() == 0)
            return;

        ChartInfo<X, Y> info = infoCache.get(key);

        // setInfo runs only when a new info is built and cached, while update below runs on every
        // layout, with cached or new info.
        if (info == null) {
            // The info is built from the center element's bounds, which were set just above.
            info = new ChartInfo<X, Y>(this, key, getElement(ChartSlot.CENTER).bounds);
            for (ChartElement c : elements) {
                if (c.isVisible()) {
                    c.setInfo(info);
                }
            }

            infoCache.put(key, info);
        }

        for (ChartElement c : elements) {
            if (c.isVisible()) {
                c.update(info);
            }
        }

        // Published last, so onDraw and onTouchEvent see the info only after the elements have
        // been updated with it.
        chartInfo = info;
    }

    public ChartInfo<X, Y> getChartInfo() {
        return chartInfo;
    }

    /**
     * Slot numbers 1..5 map to element array indices 0..4.
     */
    public static final class ChartSlot {
        public static final int TOP = 1;

        public static final int BOTTOM = 2;

        public static final int LEFT = 3;

        public static final int RIGHT = 4;

        /**
         * Will fill total width and height left after measuring other elements.
         */
        public static final int CENTER = 5;

        private static final int[] VALUES = new int[]{TOP, BOTTOM, LEFT, RIGHT, CENTER};

        private ChartSlot() {
        }
    }

    /**
     * Style is an inner class because its constructor writes navigation.visiblePoints of the
     * enclosing view, so it must be built after navigation, as the ChartView constructor does.
     */
    public final class Style {
        Context context;

        Paint gridPaint = new Paint();
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint labelPaint;

        public Style(Context context, AttributeSet set) {
            this.context = context;
            TypedArray typedArray = this.context.obtainStyledAttributes(set, R.styleable.ChartView);
            // The typeface is loaded from assets once and shared through a static field by every
            // later Style.
            if (ChartFonts.typeface == null)
                ChartFonts.typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");

            Typeface typeface = ChartFonts.typeface;

            linePaint.setColor(0xffcc1f1f);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeJoin(Paint.Join.ROUND);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            // The line width comes from the pathWidth attribute, defaulting to 2 pixels.
            int w = typedArray.getDimensionPixelSize(R.styleable.ChartView_pathWidth, 2);
            linePaint.setStrokeWidth(w);

            textPaint.setColor(typedArray.getColor(R.styleable.ChartView_fontColor, 0xfff0f0f0));
            textPaint.setTextSize(typedArray.getDimensionPixelSize(R.styleable.ChartView_fontSize, 18));
            textPaint.setTypeface(typeface);


            // The label paint copies the text paint's color and size, then switches to centered
            // text at a fixed 24 pixels.
            labelPaint = new Paint(textPaint);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setTextSize(24f);
            labelPaint.setTypeface(typeface);

            gridPaint.setColor(typedArray.getColor(R.styleable.ChartView_gridColor, 0xf0606060));

            // The number of visible points defaults to 6 when the attribute is absent.
            navigation.visiblePoints = typedArray.getInt(R.styleable.ChartView_visiblePoints, 6);
        }
    }
}
