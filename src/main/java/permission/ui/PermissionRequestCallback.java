/*
 * Contract for a pending request: it takes activity and runtime permission results, reports yes or
 * no through ResultListener, and can be released.
 */
package permission.ui;

import android.content.Intent;

import listeners.Releasable;

public interface PermissionRequestCallback extends Releasable {
    interface ResultListener
    {
        void onResult(boolean callbackParam);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
