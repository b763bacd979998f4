/*
 * Bundles a context with the factory its backends are created through; it only stores the two.
 */
package app.transport.model;

import android.content.Context;

/**
 * What LocaleResolver builds in its provider role: the registry of transport backends for a
 * context, created through a TransportContextFactory.
 */
public final class TransportBackendRegistry {
    public final Context context;
    public final TransportContextFactory contextFactory;

    public TransportBackendRegistry(Context context, TransportContextFactory contextFactory) {
        this.context = context;
        this.contextFactory = contextFactory;
    }
}
