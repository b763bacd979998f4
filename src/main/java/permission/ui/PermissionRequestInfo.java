/*
 * An enum whose single constant pairs a preference key with the permissions to request and the
 * subset allowed to stay denied. The exclusion list is fixed once, when the enum class
 * initialises, from the SDK level of the device.
 */
package permission.ui;

import android.Manifest;
import android.os.Build;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * A kind of permission request of PermissionDelegate: its preference key, the permissions it asks
 * for, and those that may stay denied.
 */
public enum PermissionRequestInfo {
    /** Writing images to shared storage; from Android 11 on the app's own files need none. */
    STORAGE("storage", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            Build.VERSION.SDK_INT >= 30 ? Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE) : Collections.<String>emptyList());

    public final String key;
    /**
     * A public final array, so every reader shares the same mutable instance.
     */
    public final String[] permissions;
    /**
     * From SDK 30 on, this holds the only requested permission; below 30 it is empty.
     */
    public final Collection<String> excludedPermissions;

    PermissionRequestInfo(String key, String[] permissions, Collection<String> excludedPermissions) {
        this.key = key;
        this.permissions = permissions;
        this.excludedPermissions = excludedPermissions;
    }
}
