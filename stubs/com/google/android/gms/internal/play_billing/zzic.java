// Stand-in for the Play Billing library (not served here): a log event for a call that succeeded.
package com.google.android.gms.internal.play_billing;

public final class zzic {
    public final int operation;
    public final zzis info;

    zzic(zzib builder) {
        operation = builder.operation;
        info = builder.info;
    }

    public static zzib zzv() {
        return new zzib();
    }

    public String toString() {
        return "success{operation=" + operation + ", " + info + "}";
    }
}
