/*
 * Custom Android view that draws a circular countdown: a background circle, a progress circle
 * clipped to a pie wedge proportional to position/maxPosition, a dot bitmap rotated by the same
 * angle, and two centered lines of text. setProgress stores the values, refreshes both texts
 * through TimeFormat unless custom text is on, and invalidates so draw runs again. The view's size
 * is always the background drawable's intrinsic size. The drawables and bitmap are released on
 * detach and rebuilt on attach from the stored resource ids.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.drabedex.task.countdown.AppResources.Styleable;
import com.drabedex.utils.system.android.font.FontProvider;
import com.drabedex.utils.time.TimeFormat;

/**
 * Drawing the counter.
 */
public class TaskCountDown extends View {

    private Drawable circleBackground, circleProgress;
    private Bitmap dotBitmap;
    /**
     * Kept so onAttachedToWindow can reload the drawables and bitmap after onDetachedFromWindow
     * has nulled them.
     */
    private int dotId, circleBackgroundId, circleProgressId;
    /**
     * Only textPaint is created here; the other two paints are built in the constructor. textPaint
     * draws the dot bitmap, and its filter flag smooths the rotated image.
     */
    private Paint bigTextPaint, smallTextPaint, textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int position;
    private int maxPosition;
    public boolean isDrawEnabled;
    /**
     * Scales the sweep of both the wedge and the dot; at 1, a full position equals 360 degrees.
     */
    private int sweepMultiplier = 1;
    /**
     * When true, setProgress leaves bigText and smallText as set through their setters.
     */
    private boolean useCustomText = false;
    private String smallText = "", bigText = "";

