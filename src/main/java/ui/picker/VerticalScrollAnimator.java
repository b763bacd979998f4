/*
 * Drives the vertical picker's scroll offset from the messages that the base class handler
 * dispatches. step eases leftover offset toward zero by 5 pixels per frame. onFling applies a
 * cosine-decaying velocity and reposts itself every 16 ms while each move exceeds 3 pixels. onSnap
 * steps toward a target index. All moves pass through scrollVertically, which converts one element
 * height of offset into a one-item selection change, under a lock on this animator.
 */
package ui.picker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public final class VerticalScrollAnimator extends ScrollAnimator {

    public VerticalScrollAnimator(PickerView view) {
        super(view);
    }

    @Override
    public final void step() {
        PickerView<?> view = this.view;
        int scrollY = view.getScrollY();

        // Moves 5 pixels toward zero and clamps at zero: scrollY -2 becomes 3, then 0.
        if (scrollY > 0) {
            scrollY -= 5;
            scrollVertically(scrollY >= 0 ? scrollY : 0);
        } else if (scrollY < 0) {
            scrollY += 5;
            scrollVertically(scrollY <= 0 ? scrollY : 0);
        }

        // Keeps asking for frames until the offset reads zero.
        if (Math.abs(view.getScrollY()) != 0) scheduleNextFrame();
    }


    @Override
    public final void onFling(float velocityX, float velocityY, long startTime, long callTime) {
        long now = startTime;


        long currentTime = SystemClock.uptimeMillis();
        // The fling lasts half of velocityY in milliseconds: velocityY 1200 gives 600 ms.
        float flingDuration = Math.abs(.5f * velocityY);
        // Holds the elapsed milliseconds since startTime.
        float timeRemaining = (float) (currentTime - now);

        if (timeRemaining > 0 || timeRemaining < flingDuration) {


            // Quarter-cosine decay from half of velocityY to zero at flingDuration. At 300 of 600
            // ms with velocityY 1200 it is about 424.
            float velocity = (float) (Math.cos(timeRemaining / flingDuration * 1.570796F) * velocityY * 0.5);
            // Scales by the seconds since the previous frame: 424 × 0.016 s ≈ 6.8 pixels.
            float delta = velocity * (((currentTime - callTime)) / 1000f);

            // Moves of 3 pixels or less end the fling, as does a sign flip once the cosine goes
            // negative past flingDuration.
            if (Math.abs(delta) > 3) {
                if ((velocity > 0 && velocityY > 0) || (velocity < 0 && velocityY < 0)) {

                    // A positive fling lowers scrollY.
                    scrollVertically((int) (view.getScrollY() - delta));

                    // Stamped after the scroll, so the next delta spans the true frame gap.
                    long currentTime2 = SystemClock.uptimeMillis();
                    Handler animationHandler = super.handler;


                    // Reposts onFling with the original startTime so the decay keeps progressing.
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
            // Hands the remaining offset to step to settle.
            scheduleNextFrame();
            return;

        }
        scheduleNextFrame();
    }

    @Override
    public final void onSnap(int i) {
        PickerView<?> view = this.view;
        int index = view.getSelectedIndex();
        // Already at the target, so only the leftover offset needs easing.
        if (i == index) {
            scheduleNextFrame();
            return;
        } else {
            int i2 = view.getScrollY();
            int count = view.getAdapter().size();
            int delta = i - index;
            int absolute = Math.abs(delta);

            // Scrolls negative for short backward distances and for forward distances beyond half
            // the item count. Everything else scrolls positive.
            if ((delta < 0 && absolute < ((double) count) * 0.5d) || (delta > 0 && absolute > ((double) count) * 0.5d)) {
                // A fifth of the element height per call, so crossing an item takes several snap
                // messages.
                scrollVertically((int) (i2 - (((double) view.getElementHeight()) * 0.2d)));
            } else {
                scrollVertically((int) (((double) i2) + (((double) view.getElementHeight()) * 0.2d)));
            }
            // Repeats until the selection changes made by scrollVertically reach the target.
            scheduleSnap(i);
        }
    }

    public final void scrollVertically(int i) {
        // Holds this animator's lock so the selection change and scrollTo run as one step against
        // other synchronized callers.
        synchronized (this) {
            PickerView<?> view = this.view;
            float height = view.getElementHeight();
            // A full element height of offset advances the selection one item and resets the
            // offset, keeping scrollY between about minus and plus one height.
            if (i >= height) {
                view.getTouchController().offset.offsetY = 0;
                view.moveSelection(1);
                i = 0;
            } else if (i <= -height) {
                view.getTouchController().offset.offsetY = 0;
                this.view.moveSelection(-1);
                i = 0;
            }

            view = this.view;
            // Marks the scroll as programmatic only while scrollTo runs.
            view.programmaticScroll = true;
            view.scrollTo(0, i);
            view = this.view;
            view.programmaticScroll = false;
            view.postInvalidate();
        }
    }


}
