// Stand-in for the Play Billing library (not served here): the result details of a log event: response code, message and reason.
package com.google.android.gms.internal.play_billing;

public final class zzii {
    public final int code;
    public final String message;
    public final int reason;

    zzii(zzie builder) {
        code = builder.code;
        message = builder.message;
        reason = builder.reason;
    }

    public static zzie zzv() {
        return new zzie();
    }

    public String toString() {
        return "code=" + code + ", message=" + message + ", reason=" + reason;
    }
}
