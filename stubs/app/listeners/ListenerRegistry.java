// Stand-in for the registry of event handlers that ResultDispatcher.onSubscribe locks: the
// subscriber that handlers go to (connector), and the handlers kept while it is a
// DeferredRegistration (pending). firebase-components has no type with these members.
package app.listeners;

import app.events.EventHandler;
import app.events.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public EventSubscriber connector;
    public final List<EventHandler> pending = new ArrayList<>();
}
