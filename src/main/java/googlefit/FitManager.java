/*
 * Entry point for syncing to Google Fit. When an account is already held, submit runs a
 * GoogleFitSync directly. Otherwise it stores the action as pendingAction and gets an account
 * scoped to write activity segments and weight, then either requests those permissions or queues a
 * SyncTask. The permission result reaches the ActivityResultHandler installed in the constructor,
 * which queues the same SyncTask. Each path reports a BillingEvent through the optional callback.
 */
package googlefit;

import android.app.Activity;
import android.content.Context;

import result.ActivityResultDispatcher;
import activityresult.ActivityResultRequest;
import activityresult.PendingRequest;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FitManager {
    public final Context context;
    public GoogleSignInAccount account;
    public final ActivityResultRequest resourceRegistry;
    public SyncAction pendingAction;

    public final ResultCallback callback;
    /**
     * Queued syncs run one at a time on this thread, away from the thread that called submit.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FitManager(Context context, ActivityResultDispatcher resultDispatcher, ResultCallback callback2) {
        this.context = context;
        this.callback = callback2;
        this.resourceRegistry = resultDispatcher.getOrCreateRequest();
        ActivityResultHandler cb = new ActivityResultHandler(this);
        ((PendingRequest) this.resourceRegistry).callback = cb;
    }

    public final void submit(GoogleFitSync action) {
        if (this.account != null) {
            // With an account set, sync runs on the calling thread and blocks it until both of its
            // wait loops end.
            BillingEvent result = action.sync(this.context, this.account);
            if (callback != null) {
                callback.onResult(result);
            }
        } else {
            this.pendingAction = action;
            Activity host = action.activity;
            FitnessOptions fitnessOptions = FitnessOptions.builder()
                    .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                    .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                    .build();

            // The account is stored before the permission check, so a later submit takes the
            // direct path even while the permission prompt is still open.
            account = GoogleSignIn.getAccountForExtension(context, fitnessOptions);
            if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
                // 6235 is the request code checked in ActivityResultHandler
                GoogleSignIn.requestPermissions(
                        host, // your activity
                        6235,
                        account,
                        fitnessOptions);

            } else if (pendingAction != null) {
                executor.execute(new SyncTask(this));
            }
        }
    }
}
