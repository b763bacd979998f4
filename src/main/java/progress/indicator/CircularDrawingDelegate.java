/*
 * Draws a circular progress indicator. prepareCanvas moves the canvas origin to the circle's
 * center, scales the canvas to the bounds and rotates it so that angle 0 points up. prepareCanvas
 * must run before drawTrack and drawIndicator, because it sets the stroke width, cap radius, arc
 * radius and direction that they use. Positions are fractions of a full turn.
 */
package progress.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.notification.compat.AppUtils;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

/**
 * Draws a circular progress indicator.
 */
public final class CircularDrawingDelegate extends DrawingDelegate<CircularProgressIndicatorSpec> {

    // Arc specs.
    public float strokeWidth;
    /**
     * Half-height of the rounded end caps, scaled in the same way as the stroke width.
     */
    public float capRadius;
    /**
     * Radius to the middle of the stroke, so at full thickness the stroke's outer edge lies at
     * indicatorSize / 2.
     */
    public float arcRadius;

    // -1 is counter clockwise and 1 is clockwise
    public int direction = 1;

    public CircularDrawingDelegate(CircularProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public void prepareCanvas(
        Canvas canvas, Rect bounds, float trackThicknessFraction) {
        // Computes the bounds size and content padding.
        int totalWidth = bounds.width();
        int totalHeight = bounds.height();
        int totalSize = getSize();
        // Scales from the preferred size to the actual bounds; for example, a 48 px size drawn
        // into 96 px bounds gives a scale of 2.
        float scaleX = (float) totalWidth / totalSize;
        float scaleY = (float) totalHeight / totalSize;
        float contentRadius = spec.indicatorSize / 2f + spec.indicatorInset;

        // Moves the canvas origin to circular progress indicator's center.
        canvas.translate(
            bounds.left + contentRadius * scaleX, bounds.top + contentRadius * scaleY);
        // Scales and rotates the canvas.
        canvas.scale(scaleX, scaleY);
        canvas.rotate(-90f);
        // Clips the canvas so that we don't draw outside of the bounds.
        canvas.clipRect(-contentRadius, -contentRadius, contentRadius, contentRadius);

        // Direction 0 maps to clockwise; any other value reverses the sweep.
        direction = spec.indicatorDirection == 0
            ? 1
            : -1;

        strokeWidth = spec.trackThickness * trackThicknessFraction;
        capRadius = (spec.trackCornerRadius * trackThicknessFraction);

        arcRadius =
            (spec.indicatorSize - spec.trackThickness) / 2f;
        // During show behavior 2 or hide behavior 1, the outer edge of the thinning stroke stays
        // fixed: with size 40, thickness 4 and fraction 0.5, radius 18 becomes 19 with stroke 2,
        // so the outer edge stays at 20. The opposite cases keep the inner edge fixed.
        if ((drawable.isShowing() && spec.showAnimationBehavior == 2)
            || (drawable.isHiding() && spec.hideAnimationBehavior == 1)) {
            arcRadius += (spec.trackThickness * (1 - trackThicknessFraction)) / 2;
        } else if ((drawable.isShowing() && spec.showAnimationBehavior == 1)
            || (drawable.isHiding() && spec.hideAnimationBehavior == 2)) {
            arcRadius -= (spec.trackThickness * (1 - trackThicknessFraction)) / 2;
        }
    }

    @Override
    public void drawIndicator(
        Canvas canvas,
        Paint paint,
        float startFraction,
        float endFraction,
        int color) {
        // Equal fractions mean an empty arc, so nothing is drawn.
        if (startFraction == endFraction) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        float startAngle = 360f * startFraction * direction;
        // An end below the start wraps past a full turn; for example, start 0.8 and end 0.1 sweep
        // 0.3 of a turn, which is 108 degrees.
        float sweepAngle =
            360f * (endFraction >= startFraction ? endFraction - startFraction : endFraction + 1 - startFraction) * direction;

        RectF arcRect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
        canvas.drawArc(arcRect, startAngle, sweepAngle, /* useCenter= */ false, paint);

        // Caps are skipped for a full ring, which has no visible ends.
        if (capRadius > 0 && Math.abs(sweepAngle) < 360) {
            paint.setStyle(Paint.Style.FILL);
            drawRoundCap(canvas, paint, strokeWidth, capRadius, startAngle);
            drawRoundCap(canvas, paint, strokeWidth, capRadius, startAngle + sweepAngle);
        }
    }

    @Override
    public void drawTrack(Canvas canvas, Paint paint) {
        // The track color's alpha is combined with the drawable's alpha.
        int trackColor =
            AppUtils.multiplyAlpha(spec.trackColor, drawable.alpha);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);

        RectF trackRect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
        canvas.drawArc(trackRect, 0, 360f, /* useCenter= */ false, paint);
    }

    @Override
    public int getPreferredWidth() {
        return getSize();
    }

    @Override
    public int getPreferredHeight() {
        return getSize();
    }

    public final void drawRoundCap(
        Canvas canvas,
        Paint paint,
        float strokeWidth,
        float capRadius,
        float rotationDegree) {
        canvas.save();
        canvas.rotate(rotationDegree);
        canvas.drawRoundRect(
            new RectF(arcRadius - strokeWidth / 2f, capRadius, arcRadius + strokeWidth / 2f, -capRadius),
            capRadius,
            capRadius,
            paint);
        canvas.restore();
    }

    public final int getSize() {
        // The inset is added on both sides; for example, size 40 and inset 4 give 48.
        return spec.indicatorSize + spec.indicatorInset * 2;
    }
}
