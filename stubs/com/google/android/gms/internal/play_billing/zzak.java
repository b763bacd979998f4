// Stand-in for the Play Billing library (not served here): the first element of a list, or a default.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzak {
    public static Object zza(List items, Object fallback) {
        return items.isEmpty() ? fallback : items.get(0);
    }
}
