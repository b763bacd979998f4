/*
 * Runs picker scroll animations as a chain of messages on one handler. Message 10 calls step.
 * Message 20 calls onFling with the velocities and times held in its bundle. Message 30 calls
 * onSnap with the target index in arg1. Subclasses keep the chain going by posting the next
 * message from inside these callbacks.
 */
package ui.picker;

import android.os.Handler;
import android.os.Message;

public abstract class ScrollAnimator {

    public final PickerView<?> view;
    /**
     * A Handler made with no looper binds to the looper of the constructing thread, so every
     * callback runs on that thread.
     */
    public final AnimationHandler handler = new AnimationHandler();


    public ScrollAnimator(PickerView<?> view) {
        this.view = view;
    }


    public final void scheduleNextFrame() {
        // Removing pending frames first leaves at most one frame queued, however often this is
        // called.
        handler.removeMessages(10);
        // one frame at about 60 fps
        handler.sendEmptyMessageDelayed(10, 16);
    }


    public abstract void step();


    public abstract void onFling(float velocityX, float velocityY, long startTime, long callTime);


    public abstract void onSnap(int i);


    public final void scheduleSnap(int i) {
        // Only the latest snap target stays queued.
        handler.removeMessages(30);
        Message message = Message.obtain();
        message.what = 30;
        message.arg1 = i;
        handler.sendMessageDelayed(message, 16);
    }


    public final class AnimationHandler extends Handler {

        @Override
        public final void handleMessage(Message message) {
            if (message.what == 30) {
                onSnap(message.arg1);
            } else if (message.what == 10) {
                step();
            } else if (message.what == 20) {

                float vX = message.getData().getFloat("ARG_VELOCITY_X");
                float vY = message.getData().getFloat("ARG_VELOCITY_Y");
                long vTOne = message.getData().getLong("startTime");
                long vTTwo = message.getData().getLong("lastTime");
                onFling(vX, vY, vTOne, vTTwo);

            }
        }


    }


}
