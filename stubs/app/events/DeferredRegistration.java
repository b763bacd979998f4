// Stand-in for Firebase components' subscriber that holds handlers until its component is ready
// (not served here).
package app.events;

public interface DeferredRegistration extends EventSubscriber {
}
