/*
 * Draws a circular ripple: an optional shadow bitmap under the bounds, then, on an offscreen
 * layer, a filled square and the ripple circle, from which a mask bitmap erases the area it covers
 * before the layer is merged back. The mask and shadow bitmaps are decoded once and shared by all
 * instances through static soft references, so they are decoded again only after the garbage
 * collector clears them. Radius growth and exit come from the shared frame loop; this class
 * supplies the drawing and its own covering test.
 */
package app.ripple;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.lang.ref.SoftReference;

import app.battery.DrawableRes;
import app.util.DensityUtils;

public final class CircleRippleEffect extends RippleEffect {

    /**
     * Shared by every instance; once a reference is cleared, the next constructor decodes the
     * bitmap again and replaces it.
     */
    public static SoftReference<Bitmap> maskCache;
    public static SoftReference<Bitmap> shadowCache;

    public final Paint shadowPaint;
    public final Paint clearPaint;

    public final Bitmap mask;
    public final Bitmap shadow;

    public CircleRippleEffect(Context context) {
        super(-1, context);
        this.enterSpeed = DensityUtils.dpToPx(2, context);
        this.exitSpeed = DensityUtils.dpToPx(4, context);

        if(maskCache != null && maskCache.get() != null) {
            mask = maskCache.get();
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The mask is drawn with DST_OUT, which reads only its alpha, so ALPHA_8 holds all it
            // needs.
            opts.inPreferredConfig = Bitmap.Config.ALPHA_8;
            mask = BitmapFactory.decodeResource(context.getResources(), DrawableRes.ripple_circle_mask, opts);
            maskCache = new SoftReference<>(mask);
        }

        if(shadowCache != null && shadowCache.get() != null) {
            shadow = shadowCache.get();
        } else {
            shadow = BitmapFactory.decodeResource(context.getResources(), DrawableRes.ripple_circle_shadow);
            shadowCache = new SoftReference<>(shadow);
        }

        this.shadowPaint = new Paint();
        this.shadowPaint.setFilterBitmap(true);
        this.clearPaint = new Paint();
        this.clearPaint.setFilterBitmap(true);
        // cuts the mask shape out of the layer
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        // BitmapFactory returns null when decoding fails, and then nothing is drawn at all.
        if(shadow == null || mask == null) {
            return;
        }

        if(!flat && showShadow) {
            canvas.drawBitmap(shadow, null, bounds, shadowPaint);
        }

        // The offscreen layer keeps the mask's erasing inside this drawing, so the shadow drawn
        // just before stays untouched.
        int save = canvas.saveLayer(0, 0, bounds.width(), bounds.height(), null, Canvas.ALL_SAVE_FLAG);

        if(!flat) {
            canvas.drawRect(0, 0, bounds.width(), bounds.height(), fillPaint);
        } else if(radius > 0) {
            canvas.drawRect(0, 0, bounds.width(), bounds.height(), fillPaint);
        }

        if(centerX != -1 && centerY != -1) {
            canvas.drawCircle(centerX, centerY, radius, ripplePaint);
        }

        canvas.drawBitmap(mask, null, bounds, clearPaint);

        canvas.restoreToCount(save);
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isCovering() {
        // Covers when the circle's bounding box spans the whole bounds, e.g. in 100x100 bounds
        // centred at (50, 50) a radius of 50 is enough.
        final int w = bounds.width();
        final int h = bounds.height();
        return centerX - radius <= 0 && centerX + radius >= w &&
                centerY - radius <= 0 && centerY + radius >= h;
    }
}
