/*
 * Holds the state shared by ripple shapes: circle centre and radius, fill and ripple paints,
 * speeds, flags and an optional nine-patch shadow. attach binds the effect to its drawable, loads
 * the shadow and its padding, and derives a ripple colour; the frame loop grows the radius until
 * isCovering reports true, and exit then clears the ripple and posts at most one click per press.
 */
package app.ripple;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

public abstract class RippleEffect implements RippleRenderer {

    /**
     * Ripple radius in pixels; centre coordinates of -1 mean no ripple is shown.
     */
    public float radius = 0;
    public float centerX = -1f;
    public float centerY = -1f;

    public TouchRippleDrawable host;

    public boolean flat = false;

    /**
     * Pixels added to the radius per 16 ms frame before time scaling; subclasses set them from dp.
     */
    public float enterSpeed = 10.0f;
    public float exitSpeed = 10.0f;

    public boolean showShadow = true;

    public boolean positionFromTouch = true;

    public Rect bounds;
    public Rect padding;

    public final Paint fillPaint;
    public final Paint ripplePaint;

    public final Context context;
    /**
     * -1 means no shadow nine-patch is loaded and padding stays an empty rectangle.
     */
    public final int backgroundId;
    public boolean exiting;
    public boolean animating = false;
    public NinePatchDrawable background;
    public boolean hasCustomColor;

    public RippleEffect(final int backgroundId, final Context context) {
        this.context = context;
        this.backgroundId = backgroundId;
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(0xFF0E94C4);
        this.ripplePaint = new Paint();
        this.ripplePaint.setAntiAlias(true);
    }

    @Override
    public void reset() {

    }

    @Override
    public void attach(TouchRippleDrawable drawable) {
        this.host = drawable;
        this.padding = new Rect();
        if(backgroundId != -1) {
            this.background = (NinePatchDrawable) drawable.context.getResources().getDrawable(backgroundId);
            this.background.setFilterBitmap(true);
            this.background.getPadding(this.padding);
        }

        // derive a darker ripple color from the fill color unless one was given
        if(!hasCustomColor) {
            int color = fillPaint.getColor();
            // Each channel drops by 30 and stops at 0: the default 0xFF0E94C4 gives rgb(0, 118,
            // 166).
            int r = ((color >> 16) & 0xFF) - 30;
            int g = ((color >> 8) & 0xFF) - 30;
            int b = (color & 0xFF) - 30;
            r = r < 0 ? 0 : r;
            g = g < 0 ? 0 : g;
            b = b < 0 ? 0 : b;
            ripplePaint.setColor(Color.rgb(r, g, b));
        }
    }

    public boolean isCovering() {
        // Covers once the radius reaches the farther edge plus 10 on both axes: in 100x60 bounds
        // with centre (20, 30), cw is 90 and ch is 40, so radius 90 is needed.
        float extraSize = 10;
        float cw = Math.max(centerX, bounds.width() - centerX);
        float ch = Math.max(centerY, bounds.height() - centerY);
        cw += extraSize;
        ch += extraSize;
        // While exiting, a radius above twice the smaller value also counts, 80 in that example.
        if(exiting && radius > Math.min(cw, ch) * 2) {
            return true;
        }

        return radius >= cw && radius >= ch;
    }

    public final void exit() {
        if(host == null) {
            return;
        }
        fillPaint.setAlpha(255);
        radius = 0;
        centerX = -1f;
        centerY = -1f;
        host.invalidateSelf();
        // A handled long press, or an earlier exit in the same press, has set longPressed, so the
        // click is skipped.
        if(!host.longPressed) {
            host.longPressed = true;
            View view = host.hostView;
            if(view != null) {
                view.post(new PerformClickTask(host));
            }
        }
    }
}
