/*
 * Holds one shared Value; since Value has no fields, it can be told apart only by identity.
 */
package androidx.appcompat.app;

/** The app's night-mode default: off. */
public final class NightModeDefault {
    public static final NightModeSetting.Value OFF = new NightModeSetting.Value();
}
