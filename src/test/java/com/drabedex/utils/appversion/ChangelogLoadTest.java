/*
 * Drives HomeActivity through three starts and checks the fragment tagged "bi" after each. It must
 * be absent on the first start. It must be a ChangelogDialog whose window holds "Fixes and
 * improvements." once "ii" is stored as 120000 before reopening. It must be absent again on the
 * next reopen.
 */
package com.drabedex.utils.appversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import app.dialog2.ChangelogDialog;
import app.launch.AppStart;

import com.drabedex.a6w.pro.HomeActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * After an update, the home activity's first start shows the bundled changelog of the device
 * language, once; a new install gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangelogLoadTest {

    @Test
    public void firstStartAfterAnUpdateShowsTheChangelogOnce() throws Exception {
        // Running AsyncTask bodies on the calling thread, instead of a background executor, keeps
        // their work in step with the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppStart start = new AppStart();
        HomeActivity home = start.startHome();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("bi"));

        // The version the changelog was last shown for, before the update
        PreferenceManager.getDefaultSharedPreferences(start.context).edit().putInt("ii", 120000).commit();
        // commit() writes synchronously, so this reopen already reads the stored value.
        home = start.openHome(new Intent(start.context, HomeActivity.class));
        ChangelogDialog dialog = (ChangelogDialog) home.getSupportFragmentManager().findFragmentByTag("bi");
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches contained text and ignores case; a count of exactly 1
        // proves the text appears once, not twice.
        dialog.requireDialog().getWindow().getDecorView().findViewsWithText(found, "Fixes and improvements.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        home = start.openHome(new Intent(start.context, HomeActivity.class));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("bi"));
    }
}
