/*
 * Adapts a zzdf to the zzka interface with no logic or state of its own. Each of the 18 overrides
 * hands its arguments, in the same order, to the delegate method of the same name and returns that
 * method's result unchanged. Results, threading and exceptions are therefore whatever the zzdf
 * instance produces.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzka;

import java.util.List;
import java.util.Map;

/**
 * Implements zzka by passing every call on to a wrapped zzdf instance.
 */
public final class MeasurementServiceDelegate implements zzka {

    /**
     * The instance to which all method calls are delegated.
     */
    public final zzdf delegate;

    /**
     * Constructs a MeasurementServiceDelegate with the given delegate.
     *
     * @param delegate The instance to which all method calls will be delegated.
     */
    public MeasurementServiceDelegate(zzdf delegate) {
        // There is no null check, so a null delegate shows up only as a NullPointerException on
        // the first forwarded call.
        this.delegate = delegate;
    }

    @Override
    public final int zza(String name) {
        return delegate.zza(name);
    }

    @Override
    public final long zza() {
        return delegate.zza();
    }

    @Override
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    @Override
    public final List<Bundle> zza(String first, String second) {
        return delegate.zza(first, second);
    }

    @Override
    public final Map<String, Object> zza(String first, String second, boolean flag) {
        return delegate.zza(first, second, flag);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    /**
     * zza(zzij) and zza(zzim) are told apart by the static type of the argument, and each one
     * reaches the delegate overload with that same type.
     */
    @Override
    public final void zza(zzij callback) {
        delegate.zza(callback);
    }

    @Override
    public final void zza(zzim callback) {
        delegate.zza(callback);
    }

    @Override
    public final void zza(String first, String second, Bundle bundle) {
        delegate.zza(first, second, bundle);
    }

    @Override
    public final void zza(String first, String second, Bundle bundle, long value) {
        delegate.zza(first, second, bundle, value);
    }

    /**
     * Takes the same parameter type as zza(zzim) but goes to the delegate's zzb, so swapping the
     * two names would call the other delegate method.
     */
    @Override
    public final void zzb(zzim callback) {
        delegate.zzb(callback);
    }

    @Override
    public final void zzb(String value) {
        delegate.zzb(value);
    }

    @Override
    public final void zzb(String first, String second, Bundle bundle) {
        delegate.zzb(first, second, bundle);
    }

    @Override
    public final void zzc(String value) {
        delegate.zzc(value);
    }

    @Override
    public final String zzf() {
        return delegate.zzf();
    }

    @Override
    public final String zzg() {
        return delegate.zzg();
    }

    @Override
    public final String zzh() {
        return delegate.zzh();
    }

    @Override
    public final String zzi() {
        return delegate.zzi();
    }
}
