// Stand-in for the handler type that EventSubscriber takes; the code calls no member of it.
// firebase-components' com.google.firebase.events.EventHandler<T> (handle(Event<T>)) belongs to its
// Subscriber, which does not fit EventSubscriber (see there).
package app.events;

public interface EventHandler {
}
