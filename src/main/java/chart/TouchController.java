/*
 * One controller per chart reads every touch event. It keeps a VelocityTracker from the first
 * event until up or cancel, and it remembers the last drag x and the last two-finger span between
 * events. All output goes as messages to the horizontal scroller's handler. When there is no
 * handler, the event is not consumed.
 */
package chart;

import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touches on a chart into its scroller's messages: a drag scrolls by whole pixels (21), a
 * release with speed flings (20), and two fingers zoom by the change of their distance (22).
 */
public final class TouchController {

    public final ChartView<?, ?> chart;
    public final int minFlingVelocity;
    public VelocityTracker velocityTracker;
    public float lastX;
    public float lastSpan;

    public TouchController(ChartView<?, ?> chart) {
        this.chart = chart;
        minFlingVelocity = ViewConfiguration.get(chart.getContext()).getScaledMinimumFlingVelocity();
    }

    public boolean handleTouchEvent(MotionEvent event) {
        Scroller scroller = chart.getScrollerHorizontal();
        Scroller.ScrollHandler handler = scroller.handler;
        // Without a handler nothing is tracked, and false leaves the event to the view.
        if (handler == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling and any pending scroll messages.
                scroller.cancelMessages();
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the x distance is used, so two fingers at the same x give span 0, which the
                // move step skips.
                lastSpan = Math.abs(event.getX(0) - event.getX(1));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays leads the drag from here on.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = Math.abs(event.getX(0) - event.getX(1));
                    if (lastSpan > 0 && span > 0) {
                        // arg1 is the zoom ratio in thousandths. Fingers moving from 200 px to 300
                        // px apart send 1500; moving from 300 px to 200 px they send 666, since
                        // the cast truncates.
                        handler.obtainMessage(22, (int) (span / lastSpan * 1000), 0).sendToTarget();
                    }
                    lastSpan = span;
                } else {
                    // Truncated to whole pixels, and lastX advances only by what was sent, so the
                    // fraction carries over to the next move. For example, a move from 10.0 to
                    // 12.7 sends 2 and sets lastX to 12.0.
                    int dx = (int) (event.getX() - lastX);
                    if (dx != 0) {
                        handler.obtainMessage(21, dx, 0).sendToTarget();
                        lastX += dx;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, compared with the system's minimum fling velocity
                // for this display.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                if (Math.abs(velocity) >= minFlingVelocity) {
                    long now = SystemClock.uptimeMillis();
                    Message message = handler.obtainMessage(20);
                    message.obj = scroller.new Fling(velocity, event.getX(), event.getDownTime(), now);
                    // The fling message is delivered 25 ms after the release and carries the
                    // velocity, the release x, the down time and the release time.
                    handler.sendMessageAtTime(message, now + 25L);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // The tracker goes back to the pool after each gesture, and the next event obtains
                // a new one.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Every event is consumed once a handler exists.
        return true;
    }
}
