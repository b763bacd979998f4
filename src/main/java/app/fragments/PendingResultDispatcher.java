package app.fragments;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.android.app.FragmentRegistry;

import java.util.ArrayList;

/**
 * A Runnable that dispatches pending results to their respective listeners.
 * <p>
 * Results are only delivered while the host is in a valid state.
 */
public final class PendingResultDispatcher implements Runnable {

    /**
     * Reference to the {@link BaseFragmentChanger} responsible for managing fragments
     * and delivering results to their listeners.
     */
    public final BaseFragmentChanger changer;

    /**
     * Constructs a new PendingResultDispatcher.
     *
     * @param changer The {@link BaseFragmentChanger} that manages result dispatching.
     */
    public PendingResultDispatcher(final BaseFragmentChanger changer) {
        this.changer = changer;
    }

    @Override
    public final void run() {
        // Ensure the host is in a valid state before dispatching results.
        if (changer.host.isResumed()) {

            // Results without a registered listener stay in pendingResults until a later run finds
            // one.
            final FragmentRegistry pendingState = changer.pendingState;

            try {
                // Check if there are any pending results to dispatch.
                if (!pendingState.pendingResults.isEmpty()) {

                    // Iterate over a copy of the pending results to avoid ConcurrentModificationException.
                    for (final BaseFragmentChanger.PendingResult result : new ArrayList<BaseFragmentChanger.PendingResult>(pendingState.pendingResults.values())) {
                        // A failing listener does not stop delivery to the others.
                        try {
                            // Retrieve the listener associated with the result tag.
                            final ResultListener resultListener = changer.resultListeners.get(result.tag);

                            // If a listener is found, deliver the result and remove the entry from the map.
                            if (resultListener != null) {
                                resultListener.onResult(result.tag, result.params, result.result);
                                // Removal by tag happens only after onResult returns, so a result
                                // whose listener threw stays queued.
                                pendingState.pendingResults.remove(result.tag);
                            }

                        } catch (final Exception e) {
                            // The wrapping exception is created but not thrown.
                            new RuntimeException("tag: " + result.tag.toString(), e);
                        }
                    }
                }
            } catch (final Exception ignored) {
                // Errors during dispatching are ignored.
            }

        }
    }
}
