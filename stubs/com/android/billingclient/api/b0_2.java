// Stand-in for the Play Billing library (not served here): writes the client's log events to the log.
package com.android.billingclient.api;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;

public final class b0_2 {
    public void d(zzhy event) {
        if (event != null) {
            Log.v("BillingLogger", event.toString());
        }
    }

    public void e(zzic event) {
        if (event != null) {
            Log.v("BillingLogger", event.toString());
        }
    }
}
