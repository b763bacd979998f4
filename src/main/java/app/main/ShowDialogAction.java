/*
 * Drawer action that shows the dialog TrackerFactory builds for the owning activity. It has no
 * fragment of its own, so matchesFragment returns false and onClosed does the work.
 */
package app.main;

import androidx.fragment.app.Fragment;

import app.drawer.DrawerToggle;
import ui.TrackerFactory;

public final class ShowDialogAction implements DrawerToggle.FragmentSelector {
    public final NavDrawerActivity activity;

    public ShowDialogAction(NavDrawerActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean matchesFragment(Fragment fragment) {
        return false;
    }

    @Override public final void onClosed() {
        TrackerFactory.createDialog(activity).show();
    }
}
