/*
 * Sends each activity result to every registered callback, and holds back queued results until the
 * tracker reports RESUMED. As a lifecycle listener, onLifecycleChanged posts one task to handler
 * on each resume while the queue is not empty. That task checks the state again, empties
 * pendingResults and dispatches the results in order. The public fields are used without null
 * checks, so all of them must be set before the first result or lifecycle change arrives.
 */
package com.drabedex.android.app.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;

import com.drabedex.android.app.ChangerLifecycleListener;
import com.drabedex.android.app.LifecycleTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import result.ActivityResultCallback;

/**
 * Hands the activity's results to its registered listeners. BaseActivity queues results that
 * arrive while it is not resumed in pendingResults; they are delivered in arrival order once the
 * activity is resumed again.
 */
public final class IntentManager implements ChangerLifecycleListener {
    public Set<ActivityResultCallback> listeners;
    public SparseArray<Object> requests;
    public List<PendingResult> pendingResults;
    public Handler handler;
    public Activity activity;
    public LifecycleTracker lifecycle;

    /**
     * One queued result, holding the three values that are later passed to dispatchResult.
     */
    public static final class PendingResult {
        public int requestCode;
        public int resultCode;
        public Intent data;

        public PendingResult(int unused) {
        }
    }

    public final void registerListener(ActivityResultCallback listener) {
        listeners.add(listener);
    }

    public final void unregisterListener(ActivityResultCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Every listener sees every result; a listener picks its own request codes.
     */
    public final void dispatchResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ActivityResultCallback> copy;
        // The copy is taken under the set's lock and the callbacks run outside it, so a callback
        // may register or unregister listeners without disturbing this loop; such a change applies
        // from the next result.
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (ActivityResultCallback listener : copy) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posted, so the queued results arrive after the activity's onResume has returned.
     */
    @Override
    public final void onLifecycleChanged(LifecycleTracker.State state) {
        // Nothing is posted for other states, or when the queue is empty.
        if (state.isResumed() && !pendingResults.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (IntentManager.this) {
                        // The state may change between posting and running; if the activity is no
                        // longer resumed, the results stay queued for the next resume.
                        if (!lifecycle.state.isResumed()) return;
                        // The queue is copied and cleared before dispatching, so a result queued
                        // by a callback during this loop stays queued for the following resume
                        // instead of being delivered now.
                        ArrayList<PendingResult> queued = new ArrayList<>(pendingResults);
                        pendingResults.clear();
                        for (PendingResult r : queued) dispatchResult(r.requestCode, r.resultCode, r.data);
                    }
                }
            });
        }
    }
}
