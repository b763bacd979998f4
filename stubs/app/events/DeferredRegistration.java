// Stand-in for the subscriber that holds handlers until its component is ready: while the
// connector is one, ResultDispatcher.onSubscribe also keeps the handler in ListenerRegistry.pending.
// firebase-components has no such public type (its EventBus, a package-private class, queues
// events, not handlers).
package app.events;

public interface DeferredRegistration extends EventSubscriber {
}
