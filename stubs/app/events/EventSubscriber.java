// Stand-in for the event subscriber that the shrinker merged into app.settings.ResultDispatcher:
// takes a handler through onSubscribe(EventHandler), which the dispatcher implements and calls on
// its connector. firebase-components is served, but its com.google.firebase.events.Subscriber does
// not fit: it has no onSubscribe; its members are subscribe(Class, EventHandler),
// subscribe(Class, Executor, EventHandler) and unsubscribe(Class, EventHandler), keyed by event class.
package app.events;

public interface EventSubscriber {
    void onSubscribe(EventHandler eventHandler);
}
