// Stand-in for Firebase components' event handler type (not served here).
package app.events;

public interface EventHandler {
}
