/*
 * Provider that caches the first value its delegate produces, using double-checked locking. wrap
 * returns its argument if it is already a ScopedProvider; otherwise it returns a new one holding
 * the UNINITIALIZED sentinel. get reads the volatile instance without locking once a value is set.
 * On the first call it computes the value under the provider's own lock, stores it and drops the
 * delegate.
 */
package inject;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T>
{
    /**
     * A sentinel that no real value can equal, so a null result from the delegate is cached too.
     */
    public static final Object UNINITIALIZED = new Object();

    // Wraps a binding so that its value is created once and then cached.
    public static Provider wrap(ScopedBinding scopedBinding) {
        // A binding that is already a ScopedProvider is returned unchanged instead of being
        // wrapped a second time.
        if ((Object) scopedBinding instanceof ScopedProvider) {
            return scopedBinding;
        }
        ScopedProvider provider = new ScopedProvider<>();
        provider.instance = UNINITIALIZED;
        provider.delegate = scopedBinding;
        return provider;
    }

    public volatile Object instance;
    public volatile Provider<T> delegate;

    @Override public final T get()
    {
        Object result = instance;
        // Fast path: once set, instance is read without the lock, and volatile makes the stored
        // value visible to other threads.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have stored the value
                // while this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    // A reentrant call made from inside delegate.get on the same thread may
                    // already have stored a value. A different value throws; an identical one is
                    // accepted.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // The delegate is never needed again once instance holds a value, so dropping
                    // it lets it be collected.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
