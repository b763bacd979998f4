// Stand-in for Firebase components' registry of event handlers (not served here): the subscriber
// that handlers go to, and the handlers kept while it is a DeferredRegistration.
package app.listeners;

import app.events.EventHandler;
import app.events.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public EventSubscriber connector;
    public final List<EventHandler> pending = new ArrayList<>();
}
