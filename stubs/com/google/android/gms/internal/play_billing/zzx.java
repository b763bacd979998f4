// Stand-in for the Play Billing library (not served here): argument checks.
package com.google.android.gms.internal.play_billing;

public final class zzx {
    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
