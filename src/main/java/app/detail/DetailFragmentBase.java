/*
 * Passes the navigation host to the permission delegate base and keeps the host's activity
 * reachable through the public settings field.
 */
package app.detail;

import app.main.BaseMainActivity;
import app.navigation.NavigationHost;
import permission.ui.PermissionDelegate;

public final class DetailFragmentBase extends PermissionDelegate {
    public final BaseMainActivity settings;

    public DetailFragmentBase(NavigationHost fragment) {
        super(fragment);
        settings = fragment.activity;
    }
}
