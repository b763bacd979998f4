/*
 * The consent path and the timeout path share the activity's handler, timeout runnable and
 * finishRequested flag, so whichever path runs first opens the next screen.
 */
package app.activity.base;

/**
 * Ends the splash screen's consent request: unless the timeout has already moved on, it cancels
 * the timeout and opens the next screen.
 */
public final class AdsConsentCallback implements Runnable {
    public final SplashActivity activity;

    public AdsConsentCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity activity = this.activity;
        // Removing the timeout first keeps it from firing later, even when this run then does
        // nothing.
        activity.handler.removeCallbacks(activity.timeoutRunnable);
        if (!activity.isFinishing() && !activity.isDestroyed() && !activity.finishRequested) {
            // Setting the flag before navigating makes any later run return without navigating.
            activity.finishRequested = true;
            activity.navigateNext();
        }
    }
}