    public TaskCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TaskCountDown);

        int textColor = a.getColor(Styleable.TaskCountDown_textColor, Color.BLACK);
        textPaint.setColor(textColor);

        circleBackground = a.getDrawable(Styleable.TaskCountDown_circleBackground);
        circleProgress = a.getDrawable(Styleable.TaskCountDown_circleProgress);
        circleBackgroundId = a.getResourceId(Styleable.TaskCountDown_circleBackground, 0);
        circleProgressId = a.getResourceId(Styleable.TaskCountDown_circleProgress, 0);
        dotId = a.getResourceId(Styleable.TaskCountDown_circleDot, 0);
        dotBitmap = BitmapFactory.decodeResource(context.getResources(), dotId);

        // Bounds start at the top-left corner, so both circles draw from the canvas origin at
        // their intrinsic size.
        circleBackground.setBounds(0, 0, circleBackground.getIntrinsicWidth(), circleBackground.getIntrinsicHeight());
        circleProgress.setBounds(0, 0, circleProgress.getIntrinsicWidth(), circleProgress.getIntrinsicHeight());

        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fallback sizes of 44 and 26 are used only when the attribute is absent.
        bigTextPaint.setTextSize(a.getDimension(Styleable.TaskCountDown_bigTextHeight, 44));
        bigTextPaint.setColor(textColor);
        bigTextPaint.setTextAlign(Paint.Align.CENTER);

        // If the font cannot be loaded, the paint keeps its default typeface.
        try {
            bigTextPaint.setTypeface(FontProvider.getTypeface(context));
        } catch (Exception e) {
            // Ignore.
        }

        // The copy takes the color, center alignment and anti-aliasing of the big paint, so only
        // the size and typeface are set afterwards.
        smallTextPaint = new Paint(bigTextPaint);
        smallTextPaint.setTextSize(a.getDimension(Styleable.TaskCountDown_smallTextHeight, 26));
        try {
            smallTextPaint.setTypeface(FontProvider.getTypeface(context));
        } catch (Exception e) {
            // Ignore.
        }

        isDrawEnabled = true;
        // Software rendering handles the path clip that draw applies to the progress circle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Exception caught and ignore.
            try {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Update current progress. Invalidate view.
     *
     * @param position Progress position.
     * @param maxPos   Progress max position.
     */
    public final void setProgress(final int position, final int maxPos) {
        // For example, position 30 with maxPos 120 gives a 90 degree wedge and a dot turned a
        // quarter circle.
        this.position = position;
        this.maxPosition = maxPos;

        if (!useCustomText) {
            bigText = TimeFormat.format(this.position);
            smallText = TimeFormat.format(maxPosition);
        }

        invalidate();
    }

    /**
     * @return Progress position.
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * Get progress max position.
     */
    public int getMaxPosition() {
        return this.maxPosition;
    }

    /**
     * Set new text in big text.
     */
    public void setBigText(String text) {
        // Nothing is invalidated here, so the text shows on the next redraw, and setProgress
        // overwrites it unless useCustomText is true.
        bigText = text;
    }

    /**
     * Set new text in small text.
     */
    public void setSmallText(String text) {
        smallText = text;
    }

    /**
     * Set drawing custom text.
     */
    public void setUseCustomText(boolean isCustomText) {
        useCustomText = isCustomText;
    }

    /**
     * Drawing progress on screen.
     *
     * @param canvas The canvas on which the background will be drawn
     */
    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);

        if (isDrawEnabled) {
            circleBackground.draw(canvas);

            // The save/restore pair limits the clip to the progress drawable, so the dot and the
            // text are drawn unclipped.
            canvas.save();
            // At full progress no clip is applied and the whole progress circle is drawn.
            if (position != maxPosition) {
                Path circlePath = new Path();
                // The path runs from the circle's center up to 12 o'clock, then arcs clockwise
                // from -90 degrees; arcTo joins the arc with a line and the clip closes the shape.
                // At 30 of 120 the wedge spans 12 to 3 o'clock.
                circlePath.moveTo(circleProgress.getMinimumWidth() / 2f, circleProgress.getMinimumHeight() / 2f);
                circlePath.lineTo(circleProgress.getMinimumWidth() / 2f, 0);
                RectF rectF = new RectF(0, 0, circleProgress.getMinimumWidth(), circleProgress.getMinimumHeight());
                circlePath.arcTo(rectF, -90, ((float) position / maxPosition) * 360 * sweepMultiplier);
                canvas.clipPath(circlePath);
            }

            circleProgress.draw(canvas);
            canvas.restore();

            Matrix matrix = new Matrix();
            // The pivot is the bitmap's own center, and the bitmap sits at the canvas origin, so
            // it turns around the circle's center only when the two centers coincide.
            matrix.postRotate(((float) position / maxPosition) * 360 * sweepMultiplier, dotBitmap.getWidth() / 2f, dotBitmap.getHeight() / 2f);
            canvas.drawBitmap(dotBitmap, matrix, textPaint);
        }

        // The text is skipped in the layout editor preview.
        if (!isInEditMode()) {
            // The big baseline sits at half the height plus the font descent, and the small line
            // is one text size lower. Horizontal centering comes from the paints' CENTER
            // alignment.
            float textYBig = getHeight() * 0.5f + bigTextPaint.getFontMetrics().descent;
            canvas.drawText(bigText, getWidth() * 0.5f, textYBig, bigTextPaint);
            canvas.drawText(smallText, getWidth() * 0.5f, textYBig + smallTextPaint.getTextSize(), smallTextPaint);
        }
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return circleBackground.getIntrinsicHeight();
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return circleBackground.getIntrinsicWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored.
        setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bitmap is decoded again after a detach has recycled it.
        if (dotBitmap == null)
            dotBitmap = BitmapFactory.decodeResource(getContext().getResources(), dotId);

        if (circleBackground == null) {
            circleBackground = getContext().getResources().getDrawable(circleBackgroundId);
            circleBackground.setBounds(0, 0, circleBackground.getIntrinsicWidth(), circleBackground.getIntrinsicHeight());
        }

        if (circleProgress == null) {
            circleProgress = getContext().getResources().getDrawable(circleProgressId);
            circleProgress.setBounds(0, 0, circleProgress.getIntrinsicWidth(), circleProgress.getIntrinsicHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After recycle the pixels cannot be drawn again, so the reference is cleared for
        // onAttachedToWindow to decode a new one.
        if (dotBitmap != null)
            dotBitmap.recycle();

        dotBitmap = null;

        // Clearing the callback drops the drawable's link back to this view before it is released.
        if (circleBackground != null)
            circleBackground.setCallback(null);

        circleBackground = null;

        if (circleProgress != null)
            circleProgress.setCallback(null);

        circleProgress = null;
    }

    /**
     * @return Position and max position as time text, separated by "/".
     */
    public String getTime() {
        // The text is always built from the stored values, whatever custom text is set.
        return TimeFormat.format(position) + "/" + TimeFormat.format(maxPosition);
    }
}
