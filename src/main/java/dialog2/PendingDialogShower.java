/*
 * Runnable that shows the dialog manager's queued dialog once the manager's lifecycle is resumed.
 * It creates the queued fragment class and applies the stored arguments. When the lifecycle is not
 * resumed, or no dialog is queued, it does nothing and the queue entry waits for a later run.
 */
package dialog2;

import androidx.fragment.app.DialogFragment;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

public final class PendingDialogShower implements Runnable {
    public final DialogManagerImpl dialogManager;

    public PendingDialogShower(DialogManagerImpl dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public final void run() {
        DialogManagerImpl m = dialogManager;
        if (m.lifecycle.isResumed()) {
            try {
                DialogManagerImpl.PendingDialog p = m.pendingDialog;
                if (p != null) {
                    DialogFragment fragment = null;

                    try {
                        // newInstance needs a public no-argument constructor; if it fails, nothing
                        // is shown and the entry stays queued.
                        fragment = p.fragmentClass.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (fragment != null) {
                        if (m.pendingDialog.arguments != null) {
                            fragment.setArguments(m.pendingDialog.arguments);
                        }

                        m.showDialog(m.pendingDialog.tag, fragment);
                        // The entry is cleared only after showDialog returns, so if showDialog
                        // throws, the entry remains queued.
                        m.pendingDialog = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
