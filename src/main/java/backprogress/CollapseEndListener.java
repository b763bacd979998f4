/*
 * When an animation ends, this clears the horizontal translation of the owning SlideAnimator's
 * view. It then calls applyProgress with progress 0, passing on the target y and direction flag
 * fixed at construction.
 */
package backprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CollapseEndListener extends AnimatorListenerAdapter
{
    public final SlideAnimator owner;
    public final boolean expanding;
    public final int targetY;

    public CollapseEndListener(SlideAnimator owner, boolean expanding, int targetY) {
        this.owner = owner;
        this.expanding = expanding;
        this.targetY = targetY;
    }

    @Override public final void onAnimationEnd(Animator animation)
    {
        owner.view.setTranslationX(0.0f);
        owner.applyProgress(0.0f, targetY, expanding);
    }
}
