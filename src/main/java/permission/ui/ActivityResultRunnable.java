/*
 * Carries an activity result, such as one from a settings page opened for a request code. When
 * run, it hands the result to the request registered under that code in the owner's callbacks, and
 * drops it if none is registered.
 */
package permission.ui;

import android.content.Intent;

import app.detail.DetailFragmentBase;

public final class ActivityResultRunnable implements Runnable
{
    public final PermissionDelegate owner;
    public final int                requestCode;
    public final int                resultCode;
    public final Intent             data;

    public ActivityResultRunnable(DetailFragmentBase owner, int requestCode, int resultCode, Intent data)
    {
        this.owner = owner;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run()
    {
        PermissionRequestCallback cb = this.owner.callbacks.get(this.requestCode);
        if (cb != null) {
            cb.onActivityResult(this.requestCode, this.resultCode, this.data);
        }
    }
}
