/*
 * Runs the manager's pending GoogleFitSync on the executor thread with the manager's context and
 * account, then passes the BillingEvent to the callback if one is set.
 */
package googlefit;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SyncTask implements Runnable {
    public final FitManager manager;

    public SyncTask(FitManager mgr) { this.manager = mgr; }

    @Override
    public final void run() {
        FitManager mgr = this.manager;
        SyncAction action = mgr.pendingAction;
        GoogleSignInAccount account = mgr.account;
        Context ctx = mgr.context;
        BillingEvent result = ((GoogleFitSync) action).sync(ctx, account);
        ResultCallback cb = mgr.callback;
        if (cb != null) cb.onResult(result);
        // pendingAction is cleared only after the callback returns, so it is still set while the
        // result is being delivered.
        mgr.pendingAction = null;
    }
}
