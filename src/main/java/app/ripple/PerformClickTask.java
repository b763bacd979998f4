/*
 * Runnable posted to the host view that performs its click, only while the drawable can still
 * ripple.
 */
package app.ripple;

public final class PerformClickTask implements Runnable {

    public final TouchRippleDrawable owner;

    public PerformClickTask(TouchRippleDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TouchRippleDrawable drawable = this.owner;
        if(drawable.canRipple()) {
            drawable.hostView.performClick();
        }
    }
}
