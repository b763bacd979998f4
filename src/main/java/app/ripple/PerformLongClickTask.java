/*
 * Runnable that performs a long click on the host view when the drawable can ripple, storing
 * whether it was handled in longPressed.
 */
package app.ripple;

import android.view.View;

public final class PerformLongClickTask implements Runnable {

    public final TouchRippleDrawable owner;

    public PerformLongClickTask(TouchRippleDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TouchRippleDrawable drawable = this.owner;
        if(drawable.canRipple()) {
            View view = drawable.hostView;
            // A handled long click leaves longPressed true, which stops exit from posting a click
            // for this press.
            drawable.longPressed = view.performLongClick();
        }
    }
}
