/*
 * A Drawable that also listens to its host view's touches and turns them into ripple animations
 * and clicks. A down resets the effect at the touch point or the bounds centre and starts a frame
 * loop through handler; an up inside the bounds marks the effect exiting, and the click is posted
 * from exit once the circle covers the shape. Long presses come from a gesture listener and
 * suppress that click when handled. All of this requires canRipple: a host view, a drawable
 * callback and the attached flag.
 */
package app.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.util.DensityUtils;

public class TouchRippleDrawable extends Drawable implements View.OnTouchListener {

    /**
     * Message code of every frame message; a queued one means a frame loop is running.
     */
    public static final int STATE_IDLE = 0;

    public Handler handler;

    public RippleRenderer effect;
    public Context context;
    public View hostView;
    public Rect bounds;
    /**
     * Animation clock time of the last frame, read by the frame loop to scale each step.
     */
    public long lastFrameTime;
    public boolean attached;
    /**
     * Cleared on each down; set after a handled long click or when exit posts a click, so each
     * press clicks at most once.
     */
    public boolean longPressed;

    public l0.e_2 gestureHelper;

    public final class GestureListener implements GestureDetector.OnGestureListener {

        public boolean onDown(MotionEvent e) {
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        /**
         * Only long presses act; the other callbacks report nothing handled.
         */
        public void onLongPress(MotionEvent e) {
            View view = TouchRippleDrawable.this.hostView;
            if(view != null) {
                view.post(new PerformLongClickTask(TouchRippleDrawable.this));
            }
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return DensityUtils.dpToPx(36, context);
    }

    @Override
    public int getIntrinsicWidth() {
        return DensityUtils.dpToPx(36, context);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // effect must already be set, since the new bounds are forwarded to it before being stored
        // here.
        super.onBoundsChange(bounds);
        this.effect.setBounds(bounds);
        this.bounds = bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        final RippleRenderer effect = this.effect;
        // Nothing is drawn until an effect is set and bounds have arrived.
        if(effect != null && bounds != null) {
            effect.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {
        // not supported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // not supported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are left to the view when no ripple can run or the view is disabled or not
        // clickable.
        if(!canRipple()) {
            return false;
        }
        final View view = this.hostView;
        if(!view.isEnabled() || !view.isClickable()) {
            return false;
        }

        final RippleRenderer effect = this.effect;
        final Rect bounds = this.bounds;
        final Handler handler = this.handler;

        // Every event first goes to the gesture helper; its result is what cancel and unlisted
        // actions return.
        boolean consumed = this.gestureHelper.a.a.onTouchEvent(event);
        final float x = event.getX();
        final float y = event.getY();
        final int action = event.getAction();

        final RippleEffect effectRipp;
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                this.longPressed = false;
                if(bounds != null) {
                    if(view.isEnabled()) {
                        effectRipp = (RippleEffect) effect;
                        effectRipp.animating = true;
                        effectRipp.exiting = false;
                        effectRipp.radius = 0;
                        if(effectRipp.positionFromTouch) {
                            effectRipp.centerX = x;
                            effectRipp.centerY = y;
                        } else {
                            effectRipp.centerX = effectRipp.bounds.centerX();
                            effectRipp.centerY = effectRipp.bounds.centerY();
                        }
                        // While a frame message is still queued, a new down posts a click instead
                        // of starting a second loop.
                        if(handler.hasMessages(STATE_IDLE)) {
                            if(view != null) {
                                view.post(new PerformClickTask(this));
                            }
                        } else {
                            // Seeds the clock so the first frame's dt is near zero and its factor
                            // clamps to 1.
                            lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
                            Message msg = handler.obtainMessage(STATE_IDLE);
                            // arg1 is the frame counter and starts at 0.
                            msg.arg1 = STATE_IDLE;
                            handler.sendMessage(msg);
                        }
                    }
                } else {
                    // Without bounds there is nothing to animate, so the click is posted at once.
                    if(view != null) {
                        view.post(new PerformClickTask(this));
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel clears the ripple and never clicks.
                RippleEffect rippleEffect = (RippleEffect) effect;
                if(rippleEffect.host == null) {
                    return consumed;
                }
                rippleEffect.fillPaint.setAlpha(255);
                rippleEffect.radius = 0;
                rippleEffect.centerX = -1f;
                rippleEffect.centerY = -1f;
                rippleEffect.host.invalidateSelf();
                return consumed;

            case MotionEvent.ACTION_UP:
                if(bounds != null && getBounds().contains((int) event.getX(), (int) event.getY())) {
                    effectRipp = (RippleEffect) effect;
                    // If the loop has already stopped, exit runs now; otherwise the frame loop
                    // calls it when the effect covers.
                    effectRipp.exiting = true;
                    if(!effectRipp.animating) {
                        effectRipp.exit();
                    }
                } else {
                    // Lifting outside the bounds clears the ripple without a click.
                    rippleEffect = (RippleEffect) effect;
                    if(rippleEffect.host == null) {
                        break;
                    }
                    rippleEffect.fillPaint.setAlpha(255);
                    rippleEffect.radius = 0;
                    rippleEffect.centerX = -1f;
                    rippleEffect.centerY = -1f;
                    rippleEffect.host.invalidateSelf();
                }
                break;

            default:
                return consumed;
        }

        // Once past the checks, down and up always report handled, so the view's own touch
        // handling does not run for them.
        return true;
    }

    public final boolean canRipple() {
        // False before attach or after detach, which also ends the frame loop and skips posted
        // clicks.
        return this.hostView != null && this.getCallback() != null && attached;
    }
}
