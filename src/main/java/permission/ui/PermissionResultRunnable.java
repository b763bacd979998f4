/*
 * Holds one runtime permission result so the delegate can post it on the host handler or park it
 * until foreground. When run, it forwards the result to the request registered under its code, or
 * drops it if none is registered.
 */
package permission.ui;

public final class PermissionResultRunnable implements Runnable
{
    public final String[]           permissions;
    public final int                requestCode;
    public final int[]              grantResults;
    public final PermissionDelegate owner;

    public PermissionResultRunnable(PermissionDelegate owner, int requestCode, String[] permissions, int[] grantResults)
    {
        this.owner = owner;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public final void run()
    {
        PermissionRequestCallback callback = this.owner.callbacks.get(this.requestCode);
        if (callback != null) {
            callback.onRequestPermissionsResult(this.requestCode, this.permissions, this.grantResults);
        }
    }
}
