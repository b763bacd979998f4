/*
 * One update listener class shared by several animations; kind chooses how each animated Float
 * reaches the target. Kind 0 passes the container's current left, top, right and bottom plus the
 * value to its method a. Kind 1 sets the value as progress on a ProgressListener. Kind 2 sets both
 * scales of the target's field d, and any other kind sets that field's alpha. The target must
 * match the cast for its kind, or each frame throws ClassCastException.
 */
package backprogress;

import android.animation.ValueAnimator;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.textfield.m_2;

import progress.ProgressListener;

public final class TargetUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

    public final Object target;
    /**
     * Chooses the branch in onAnimationUpdate: 0, 1 and 2 each have their own case, and every
     * other value takes the alpha branch.
     */
    public final int kind;

    public TargetUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {

                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) target;
                // The bounds are read again on every frame, so a layout change during the
                // animation is picked up.
                clippableRoundedCornerLayout.a(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), ((Float) animation.getAnimatedValue()).floatValue());
                return;
            }
            case 1: {
                ((ProgressListener) target).setProgress(((Float) animation.getAnimatedValue()));
                return;
            }
            case 2: {
                m_2 dropdownMenuEndIconDelegate = (com.google.android.material.textfield.d_2) target;
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                // This getClass() call does nothing else; it throws NullPointerException at once
                // on a null target.
                dropdownMenuEndIconDelegate.getClass();
                dropdownMenuEndIconDelegate.d.setScaleX(floatValue);
                dropdownMenuEndIconDelegate.d.setScaleY(floatValue);
                return;
            }
            default: {
                m_2 endIconDelegate = (com.google.android.material.textfield.k_2) target;
                float floatValue2 = ((Float) animation.getAnimatedValue()).floatValue();
                endIconDelegate.getClass();
                endIconDelegate.d.setAlpha(floatValue2);
                return;
            }
        }
    }
}
