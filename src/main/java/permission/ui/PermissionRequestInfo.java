package permission.ui;

import java.util.Collection;

/**
 * A kind of permission request of PermissionDelegate: its preference key, the permissions it asks
 * for, and those that may stay denied. The code defines no kind yet, so no request is made.
 */
public enum PermissionRequestInfo {
    ;

    public final String key;
    public final String[] permissions;
    public final Collection<String> excludedPermissions;

    PermissionRequestInfo(String key, String[] permissions, Collection<String> excludedPermissions) {
        this.key = key;
        this.permissions = permissions;
        this.excludedPermissions = excludedPermissions;
    }
}
