// Stand-in for Firebase components' deferred-dependency callback (not served here).
package app.deferred;

public final class DeferredHandlers {
    public interface DeferredHandler {
        void onDeferredResult(DeferredProvider deferredProvider);
    }
}
