/*
 * Drawer action that builds a URI by formatting a string resource obtained through the activity's
 * helper, then opens it with ACTION_VIEW. Like the other actions it matches no fragment, so
 * onClosed does all the work.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.drawer.DrawerToggle;
import app.ids.StringIds2;
import app.navigation.NavigationHost;

public final class ViewUrlAction implements DrawerToggle.FragmentSelector {
    public final NavDrawerActivity activity;

    public ViewUrlAction(NavDrawerActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean matchesFragment(Fragment fragment) {
        return false;
    }

    @Override public final void onClosed() {
        NavigationHost host = activity.helper;
        // The resource string is used as a format pattern, with this action object as its only
        // argument.
        Uri uri = Uri.parse(String.format(host.getString(StringIds2.r6l_pxscnLdyj), this));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
