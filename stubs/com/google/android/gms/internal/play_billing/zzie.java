// Stand-in for the Play Billing library (not served here): builds zzii result details.
package com.google.android.gms.internal.play_billing;

public final class zzie {
    int code;
    String message;
    int reason;

    public zzie zzj(String message) {
        this.message = message;
        return this;
    }

    public zzie zzk(int code) {
        this.code = code;
        return this;
    }

    public zzie zzl(int reason) {
        this.reason = reason;
        return this;
    }

    public Object zzc() {
        return new zzii(this);
    }
}
