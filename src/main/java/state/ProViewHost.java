/*
 * A single no-argument callback that returns nothing to its caller.
 */
package state;

/**
 * A host activity that wants to know when the pro screen is shown in the ads-consent flow.
 */
public interface ProViewHost {
    void onProViewShown();
}
