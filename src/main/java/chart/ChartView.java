/*
 * A custom view that renders a chart on a worker HandlerThread into an off-screen bitmap, which
 * onDraw then copies to the screen. scheduleRender posts render to the worker. render lays out
 * five components, builds or reuses a ChartInfo for the current SeriesProvider, updates the
 * components, draws them into a pooled bitmap and swaps that bitmap in under bitmapLock.
 * Navigation holds the scroll position. The scroller's handler runs fling, drag and zoom messages
 * on the same worker looper, and TouchController receives touches once chartInfo exists. Detaching
 * stops the worker and frees the bitmaps; attaching recreates whatever detaching cleared.
 */
package chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.R;
import chart2.SeriesProvider;
import com.google.android.play.core.appupdate.AppGlobals;
import listeners.FloatPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChartView<X, Y> extends View {

    /**
     * Reuses released frame bitmaps. obtain creates new bitmaps until at least 3 are queued, then
     * hands back the oldest one (first in, first out), or a new one if its size differs.
     */
    public final class BitmapPool {

        /**
         * Released bitmaps, oldest at index 0. Access is guarded by the pool's own monitor.
         */
        public ArrayList bitmaps;
        public Bitmap.Config config;

        public final void release(Bitmap bitmap) {
            synchronized (this) {
                bitmaps.add(bitmap);
            }
        }

        public final Bitmap obtain(int width, int height) {
            synchronized (this) {
                // No bitmap is reused until at least three released ones are queued.
                if (bitmaps.size() < 3)
                    return Bitmap.createBitmap(width, height, this.config);

                Bitmap bitmap = (Bitmap) bitmaps.remove(0);
                // A queued bitmap of the wrong size, e.g. after the view is resized, is recycled
                // and replaced rather than reused.
                if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                    bitmap.recycle();
                    return Bitmap.createBitmap(width, height, this.config);
                }
                // Clearing removes the previous frame so it cannot show through the new drawing.
                bitmap.eraseColor(0/*Color.TRANSPARENT*/);
                return bitmap;
            }
        }
    }

    public final class ChartStyle {

        public Paint gridPaint;
        public Paint targetLinePaint;
        public Paint pathPaint;
        public Paint fontPaint;
    }

    public final ChartStyle style;

    public final ScrollerHorizontal scrollerHorizontal;

    public final Runnable refreshTask = this::render;

    public final BitmapPool bitmapPool;

    public final ArrayList series = new ArrayList();

    public ChartInfo<X, Y> chartInfo;

    /**
     * Holds one ChartInfo per provider, looked up through the provider's equals and hashCode. On a
     * hit, render skips prepare and only calls update.
     */
    public final HashMap<SeriesProvider<X, Y>, ChartInfo<X, Y>> infoCache = new HashMap<>();

    /**
     * Layout slots by index: 0 is the top strip, 1 the bottom strip, 2 the left strip, 3 the right
     * strip, and 4 the plot area that receives the remaining space.
     */
    public final ChartComponent[] components = {
            new ChartComponent.ComponentImpl<X, Y>(),
            new ChartComponent.ComponentImpl<X, Y>(),
            new ChartComponent.ComponentImpl<X, Y>(),
            new ChartComponent.ComponentImpl<X, Y>(),
            new ChartComponent.ComponentImpl<X, Y>()
    };

    /**
     * The last finished frame. render replaces it on the worker thread and onDraw reads it on the
     * UI thread, so both access it under bitmapLock.
     */
    public Bitmap cachedBitmap;

    public final Object bitmapLock = new Object();

    public final Paint bitmapPaint = new Paint();

    public final Navigation navigation;

    public final ChartProperty chartProperty = new ChartProperty();

    public final TouchController touchController;

    public HandlerThread workerThread;

    public Handler workerHandler;


    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        BitmapPool pool = new BitmapPool();
        pool.bitmaps = new ArrayList();
        pool.config = Bitmap.Config.ARGB_8888;
        bitmapPool = pool;

        // The worker thread starts in the constructor. onAttachedToWindow creates a new one only
        // after onDetachedFromWindow has cleared this one.
        workerThread = new HandlerThread("ChartViewThread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        Navigation nav = new Navigation();
        nav.offset = 0.0F;
        nav.startIndex = 0;
        nav.visiblePoints = 6.0F;
        nav.chart = this;
        navigation = nav;

        ScrollerHorizontal scroller = new ScrollerHorizontal();
        scroller.chart = this;
        // The scroll handler uses the worker looper, so scroll messages and render run one after
        // another on the same thread.
        scroller.handler = scroller.new ScrollHandler(getLooper());
        scrollerHorizontal = scroller;

        ChartStyle chartStyle = new ChartStyle();
        Paint gridPaint = chartStyle.gridPaint = new Paint();
        Paint targetLinePaint = chartStyle.targetLinePaint = new Paint();
        Paint pathPaint = chartStyle.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint fontPaint = chartStyle.fontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartView);

        // The typeface is loaded once and shared between instances
        if (AppGlobals.chartTypeface == null) {
            AppGlobals.chartTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
        }
        Typeface robotoLight = AppGlobals.chartTypeface;
        pathPaint.setColor(0xFFCC1F1F);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // The values 4 and 18 are pixel fallbacks, used when the layout does not set these
        // attributes.
        pathPaint.setStrokeWidth(typedArray.getDimensionPixelSize(R.styleable.ChartView_pathWidth, 4));
        fontPaint.setColor(typedArray.getColor(R.styleable.ChartView_fontColor, 0xFFF0F0F0));
        fontPaint.setTextSize(typedArray.getDimensionPixelSize(R.styleable.ChartView_fontSize, 18));
        fontPaint.setTypeface(robotoLight);

        Paint fontWeekend = new Paint(fontPaint);
        fontWeekend.setTextAlign(Paint.Align.CENTER);
        fontWeekend.setTextSize(24);
        fontWeekend.setTypeface(robotoLight);

        gridPaint.setColor(typedArray.getColor(R.styleable.ChartView_gridColor, 0xF0606060));
        targetLinePaint.setColor(typedArray.getColor(R.styleable.ChartView_targetLineColor, 0xF0FF6060));
        targetLinePaint.setStrokeWidth(typedArray.getDimensionPixelSize(R.styleable.ChartView_targetLineWidth, 4));

        // This replaces the 6.0 set above whenever the attribute is present; otherwise the value
        // stays 6.
        navigation.visiblePoints = typedArray.getInt(R.styleable.ChartView_visiblePoints, 6);

        style = chartStyle;
        touchController = new TouchController(this);
    }

    public ChartInfo<X, Y> getChartInfo() {
        return chartInfo;
    }

    public Looper getLooper() {
        return workerThread.getLooper();
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public ScrollerHorizontal getScrollerHorizontal() {
        return scrollerHorizontal;
    }

    public List<Series<X, Y>> getSeries() {
        return series;
    }

    /**
     * Returns the length of the longest series, e.g. series of 10 and 25 points give 25. An empty
     * or null list gives 0.
     */
    public int getSeriesLength() {
        int seriesLength = 0;
        if (series != null && !series.isEmpty()) {
            for (Object aSeries : series) {
                Series<?, ?> s = (Series) aSeries;
                int size = s.data.size();
                if (size > seriesLength)
                    seriesLength = size;
            }
        }
        return seriesLength;
    }

    public ChartStyle getStyle() {
        return style;
    }

    public ChartProperty getChartProperty() {
        return chartProperty;
    }

    public TouchController getTouchController() {
        return touchController;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (workerThread == null) {
            workerThread = new HandlerThread("ChartViewThread");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        // onDetachedFromWindow nulls the handler. It is rebuilt on the looper of the worker
        // thread, which may have been recreated just above.
        if (scrollerHorizontal.handler == null) {
            scrollerHorizontal.handler = scrollerHorizontal.new ScrollHandler(scrollerHorizontal.chart.getLooper());
        }
        scheduleRender();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Pending scroll messages are removed before the handler is dropped, so a fling cannot
            // keep stepping after detach.
            scrollerHorizontal.cancelMessages();
            scrollerHorizontal.handler = null;

            if (workerHandler != null) {
                workerHandler.removeCallbacksAndMessages(null);
            }

            if (workerThread != null) {
                // quitSafely lets messages that are already due run and then ends the looper.
                // Clearing the field makes the next attach start a fresh thread.
                workerThread.quitSafely();
                workerThread = null;
            }

            if (cachedBitmap != null) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }

            // Uses the same monitor as obtain and release, so the pool cannot change while its
            // bitmaps are recycled.
            synchronized (bitmapPool) {
                for (Object obj : bitmapPool.bitmaps)
                    ((Bitmap) obj).recycle();

                bitmapPool.bitmaps.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The lock stops render from swapping the bitmap out and handing it back to the pool while
        // it is being drawn.
        synchronized (bitmapLock) {
            if (this.cachedBitmap != null) {
                canvas.drawBitmap(this.cachedBitmap, 0, 0, this.bitmapPaint);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every layout pass schedules a render, whether or not anything changed.
        scheduleRender();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        synchronized (ChartView.this) {
            // Touches are ignored (false is returned) until a render with data has set chartInfo.
            if (chartInfo != null)
                return this.touchController.handleTouchEvent(event);
        }
        return false;
    }

    public final void scheduleRender() {
        // Removing before posting merges repeated requests: several calls made before the worker
        // runs produce only one render.
        this.workerHandler.removeCallbacks(refreshTask);
        this.workerHandler.post(refreshTask);
    }

    public void render() {
        final int width = getWidth();
        final int height = getHeight();
        // These are the content edges inside the padding. Each strip placed below moves one edge
        // inward.
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int pr = width - getPaddingRight();
        int pb = height - getPaddingBottom();
        // A view of zero size renders nothing and leaves the current frame in place.
        if (width != 0 && height != 0) {
            SeriesProvider<X, Y> seriesProvider = new SeriesProvider<X, Y>(this);
            ChartComponent[] c = this.components;
            // Example: a 400x300 view with no padding, a top strip 20 high, a bottom strip 30
            // high, a left strip 50 wide and a right strip 0 wide leaves a plot area of (50, 20,
            // 400, 270).
            ChartComponent cm = c[0];
            if (cm.isVisible()) {
                FloatPoint sz = cm.measure(seriesProvider);
                cm.setBounds(pl, pt, pr, (int) (pt + sz.coordY));
                pt = (int) (pt + sz.coordY);
            }

            cm = c[1];
            if (cm.isVisible()) {
                FloatPoint sz = cm.measure(seriesProvider);
                cm.setBounds(pl, (int) (pb - sz.coordY), pr, pb);
                pb = (int) (pb - sz.coordY);
            }

            cm = c[2];
            if (cm.isVisible()) {
                FloatPoint sz = cm.measure(seriesProvider);
                cm.setBounds(pl, pt, (int) (pl + sz.coordX), pb);
                pl = (int) (pl + sz.coordX);
            }

            cm = c[3];
            if (cm.isVisible()) {
                FloatPoint sz = cm.measure(seriesProvider);
                cm.setBounds((int) (pr - sz.coordX), pt, pr, pb);
                pr = (int) (pr - sz.coordX);
            }

            cm = c[4];
            if (cm.isVisible()) {
                cm.setBounds(pl, pt, pr, pb);
            }

            // This stays null when no series has data, so the swap below clears the frame and
            // onDraw then draws nothing.
            Bitmap draw = null;

            int seriesLength = this.getSeriesLength();
            if (seriesLength > 0) {
                HashMap<SeriesProvider<X, Y>, ChartInfo<X, Y>> cached = this.infoCache;
                ChartInfo<X, Y> chartInfo = cached.get(seriesProvider);

                if (chartInfo == null) {
                    // A new ChartInfo takes the plot area's bounds. Visible components are
                    // prepared only here, once per provider.
                    chartInfo = new ChartInfo<>(this, seriesProvider, this.components[4].bounds);

                    for (ChartComponent cmpnt : this.components) {
                        if (cmpnt.isVisible()) {
                            cmpnt.prepare(chartInfo);
                        }
                    }

                    cached.put(seriesProvider, chartInfo);
                }

                for (ChartComponent cmpnt : this.components) {
                    if (cmpnt.isVisible()) {
                        cmpnt.update(chartInfo);
                    }
                }

                // Assigned before drawing, which lets onTouchEvent start passing touches to the
                // controller from this frame on.
                this.chartInfo = chartInfo;

                Bitmap bitmap = bitmapPool.obtain(width, height);
                Canvas canvas = new Canvas(bitmap);
                ChartInfo<X, Y> k = this.chartInfo;
                // The offset is read once so every scrollable component in this frame shifts by
                // the same amount.
                float a = this.navigation.offset;

                for (ChartComponent cmpnt : this.components) {
                    Rect bounds = cmpnt.bounds;
                    if (!bounds.isEmpty() && cmpnt.isVisible()) {
                        // Clipping and translating to the bounds lets each component draw in local
                        // coordinates starting at 0,0. restoreToCount undoes both steps.
                        int saveCount = canvas.save();
                        canvas.clipRect(bounds);
                        canvas.translate(bounds.left, bounds.top);
                        cmpnt.drawStatic(canvas, k);
                        // The static part is drawn before the scroll translation and the scrolled
                        // part after it.
                        if (cmpnt.scrollable) {
                            canvas.translate(a, 0.0F);
                        }
                        cmpnt.drawScrolled(canvas, k);
                        canvas.restoreToCount(saveCount);
                    }
                }

                draw = bitmap;
            }

            synchronized (bitmapLock) {
                if (this.cachedBitmap != null) {
                    // The previous frame goes back to the pool instead of being recycled.
                    bitmapPool.release(this.cachedBitmap);
                }

                this.cachedBitmap = draw;
            }

            // postInvalidate is used because render runs on the worker thread; the UI thread then
            // draws the new bitmap in onDraw.
            postInvalidate();
        }
    }

}
