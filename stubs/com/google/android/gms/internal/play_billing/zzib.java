// Stand-in for the Play Billing library (not served here): builds a zzic log event.
package com.google.android.gms.internal.play_billing;

public final class zzib {
    int operation;
    zzis info;

    public zzib zzi(zzis info) {
        this.info = info;
        return this;
    }

    public zzib zzj(int operation) {
        this.operation = operation;
        return this;
    }

    public Object zzc() {
        return new zzic(this);
    }
}
