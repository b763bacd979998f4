/*
 * Background task that passes a received broadcast intent to AppGlobals.logAction and then ends
 * the broadcast; both fields must be set before execute, as ActionReceiver does.
 */
package app.media2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.activity.AppHelper;

import java.lang.ref.WeakReference;

public final class ActionTask extends AsyncTask {
    public WeakReference<Context> context;
    public BroadcastReceiver.PendingResult pendingResult;

    public ActionTask() {
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Only the first intent in the array is handled.
        Intent intent = ((Intent[]) objArr)[0];
        AppHelper.logLine("Start: handle action async: " + intent.getAction());
        // The weak reference may already be cleared, in which case null is passed as the context.
        com.google.android.play.core.appupdate.AppGlobals.logAction(intent.getAction(), intent, this.context.get());
        // Finishing only after logAction keeps the broadcast pending while the work runs.
        this.pendingResult.finish();
        AppHelper.logLine("End: handle action async: " + intent.getAction());
        return null;
    }
}
