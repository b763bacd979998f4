// Stand-in for Firebase components' provider of a dependency that arrives later (not served here).
package app.deferred;

public interface DeferredProvider {
    Object get();
}
