/*
 * Drawer action that opens a fixed web address through ACTION_VIEW. It stands for no fragment, so
 * matchesFragment is false for every fragment and onClosed does all the work.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.drawer.DrawerToggle;

public final class OpenAppStoreAction implements DrawerToggle.FragmentSelector {

    public final NavDrawerActivity activity;

    public OpenAppStoreAction(NavDrawerActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean matchesFragment(Fragment fragment) {
        return false;
    }

    @Override public final void onClosed() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://itunes.apple.com/app/example-app/id0000000000"));
        activity.startActivity(intent);
    }
}
