// Stand-in for the circleprogress library's arc (not served here): a 270-degree arc track with the
// progress (0-100) drawn over it, the progress and its suffix (default "%") in the middle, and the
// custom text, if set, in the arc's opening below.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private String suffixText = "%";
    private String customText;

    /**
     * Only the view attributes are passed on: the arc's own XML attributes (colours, stroke width,
     * max) are not read here, unlike the library.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    /**
     * Progress is clamped to 0-100 because this stub has no settable maximum, unlike the library's
     * arc, which has one.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    public void setCustomTextText(String customText) {
        this.customText = customText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        bounds.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        canvas.drawArc(bounds, 135, 270 * progress / 100f, false, arcPaint);
        textPaint.setTextSize(size / 5f);
        canvas.drawText(progress + suffixText, bounds.centerX(), bounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        if (customText != null) {
            textPaint.setTextSize(size / 10f);
            canvas.drawText(customText, bounds.centerX(), bounds.bottom - stroke, textPaint);
        }
    }
}
