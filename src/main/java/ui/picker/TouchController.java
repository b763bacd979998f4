/*
 * Holds touch-gesture state for a picker view: a squared slop threshold, a drag flag, pointer and
 * event tracking, and an Offset that the scroll animators zero when the selection moves. The
 * constructor copies the background padding and edge sizes from the view's style. hitTestEdge uses
 * them to tell whether a point falls in the leading or trailing edge strip along the picker's
 * axis.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class TouchController {

    public final Rect padding;
    public final int touchSlopSquared;
    public final Handler handler = new Handler();
    public final int edgeVertical, edgeHorizontal;
    public final Offset offset = new Offset();
    public int downX, downY, activePointerId;
    public boolean dragging;
    public final PickerView view;
    public MotionEvent downEvent, lastEvent;
    public VelocityTracker velocityTracker;


    public TouchController(Context context, PickerView view) {
        this.view = view;
        ViewConfiguration c = ViewConfiguration.get(context);
        // Stored squared: a slop of 8 gives 64.
        touchSlopSquared = c.getScaledTouchSlop() * c.getScaledTouchSlop();
        // Keeps the style's current Rect. A later setBackgroundResource assigns a new Rect, and
        // this field will not see it.
        this.padding = view.getStyle().backgroundPadding;
        this.edgeHorizontal = view.getStyle().edgeHorizontal;
        this.edgeVertical = view.getStyle().edgeVertical;

    }

    // 1 inside the leading edge zone, 2 inside the trailing one, 0 elsewhere
    public final int hitTestEdge(int x, int y) {
        PickerView view = this.view;
        if (view.isHorizontal()) {
            // With left padding 10 and edgeHorizontal 40, any x below 50 counts as the leading
            // edge.
            if (x < padding.left + edgeHorizontal) return 1;
            else if (x > view.getWidth() - padding.right - edgeHorizontal) return 2;
            else return 0;
        } else {
            if (y < padding.top + edgeVertical) return 1;
            else if (y > view.getHeight() - padding.bottom - edgeVertical) return 2;
            else return 0;
        }
    }

    public final class Offset {
        public int offsetX, offsetY;
    }
}
