// Stand-in for Firebase Analytics (not served here): an event listener that the measurement store holds.
package com.google.android.gms.measurement.internal;

public interface zzim {
}
