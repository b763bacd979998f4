package app.pooling;

import app.notification.compat.AppUtils;
import app.sequence.SequenceIterator;

import android.view.View;

import ui.insets.ActionCompat;

public final class PoolingContainerKt {

    /** Identifies views that are poolng containers */
    public static final int isPoolingContainerTag = ViewTagIds.is_pooling_container_tag;

    /** Identifies the PoolingTagHolder which store PoolingContainerListener */
    public static final int holderTag = ViewTagIds.pooling_container_listener_holder_tag;

    /**
     * Calls dispose on every pooling container listener of this view and its descendants,
     * the most recently added listener first.
     */
    public static final void dispose(View view) {
        // Walks this view and all of its descendants, each one passed to the loop body exactly
        // once.
        ActionCompat descendants = new ActionCompat(view, null);
        SequenceIterator iterator = new SequenceIterator<>();
        iterator.nextStep = AppUtils.createCoroutine(iterator, iterator, descendants);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            PoolingTagHolder poolingTagHolder = (PoolingTagHolder) child.getTag(holderTag);
            // A view without a holder is given an empty one, so every visited view carries a
            // holder afterwards.
            if (poolingTagHolder == null) {
                poolingTagHolder = new PoolingTagHolder();
                child.setTag(holderTag, poolingTagHolder);
            }
            // The index counts down and stops after 0, so listeners are disposed in reverse list
            // order.
            for (int i = com.google.android.play.core.appupdate.AppGlobals.lastIndex(poolingTagHolder.listeners); -1 < i; i--) {
                poolingTagHolder.listeners.get(i).dispose();
            }
        }
    }
}
