// Stand-in for the Play Billing library (not served here): builds a zzhy log event.
package com.google.android.gms.internal.play_billing;

public final class zzhx {
    zzii details;
    int operation;
    zzis info;

    public zzhx zzi(zzie details) {
        this.details = (zzii) details.zzc();
        return this;
    }

    public zzhx zzj(zzis info) {
        this.info = info;
        return this;
    }

    public zzhx zzk(int operation) {
        this.operation = operation;
        return this;
    }

    public Object zzc() {
        return new zzhy(this);
    }
}
