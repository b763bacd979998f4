/*
 * Value has no data, so each instance serves only as an identity token.
 */
package androidx.appcompat.app;

/** The app's night-mode setting type (see A6wApplication's static block). */
public final class NightModeSetting {
    public static final class Value {
    }
}
