/*
 * Hands the explanation step to the screen; the data names the permission and request code.
 */
package app.permission;

import com.drabedex.utils.system.android.permission.RequestPermissionData;

/**
 * Asked by PermissionHelper to explain a permission before it is requested again.
 */
public interface PermissionListener {
    void showRationale(RequestPermissionData data);
}
