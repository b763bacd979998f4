/*
 * Drives LifecycleTracker by setting its state and calling notifyObservers, checks what its
 * listeners receive, and wires an IntentManager to it as a listener. Results queued while paused
 * are not delivered during the resume notification itself but later through the main looper. That
 * is why the test idles the main looper before it looks.
 */
package com.drabedex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.drabedex.android.app.intent.IntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** An owner's lifecycle states reach its listeners, and activity results wait for the resume. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTrackerTest {

    @Test
    public void statesReachListenersUntilDestroyed() {
        LifecycleTracker tracker = new LifecycleTracker();
        List<LifecycleTracker.State> seen = new ArrayList<>();
        tracker.addListener(seen::add);
        for (LifecycleTracker.State state : new LifecycleTracker.State[]{LifecycleTracker.State.RESUMED, LifecycleTracker.State.PAUSED}) {
            tracker.state = state;
            tracker.notifyObservers();
        }
        // After destroy the listener has seen DESTROYED, and the notifyObservers call that follows
        // adds nothing.
        tracker.destroy();
        tracker.notifyObservers();
        assertEquals(Arrays.asList(LifecycleTracker.State.RESUMED, LifecycleTracker.State.PAUSED, LifecycleTracker.State.DESTROYED), seen);
        // Only RESUMED counts as resumed, active or foreground, and every other state answers
        // false to all three.
        for (LifecycleTracker.State state : LifecycleTracker.State.values()) {
            boolean resumed = state == LifecycleTracker.State.RESUMED;
            assertEquals(resumed, state.isResumed());
            assertEquals(resumed, state.isActive());
            assertEquals(resumed, state.isForeground());
        }
    }

    /** Wired as BaseActivity wires its IntentManager; results that arrive while paused are queued there. */
    @Test
    public void activityResultsQueuedWhilePausedArriveInOrderAfterResume() {
        LifecycleTracker tracker = new LifecycleTracker();
        IntentManager manager = new IntentManager();
        // The insertion-ordered set keeps listeners in registration order. Handler() binds to the
        // looper of the current thread, which is the main looper under Robolectric.
        manager.listeners = Collections.synchronizedSet(new LinkedHashSet<>());
        manager.requests = new SparseArray<>();
        manager.pendingResults = Collections.synchronizedList(new ArrayList<>());
        manager.handler = new Handler();
        manager.lifecycle = tracker;
        tracker.addListener(manager);
        List<Integer> codes = new ArrayList<>();
        manager.registerListener((requestCode, resultCode, data) -> codes.add(requestCode));

        tracker.state = LifecycleTracker.State.PAUSED;
        tracker.notifyObservers();
        // Results are queued directly, in the order 7 then 3, while the tracker is paused.
        for (int code : new int[]{7, 3}) {
            IntentManager.PendingResult result = new IntentManager.PendingResult(0);
            result.requestCode = code;
            result.data = new Intent();
            manager.pendingResults.add(result);
        }
        tracker.state = LifecycleTracker.State.RESUMED;
        tracker.notifyObservers();
        // Resume only posts the delivery, so nothing has arrived until the looper runs.
        assertTrue(codes.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(7, 3), codes);
        // Delivery follows queue order and empties the queue.
        assertTrue(manager.pendingResults.isEmpty());

        tracker.state = LifecycleTracker.State.PAUSED;
        tracker.notifyObservers();
        tracker.state = LifecycleTracker.State.RESUMED;
        tracker.notifyObservers();
        shadowOf(Looper.getMainLooper()).idle();
        // A second pause and resume with an empty queue delivers nothing more, so the count stays
        // at 2.
        assertEquals(2, codes.size());
    }
}
