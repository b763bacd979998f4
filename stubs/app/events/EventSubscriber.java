// Stand-in for Firebase components' event subscriber (not served here), which the shrinker merged
// into app.settings.ResultDispatcher: takes a handler for published events.
package app.events;

public interface EventSubscriber {
    void onSubscribe(EventHandler eventHandler);
}
