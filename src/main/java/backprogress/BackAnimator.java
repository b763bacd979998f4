/*
 * Base for back-gesture animators that act on one view. The constructor reads the view's context
 * once and fixes the easing curve and three durations that subclasses use. Each value is resolved
 * through TransitionListenerAdapter from a MotionTokens theme token plus a default, for example
 * 300 for the medium duration.
 */
package backprogress;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import app.resources2.MotionTokens;

import easing.BezierInterpolators;

public abstract class BackAnimator<V extends View>
{
    public androidx.activity.b_2 backCallbackHelper;
    public final int mediumDuration;
    public final int short2Duration;
    public final int short3Duration;
    public final TimeInterpolator interpolator;
    public final V view;

    public BackAnimator(V view) {
        this.view = view;
        Context context = view.getContext();
        // The default curve passed here is a cubic Bézier built from the four numbers 0, 0, 0, 1.
        interpolator = TransitionListenerAdapter.resolveInterpolator(context, MotionTokens.motionEasingStandardDecelerateInterpolator, BezierInterpolators.create(0.0f, 0.0f, 0.0f, 1.0f));
        mediumDuration = TransitionListenerAdapter.resolveDuration(context, MotionTokens.motionDurationMedium2, 300);
        short3Duration = TransitionListenerAdapter.resolveDuration(context, MotionTokens.motionDurationShort3, 150);
        short2Duration = TransitionListenerAdapter.resolveDuration(context, MotionTokens.motionDurationShort2, 100);
    }
}
