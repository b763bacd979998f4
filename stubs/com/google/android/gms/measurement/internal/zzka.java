// Stand-in for Firebase Analytics' measurement service interface (not served here).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzka {
    int zza(String name);

    long zza();

    Object zza(int index);

    List<Bundle> zza(String origin, String name);

    Map<String, Object> zza(String origin, String prefix, boolean all);

    void zza(Bundle bundle);

    void zza(zzij interceptor);

    void zza(zzim listener);

    void zza(String origin, String name, Bundle params);

    void zza(String origin, String name, Bundle params, long timeMillis);

    void zzb(zzim listener);

    void zzb(String unit);

    void zzb(String origin, String name, Bundle params);

    void zzc(String unit);

    String zzf();

    String zzg();

    String zzh();

    String zzi();
}
