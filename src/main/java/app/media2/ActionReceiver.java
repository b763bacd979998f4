/*
 * Broadcast receiver that ignores intents that are null or have no action and hands the rest to an
 * ActionTask.
 */
package app.media2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.AppHelper;

import java.lang.ref.WeakReference;

public abstract class ActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!(intent == null || TextUtils.isEmpty(intent.getAction()))) {
            AppHelper.logLine("Action: " + intent.getAction());
            // goAsync keeps the broadcast alive after onReceive returns; the task must finish this
            // result, and it holds the context only weakly.
            PendingResult result = goAsync();
            ActionTask task = new ActionTask();
            task.context = new WeakReference<>(context);
            task.pendingResult = result;
            task.execute(new Intent[]{intent});
        }
    }
}
