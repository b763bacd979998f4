/*
 * Picks the permission to ask for by platform level: storage reading always maps to
 * READ_EXTERNAL_STORAGE, while photo reading switches at API 33.
 */
package app.permission;

import android.Manifest;
import android.os.Build;

/**
 * The permission names the screens request for storage and photos.
 */
public final class PermissionNames {
    public static String getStoragePermission() {
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Reading photos needs READ_MEDIA_IMAGES from Android 13 on.
     */
    public static String getReadPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Returns the same name as getReadPermission.
     */
    public static String photoPermission() {
        return getReadPermission();
    }
}
