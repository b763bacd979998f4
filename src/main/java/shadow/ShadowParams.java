/*
 * A mutable flag holder that defaults to false, so the overlay stays off until the flag is set.
 */
package shadow;

/** Whether a shape draws its elevation overlay. */
public final class ShadowParams {
    public boolean enabled;
}
