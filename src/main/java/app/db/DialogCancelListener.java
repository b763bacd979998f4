/*
 * Cancel listener for the progress dialog of a MediaPrepareTask. Cancelling clears the task's
 * running flag, which stops its sound loop and skips its result handling.
 */
package app.db;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final MediaPrepareTask owner;

    public DialogCancelListener(MediaPrepareTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.running = false;
    }
}
