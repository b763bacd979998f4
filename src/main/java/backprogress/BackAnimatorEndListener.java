/*
 * When an animation ends, this resets the owning ScaleBackAnimator's view: it clears the vertical
 * translation and then calls applyProgress with 0, the start of the gesture range.
 */
package backprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class BackAnimatorEndListener extends AnimatorListenerAdapter
{
    public final ScaleBackAnimator owner;

    public BackAnimatorEndListener(ScaleBackAnimator owner) {
        this.owner = owner;
    }

    @Override public final void onAnimationEnd(Animator animation)
    {
        owner.view.setTranslationY(0.0f);
        owner.applyProgress(0.0f);
    }
}
