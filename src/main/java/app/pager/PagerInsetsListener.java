/*
 * Window-insets listener for a ViewPager that applies the insets to the pager, passes the same
 * insets to each child, and returns them reduced to the smallest value seen on each side.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import ui.insets.InsetsCompat;
import ui.insets.InsetsListener;
import ui.insets.NotificationBuilderAccessor;

public final class PagerInsetsListener implements InsetsListener {
    /**
     * Reused on every call instead of allocating; holds the running minimum for each side.
     */
    public final Rect insets;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View v, InsetsCompat originalInsets) {
        InsetsCompat insets = NotificationBuilderAccessor.applyWindowInsets(v, originalInsets);
        // Consumed insets are returned as they are and never reach the children.
        if (insets.impl.isConsumed()) {
            return insets;
        }
        Rect recycle = this.insets;
        recycle.left = insets.getLeftInset();
        recycle.top = insets.getTopInset();
        recycle.right = insets.getRightInset();
        recycle.bottom = insets.getBottomInset();
        ViewGroup pager = this.pager;
        int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets the pager's full insets, not the reduced ones, so a child consuming
            // a side does not hide it from its siblings; a pager top of 48 with children returning
            // 48 and 0 gives top 0.
            InsetsCompat childInsets = NotificationBuilderAccessor.dispatchApplyWindowInsets(pager.getChildAt(i), insets);
            recycle.left = Math.min(childInsets.getLeftInset(), recycle.left);
            recycle.top = Math.min(childInsets.getTopInset(), recycle.top);
            recycle.right = Math.min(childInsets.getRightInset(), recycle.right);
            recycle.bottom = Math.min(childInsets.getBottomInset(), recycle.bottom);
        }
        return insets.replaceInsets(recycle.left, recycle.top, recycle.right, recycle.bottom);
    }
}
