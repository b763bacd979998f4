/*
 * Scales a view down toward its bottom edge as back progress grows, and builds the animation that
 * undoes it. applyProgress eases the progress with the inherited interpolator and shrinks the view
 * by at most the two resource distances. It also counter-scales each direct child vertically.
 * BackAnimatorEndListener calls it with 0 when an animation ends.
 */
package backprogress;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import animation.DecelerateInterpolator;

import resources.Dimens;

import math.MathUtils;

public final class ScaleBackAnimator extends BackAnimator<View>
{


    /**
     * The maximum x distance used when transforming the bottom container view.
     */
    public final float maxScaleXDistance;

    /**
     * The maximum y distance used when transforming the bottom container view.
     */
    public final float maxScaleYDistance;

    public ScaleBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        maxScaleXDistance = resources.getDimension(Dimens.m3_back_progress_bottom_container_max_scale_x_distance);
        maxScaleYDistance = resources.getDimension(Dimens.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createAnimators() {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animatorArr = new Animator[2];
        View view = this.view;
        animatorArr[0] = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f);
        animatorArr[1] =  ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f);
        animatorSet.playTogether(animatorArr);
        // Each direct child's vertical scale is restored at the same time, because applyProgress
        // changes it too.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        // An interpolator set on the AnimatorSet applies to every animator it plays.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        return animatorSet;
    }

    public final void applyProgress(float progress)
    {
        float progress2 = interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // Width or height is 0 before layout; returning early avoids dividing by zero below.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // The scale loss is the fixed distance as a fraction of the size. A 400 px wide view with
        // a 40 px limit loses up to 0.1, so it reaches scaleX 0.9 at full eased progress.
        float f = maxScaleXDistance / width;
        float f2 = maxScaleYDistance / height;
        float a = MathUtils.lerp(0.0f, f, progress2);
        float a2 = MathUtils.lerp(0.0f, f2, progress2);
        float f3 = 1.0f - a;
        float f4 = 1.0f - a2;
        view.setScaleX(f3);
        // With the pivot on the bottom edge, the view shrinks toward its bottom and the bottom
        // stays in place.
        view.setPivotY(height);
        view.setScaleY(f4);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Each child's pivot is set to the parent's top, which is -top in the child's own
                // coordinates.
                childAt.setPivotY(-childAt.getTop());
                // Child scaleY is f3/f4, so the combined vertical scale equals the parent's
                // horizontal scale. With scaleX 0.9 and scaleY 0.95, the child gets about 0.947
                // and ends at 0.9 overall.
                childAt.setScaleY(f4 != 0.0f ? f3 / f4 : 1.0f);
            }
        }
    }
}
