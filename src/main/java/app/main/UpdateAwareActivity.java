/*
 * Supplies the description string and layout id for the drawer shell and adjusts navigation on
 * each resume from AppGlobals state. Before the base onResume runs, it may unlock the drawer and
 * may show fragment 21 again.
 */
package app.main;

import app.ids.LayoutIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.DeviceChecks;

import android.content.Context;

import com.google.android.play.core.appupdate.AppGlobals;

public abstract class UpdateAwareActivity extends NavDrawerActivity {

    @Override
    public final String describe(Context context) {
        return AppUtils.getString(StringIds2.jpgsowNine_PgveyApiwfrug, context);
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.r6l_kluqwioj_trce_evywf;
    }

    @Override
    public final void onResume() {
        // Unlocks the drawer only when AppGlobals.isWorkoutRunShown() is false.
        if (!AppGlobals.isWorkoutRunShown()) {
            unlockDrawer();
        }
        // Because && stops early, migrateLegacyFlag runs only when AppGlobals.shownScreenId is 21.
        if (AppGlobals.shownScreenId == 21 && DeviceChecks.migrateLegacyFlag(this)) {
            // Shows fragment 21 again when it is the current screen and the legacy-flag migration
            // returns true.
            helper.fragmentChanger.showFragmentById(21);
        }
        // super.onResume runs last, after any drawer unlock or fragment change above.
        super.onResume();
    }
}
