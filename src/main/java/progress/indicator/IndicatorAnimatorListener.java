/*
 * When an indicator animation ends, resets the drawable and then notifies its optional callback,
 * passing the host as an IndicatorHost.
 */
package progress.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    public final IndicatorDrawable indicator;

    public IndicatorAnimatorListener(IndicatorDrawable indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Reset runs before the callback, so the callback sees the reset drawable.
        indicator.reset();
        if (indicator.callback != null) {
            indicator.callback.onAnimationEnd((IndicatorHost) indicator.host);
        }
    }
}
