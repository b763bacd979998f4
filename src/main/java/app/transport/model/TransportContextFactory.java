/*
 * Bundles a context with a wall clock and a monotonic clock; it only stores the three.
 */
package app.transport.model;

import android.content.Context;

import clock.TimeSource;

/**
 * What LanguageTag builds in its provider role: the context and the two clocks that a transport
 * backend is created with.
 */
public final class TransportContextFactory {
    public final Context context;
    public final TimeSource wallClock;
    public final TimeSource monotonicClock;

    public TransportContextFactory(Context context, TimeSource wallClock, TimeSource monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
