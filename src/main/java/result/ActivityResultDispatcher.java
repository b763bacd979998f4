/*
 * Fans each activity result out to every registered PendingRequest that has a callback, and
 * creates new requests bound to itself. Its public collections are never created here, so they
 * must be assigned before either method runs.
 */
package result;

import android.content.Intent;
import android.util.SparseArray;

import activityresult.ActivityResultRequest;
import activityresult.PendingRequest;

import com.drabedex.android.app.intent.IntentManager;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Hands the activity results that the attached activity's IntentManager receives to the requests
 * registered here. DataService creates it with its collections and attaches it while an activity
 * is bound.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {

    /**
     * A HashSet, so results reach the requests in hash order, not in the order they were
     * registered.
     */
    public HashSet<PendingRequest> callbacks;
    public SparseArray<PendingRequest> requests;
    public ArrayList<PendingRequest> pendingRequests;
    public IntentManager intentManager;

    public ActivityResultRequest getOrCreateRequest() {
        // Every call builds and registers a new request, so the set grows with each call.
        PendingRequest request = new PendingRequest(this);
        callbacks.add(request);
        return request;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        // Iterates over a copy, so a callback that adds or removes requests during dispatch does
        // not break the loop.
        for (PendingRequest request : new ArrayList<>(callbacks)) {
            if (request.callback != null) {
                // A non-short-circuit OR, so every callback runs even after one returns true; for
                // example, false, true, false gives true.
                handled |= request.callback.onActivityResult(requestCode, resultCode, data);
            }
        }
        return handled;
    }
}
