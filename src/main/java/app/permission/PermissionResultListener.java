/*
 * Carries the rationale dialog's answer back to the screen together with the permission data to
 * request.
 */
package app.permission;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

/**
 * Implemented by screens that show a permission rationale dialog ("ba"); granted is the user's
 * answer, and data the permission to request again.
 */
public interface PermissionResultListener {
    void onPermissionResult(boolean granted, RequestPermissionData data);
}
