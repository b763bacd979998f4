// Stand-in for the Play Billing library (not served here): a log event for a failed call: the result details, the call and the client info.
package com.google.android.gms.internal.play_billing;

public final class zzhy {
    public final zzii details;
    public final int operation;
    public final zzis info;

    zzhy(zzhx builder) {
        details = builder.details;
        operation = builder.operation;
        info = builder.info;
    }

    public static zzhx zzv() {
        return new zzhx();
    }

    public String toString() {
        return "failure{operation=" + operation + ", " + details + ", " + info + "}";
    }
}
