/*
 * Draws a bar from the left edge whose width is fraction times the bounds width, at full height,
 * as a row's progress background.
 */
package app.translation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ProgressDrawable extends Drawable {
    public Paint  paint;
    public float  fraction;
    public Rect   bounds;

    public ProgressDrawable() {
    }

    @Override
    public final void draw(Canvas canvas) {
        // For width 200 and fraction 0.5 the bar spans x 0 to 100; bounds is null until
        // onBoundsChange runs.
        float end = (float) this.bounds.width();
        canvas.drawRect(0F, 0F, end * this.fraction, (float) this.bounds.height(), this.paint);
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }
}
