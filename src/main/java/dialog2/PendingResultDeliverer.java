/*
 * Runnable that, while the manager's lifecycle is resumed, passes queued dialog results to the
 * listener registered under the same tag. Each delivered result is then removed from the map by
 * its tag.
 */
package dialog2;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;

public final class PendingResultDeliverer implements Runnable {
    public final DialogManagerImpl dialogManager;

    public PendingResultDeliverer(DialogManagerImpl dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public final void run() {
        DialogManagerImpl m = dialogManager;
        if (m.lifecycle.isResumed()) {
            HashMap pendingResults = m.pendingResults;
            try {
                if (!pendingResults.isEmpty()) {
                    // Loops over a copy of the values because entries are removed during the loop;
                    // removing while iterating the live view would throw
                    // ConcurrentModificationException.
                    for (DialogManagerImpl.PendingResult result
                            : new ArrayList<DialogManagerImpl.PendingResult>(pendingResults.values())) {
                        // Results whose tag has no listener are skipped and stay queued; a
                        // delivered result is removed, so it is delivered once.
                        DialogResultListener listener = m.resultListeners.get(result.tag);
                        if (listener != null) {
                            listener.onResult(result.tag, result.params, result.result);
                            pendingResults.remove(result.tag);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from one listener ends the pass, and any results not yet reached
                // stay queued.
                e.printStackTrace();
            }
        }
    }
}
