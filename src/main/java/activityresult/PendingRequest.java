/*
 * Ties one request to its dispatcher. release undoes the registration by removing this object from
 * both of the dispatcher's collections, callbacks first and then pendingRequests.
 */
package activityresult;

import result.ActivityResultCallback;
import result.ActivityResultDispatcher;

/**
 * A request registered with a dispatcher: every activity result the dispatcher receives goes to
 * its callback until it is released.
 */
public final class PendingRequest implements ActivityResultRequest {

    public final ActivityResultDispatcher dispatcher;
    /**
     * This field is not final, so the callback can be assigned after construction.
     */
    public ActivityResultCallback callback;

    public PendingRequest(ActivityResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void release() {
        dispatcher.callbacks.remove(this);
        dispatcher.pendingRequests.remove(this);
    }
}
