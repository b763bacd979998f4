// Stand-in for the Play Billing library (not served here): the client info of a log event (which query it came from).
package com.google.android.gms.internal.play_billing;

public final class zzis {
    public final int kind;

    zzis(zziq builder) {
        kind = builder.kind;
    }

    public static zziq zzv() {
        return new zziq();
    }

    public String toString() {
        return "info=" + kind;
    }
}
