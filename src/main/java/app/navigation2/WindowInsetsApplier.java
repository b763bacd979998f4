/*
 * Adds system window insets to a view's padding and reapplies it as relative padding. The bottom
 * inset goes to the bottom padding, and the side insets go to start and end according to layout
 * direction. The insets are returned unchanged.
 */
package app.navigation2;

import android.view.View;

import com.google.android.material.internal.x_2;

import ui.insets.NotificationBuilderAccessor;
import ui.insets.WindowInsetsHolder;

public final class WindowInsetsApplier implements x_2.b_2 {
    @Override
    public final WindowInsetsHolder a(
            View view, WindowInsetsHolder insets, x_2.c_2 initialPadding) {
        initialPadding.d += insets.getBottomInset();
        boolean isRtl = NotificationBuilderAccessor.SyncAction.getLayoutDirection(view)
                == View.LAYOUT_DIRECTION_RTL;
        int paddingStart = insets.getLeftInset();
        int paddingEnd = insets.getRightInset();
        // In RTL the start edge is on the right, so the right inset goes to start and the left
        // inset to end; e.g. a right inset of 48 adds 48 to start.
        initialPadding.a += isRtl ? paddingEnd : paddingStart;
        initialPadding.c += isRtl ? paddingStart : paddingEnd;
        NotificationBuilderAccessor.SyncAction.setPaddingRelative(view, initialPadding.a,
                initialPadding.b, initialPadding.c, initialPadding.d);
        return insets;
    }
}
