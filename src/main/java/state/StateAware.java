/*
 * A single callback with no arguments, so listeners must read the new state themselves.
 */
package state;

/**
 * Told when the activity's state changes, e.g. when the ads-consent flow opens the Pro screen.
 */
public interface StateAware {
    void onStateChanged();
}
