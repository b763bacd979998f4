/*
 * Static holders: a weak map that lets views be collected while they still have an animator entry,
 * and an elevation lookup.
 */
package views;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers: the animations running on views, and a view's elevation. */
public final class NotificationBuilderAccessor {
    public static WeakHashMap<View, ViewAnimator> animators;

    public static final class OffsetHelper {
        public static float getTopOffset(View view) {
            // Returns elevation alone, without translationZ, so elevation 4 with translationZ 2
            // gives 4.
            return view.getElevation();
        }
    }
}
