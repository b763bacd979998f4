/*
 * Contract the touch drawable uses to attach, size and paint an effect.
 */
package app.ripple;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface RippleRenderer {

    void attach(TouchRippleDrawable drawable);

    void reset();

    void setBounds(Rect bounds);

    void draw(Canvas canvas);
}
