// Stand-in for the Play Billing library (not served here): builds zzis client info.
package com.google.android.gms.internal.play_billing;

public final class zziq {
    int kind;

    public zziq zzi(int kind) {
        this.kind = kind;
        return this;
    }

    public Object zzc() {
        return new zzis(this);
    }
}
