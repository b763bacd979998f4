package app.main;

import app.ids.LayoutIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.DeviceChecks;

import android.content.Context;

import com.google.android.play.core.appupdate.d_2;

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
        // Unlocks the drawer only when d_2.t() is false.
        if (!d_2.t()) {
            unlockDrawer();
        }
        // Because && stops early, migrateLegacyFlag runs only when d_2.b is 21.
        if (d_2.b == 21 && DeviceChecks.migrateLegacyFlag(this)) {
            helper.fragmentChanger.showFragmentById(21);
        }
        super.onResume();
    }
}
