/*
 * Back-gesture animator for a clippable rounded-corner container. It holds two size limits read
 * from dimension resources, the gesture state fields and two helpers. createAnimatorSet builds a
 * set that moves scale back to 1 and translation back to 0 together, and shows the search bar when
 * it ends. getCornerInset computes the largest display corner radius once, for a view at the top
 * of the screen, and caches it.
 */
package backprogress;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchBar;

import corner.CornerUtils;

import resources.Dimens;

public final class ClippableBackAnimator extends BackAnimator<View>
{
    public Rect startBounds;
    public Rect endBounds;

    /**
     * The maximum y distance to translate
     */
    public final float maxTranslationY;
    /**
     * The threshold of a min edge gap.
     */
    public final float minEdgeGap;
    public float progress;
    /**
     * Null until getCornerInset first runs; after that it holds the cached inset.
     */
    public Integer cornerInset;

    public ClippableBackAnimator(ClippableRoundedCornerLayout clippableContainer) {
        super(clippableContainer);
        Resources resources = clippableContainer.getResources();
        minEdgeGap = resources.getDimension(Dimens.m3_back_progress_main_container_min_edge_gap);
        maxTranslationY = resources.getDimension(Dimens.m3_back_progress_main_container_max_translation_y);
    }

    /**
     * Create animators for restoring the position of the container view.
     *
     * @param searchBar The search bar for the search view. Passed in to show the search bar when
     *                  animation finishes.
     */
    public final AnimatorSet createAnimatorSet(SearchBar searchBar) {
        AnimatorSet result = new AnimatorSet();
        View view = this.view;
        result.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f));
        // The search bar becomes visible only after the whole restore finishes;
        // SearchBarShowListener ignores a null bar.
        result.addListener(new SearchBarShowListener(searchBar));
        return result;
    }

    public final int getCornerInset()
    {
        if (cornerInset == null) {
            int[] coordinates = new int[2];
            view.getLocationOnScreen(coordinates);
            // Display corners count only when the view's top edge is at screen y 0 and the API
            // level is 31 or later; any other case caches 0. Because the value is cached, a later
            // move of the view does not change it.
            if (coordinates[1] == 0 && Build.VERSION.SDK_INT >= 31) {
                int roundCornerRadius = 0;
                int roundCornerRadius2 = 0;
                int roundCornerRadius3 = 0;
                // Without root insets, for example while the view is detached, the inset stays 0.
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    // Indices 0 to 3 are the platform's top-left, top-right, bottom-right and
                    // bottom-left positions; a missing corner counts as radius 0.
                    RoundedCorner roundTopLeft = rootWindowInsets.getRoundedCorner(0);
                    int radius1 = roundTopLeft != null ? CornerUtils.getRadius(roundTopLeft) : 0;
                    RoundedCorner roundTopRight = rootWindowInsets.getRoundedCorner(1);
                    roundCornerRadius = Math.max(radius1, roundTopRight != null ? CornerUtils.getRadius(roundTopRight) : 0);
                    RoundedCorner roundBottomLeft = rootWindowInsets.getRoundedCorner(3);
                    int radius = roundBottomLeft != null ? CornerUtils.getRadius(roundBottomLeft) : 0;
                    RoundedCorner roundBottomRight = rootWindowInsets.getRoundedCorner(2);
                    if (roundBottomRight != null) {
                        roundCornerRadius2 = CornerUtils.getRadius(roundBottomRight);
                    }
                    roundCornerRadius3 = Math.max(radius, roundCornerRadius2);
                    // The result is the largest of the four radii: top radii 40 and 40 with bottom
                    // radii 0 and 32 give max(40, 32) = 40.
                    roundCornerRadius3 = Math.max(roundCornerRadius, roundCornerRadius3);
                }
                cornerInset = roundCornerRadius3;
            } else {
                cornerInset = 0;
            }
        }
        return cornerInset;
    }
}
