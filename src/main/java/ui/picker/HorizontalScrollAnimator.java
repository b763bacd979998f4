/*
 * Drives the horizontal picker's scroll offset from messages that the base class handler
 * dispatches. step eases any leftover offset back to zero by 5 pixels per frame. onFling moves the
 * view with a velocity that decays as a cosine, and reposts itself every 16 ms while each move
 * stays above 3 pixels. onSnap nudges the offset until the selected index reaches a target. Every
 * path ends in scrollHorizontally, which turns one full element width of offset into a one-item
 * change of selection.
 */
package ui.picker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public final class HorizontalScrollAnimator extends ScrollAnimator {

    public HorizontalScrollAnimator(PickerView view) {
        super(view);
    }

    @Override
    public final void step() {
        PickerView<?> view = this.view;
        int scrollX = view.getScrollX();

        // Moves the offset 5 pixels toward zero and clamps it, so it cannot overshoot: scrollX 3
        // becomes -2 and is clamped to 0.
        if (scrollX > 0) {
            scrollX -= 5;
            scrollHorizontally(scrollX >= 0 ? scrollX : 0);
        } else if (scrollX < 0) {
            scrollX += 5;
            scrollHorizontally(scrollX <= 0 ? scrollX : 0);
        }

        // Keeps asking for frames until the view reports zero offset, so a single
        // scheduleNextFrame call runs the whole settle.
        if (Math.abs(view.getScrollX()) != 0) scheduleNextFrame();
    }


    @Override
    public final void onFling(float velocityX, float velocityY, long startTime, long callTime) {
        long now = startTime;


        long currentTime = SystemClock.uptimeMillis();
        // The fling lasts, in milliseconds, half the starting velocity: velocityX 2000 gives 1000
        // ms.
        float flingDuration = Math.abs(.5f * velocityX);
        // Holds the milliseconds that have passed since startTime, not the time that is left.
        float timeRemaining = (float) (currentTime - now);

        if (timeRemaining > 0 || timeRemaining < flingDuration) {


            // Velocity falls along a quarter cosine, from half of velocityX at the start to zero
            // when the elapsed time equals flingDuration. At 500 of 1000 ms with velocityX 2000 it
            // is cos(π/4)·1000 ≈ 707.
            float velocity = (float) (Math.cos(timeRemaining / flingDuration * 1.570796F) * velocityX * 0.5);
            // Pixels for this frame are the velocity times the seconds since the previous frame:
            // 707 × 0.016 s ≈ 11.
            float delta = velocity * (((currentTime - callTime)) / 1000f);

            if (Math.abs(delta) > 3) {
                // Past flingDuration the cosine turns negative and flips the sign of velocity, so
                // this test ends the fling even though the time check above passes.
                if ((velocity > 0 && velocityX > 0) || (velocity < 0 && velocityX < 0)) {

                    // Subtracting delta means a positive fling lowers scrollX.
                    scrollHorizontally((int) (view.getScrollX() - delta));

                    // lastTime is stamped after the scroll, so the next frame's delta measures the
                    // real gap between frames.
                    long currentTime2 = SystemClock.uptimeMillis();
                    Handler animationHandler = super.handler;


                    // Message 20 routes back into onFling through AnimationHandler, and it carries
                    // startTime unchanged so the cosine keeps advancing.
                    Message message = animationHandler.obtainMessage(20);
                    Bundle data = message.getData();
                    data.putFloat("ARG_VELOCITY_X", velocityX);
                    data.putFloat("ARG_VELOCITY_Y", velocityY);
                    data.putLong("startTime", now);
                    data.putLong("lastTime", currentTime2);
                    animationHandler.sendMessageDelayed(message, 16);

                    return;
                }
            }
            // Once the fling stops, step eases the leftover offset back to zero.
            scheduleNextFrame();
            return;

        }
        scheduleNextFrame();
    }

    @Override
    public final void onSnap(int i) {
        PickerView<?> view = this.view;
        int index = view.getSelectedIndex();
        // At the target only the residual offset remains, and step clears it.
        if (i == index) {
            scheduleNextFrame();
            return;
        } else {
            int i2 = view.getScrollX();
            int count = view.getAdapter().size();
            int delta = i - index;
            int absolute = Math.abs(delta);

            // Picks the direction by comparing the index distance with half the item count. With
            // count 10 and index 5, target 3 (delta -2) and target 9 (delta 4) go opposite ways,
            // while a target 7 or more items ahead would go the negative way.
            if ((delta < 0 && absolute < ((double) count) * 0.5d) || (delta > 0 && absolute > ((double) count) * 0.5d)) {
                // Each call moves a fifth of the element height, so crossing one item takes
                // several snap messages.
                scrollHorizontally((int) (i2 - (((double) view.getElementHeight()) * 0.2d)));
            } else {
                scrollHorizontally((int) (((double) i2) + (((double) view.getElementHeight()) * 0.2d)));
            }
            // Reposts itself. The loop ends when the selection changes made by scrollHorizontally
            // reach the target index.
            scheduleSnap(i);
        }
    }

    public final void scrollHorizontally(int i) {
        PickerView<?> view = this.view;
        float whatever = view.getElementWidth();
        // When the offset reaches a full element width, the selection moves one item and the
        // offset resets. This keeps scrollX within one width either side of zero.
        if (i >= whatever) {
            view.getTouchController().offset.offsetX = 0;
            view.moveSelection(1);
            i = 0;
        } else if (i <= -whatever) {
            view.getTouchController().offset.offsetX = 0;
            view.moveSelection(-1);
            i = 0;
        }

        // The flag is raised only for the span of scrollTo, marking that scroll as programmatic.
        view.programmaticScroll = true;
        view.scrollTo(i, 0);
        view.programmaticScroll = false;
        view.postInvalidate();
    }

}
