/*
 * Converts density-independent pixels to pixels using the display's density.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtils {
    /** Density-independent pixels in whole pixels of this display. */
    public static int dpToPx(float dp, Context context) {
        // The cast drops the fraction: 1 dp at a density of 2.625 gives 2 px, not 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
