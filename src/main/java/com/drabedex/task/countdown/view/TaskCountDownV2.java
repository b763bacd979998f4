/*
 * Draws a circular progress ring with centred text, and steps the drawn value toward a target
 * across frames. setValues and setProgress jump straight to a new value, cancel any pending
 * animation frame and request a redraw. setValues also rebuilds the "value/max" text from seconds,
 * unless custom text is on. onDraw reads only maxValue, shownValue and the text fields, so callers
 * update those before the redraw is triggered.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.time.Duration;

/**
 * A ring that fills as value goes from 0 to maxValue, with "value/max" in its middle, or a big and
 * a small custom text. A change of value is animated: animationRunnable moves the shown value by
 * step every frameDelay ms (the break screen sets those).
 */
public class TaskCountDownV2 extends View {
    public int value;
    public int maxValue;
    public int previousValue;
    /** The value the ring shows now, on its way from previousValue to value. */
    public float shownValue;
    public float step;
    public int frameDelay = 24;
    public int animationDuration = 480;
    public boolean customText;
    public String valueText = "";
    public String maxText = "";
    public String displayText = "";
    public String smallText = "";
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringBounds = new RectF();

    public final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            shownValue += step;
            // The frame that reaches or passes value snaps to it exactly and schedules no further
            // frame, and a zero step stops at once because it would never move. Example:
            // shownValue 0, step 3 and value 10 give 3, 6, 9, then 12, which is clamped to 10.
            if (step == 0 || (step > 0 ? shownValue >= value : shownValue <= value)) {
                shownValue = value;
            } else {
                postDelayed(this, frameDelay);
            }
            invalidate();
        }
    };

    public TaskCountDownV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are in dp times density, giving pixels; for example, the 8 dp stroke is 16
        // px at density 2.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(Color.rgb(0x55, 0x55, 0x55));
        // Copying after ringPaint is configured gives the arc the same stroke style and width, so
        // only its colour differs.
        progressPaint.set(ringPaint);
        progressPaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        bigTextPaint.setTextAlign(Paint.Align.CENTER);
        bigTextPaint.setColor(Color.WHITE);
        bigTextPaint.setTextSize(40 * density);
        // Copying gives the small text the same alignment and colour, so only its size changes.
        smallTextPaint.set(bigTextPaint);
        smallTextPaint.setTextSize(18 * density);
    }

    /** Shows value of max at once. */
    public void setValues(int value, int max) {
        // Cancelling a pending frame stops a running animation from pulling shownValue away from
        // the value just set.
        removeCallbacks(animationRunnable);
        this.value = value;
        previousValue = value;
        shownValue = value;
        maxValue = max;
        // With custom text on, the texts from setBigText and setSmallText stay and only the ring
        // moves.
        if (!customText) {
            valueText = Duration.formatSeconds(value);
            maxText = Duration.formatSeconds(max);
            displayText = valueText + "/" + maxText;
        }
        invalidate();
    }

    /** The ring at position of max, without text. */
    public void setProgress(int position, int max) {
        removeCallbacks(animationRunnable);
        value = position;
        previousValue = position;
        shownValue = position;
        maxValue = max;
        invalidate();
    }

    /**
     * Turning custom text off does not rebuild displayText; it is rebuilt on the next setValues.
     */
    public void setUseCustomText(boolean customText) {
        this.customText = customText;
        invalidate();
    }

    public void setBigText(String text) {
        displayText = text;
        invalidate();
    }

    public void setSmallText(String text) {
        smallText = text;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The ring sits in a centred square of the smaller side, pulled in by one stroke width so
        // the stroke stays inside the view. Example: a 300x200 view with a 16 px stroke gives
        // bounds 66,16 to 234,184.
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        ringBounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawOval(ringBounds, ringPaint);
        // The arc is skipped when maxValue is 0 or less, which avoids dividing by zero. It starts
        // at -90 degrees (the top) and sweeps clockwise, so 30 of 120 sweeps 90 degrees.
        if (maxValue > 0)
            canvas.drawArc(ringBounds, -90, 360f * shownValue / maxValue, false, progressPaint);
        // ascent is negative, so subtracting half of ascent+descent moves the baseline down until
        // the glyphs are vertically centred.
        float centerY = getHeight() / 2f - (bigTextPaint.ascent() + bigTextPaint.descent()) / 2;
        canvas.drawText(displayText, getWidth() / 2f, centerY, bigTextPaint);
        // The small line goes 1.5 of its own text sizes below the big text's baseline.
        if (customText)
            canvas.drawText(smallText, getWidth() / 2f, centerY + smallTextPaint.getTextSize() * 1.5f, smallTextPaint);
    }
}
