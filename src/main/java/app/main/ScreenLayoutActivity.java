/*
 * Picks between two layouts from the screen's shorter side in dp, and supplies the description
 * text for status reporting.
 */
package app.main;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import app.notification.compat.AppUtils;
import app.ids.LayoutIds;
import app.ids.StringIds2;

public abstract class ScreenLayoutActivity extends NavDrawerActivity {
    // Uses the large layout when the shorter screen side is at least 720dp
    @Override
    public final int getLayoutId() {
        // Pixels are divided by density to get dp. Example: 1600x2560 at density 2.0 is 800x1280
        // dp; the shorter side, 800, is at least 720, so the _720 layout is used.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = displayMetrics.widthPixels;
        float f2 = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        int i = (int) (f / density);
        int i2 = (int) (f2 / density);
        return Math.min(i2, i) >= 720 ? LayoutIds.r6l_kluqwioj_trce_iolufb_720 : LayoutIds.r6l_kluqwioj_trce_iolufb;
    }

    @Override
    public final String describe(Context context) {
        return AppUtils.getString(StringIds2.jpgsowNine_TzicykArhsejbz, context);
    }
}
