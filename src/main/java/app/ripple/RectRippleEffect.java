/*
 * Draws a rectangular or rounded-rectangle ripple: an optional nine-patch shadow, the filled shape
 * inset by the shadow's padding, and the ripple circle clipped to that shape. The shape rectangle
 * is rebuilt in setBounds from the background and padding that attach creates, so attach has to
 * run before setBounds. Attaching also switches the host view to a software layer.
 */
package app.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

import app.battery.DrawableRes;
import app.util.DensityUtils;

public final class RectRippleEffect extends RippleEffect {

    /**
     * Corner radius in pixels of the filled rounded shape, 2 dp.
     */
    public final int cornerRadius;

    public RectF rect;
    public Path clipPath;
    public boolean rounded;

    public RectRippleEffect(Context context) {
        super(DrawableRes.ripple_shadow_rectangle, context);
        this.cornerRadius = DensityUtils.dpToPx(2, context);
        this.enterSpeed = DensityUtils.dpToPx(3, context);
        this.exitSpeed = DensityUtils.dpToPx(4, context);
    }

    @Override
    public void draw(Canvas canvas) {
        if(!flat) {
            if(showShadow) {
                background.draw(canvas);
            }
            if(rounded) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
            } else {
                canvas.drawRect(rect, fillPaint);
            }
        } else if(radius > 0) {
            if(rounded) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
            } else {
                canvas.drawRect(rect, fillPaint);
            }
        }
        // A centre of -1 means no ripple is active, so no circle is drawn.
        if(centerX != -1 && centerY != -1) {
            // save and restore keep the clip from reaching anything drawn after the circle.
            canvas.save();
            if(rounded) {
                if(clipPath == null) {
                    clipPath = new Path();
                } else {
                    // The path is kept across frames and only rewound here.
                    clipPath.rewind();
                }
                clipPath.addRoundRect(rect, 5, 5, Path.Direction.CW);
                canvas.clipPath(clipPath, Region.Op.INTERSECT);
            } else {
                canvas.clipRect(rect);
            }
            canvas.drawCircle(centerX, centerY, radius, ripplePaint);
            canvas.restore();
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
        this.background.setBounds(bounds);
        if(showShadow) {
            // Insets the shape by the nine-patch padding so it sits inside the shadow.
            this.rect = new RectF(padding.left, padding.top,
                    bounds.width() - padding.right, bounds.height() - padding.bottom);
        } else {
            this.rect = new RectF(0, 0, bounds.width(), bounds.height());
        }
    }

    @Override
    public void attach(TouchRippleDrawable drawable) {
        super.attach(drawable);
        if(drawable.hostView != null) {
            drawable.hostView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
