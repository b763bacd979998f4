// Stand-in for the Play Billing library (not served here): an unmodifiable copy of a collection.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzaf {
    public static List zzj(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
