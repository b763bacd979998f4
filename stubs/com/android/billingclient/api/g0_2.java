// Stand-in for the Play Billing library (not served here): registers the purchases-updated receiver
// (b) for a client and unregisters it (k).
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.notification.compat.NotificationChannelApis;

public final class g0_2 {
    public final BroadcastReceiver b;
    private final Context context;

    public g0_2(Context context, o_2 listener) {
        this.context = context;
        b = new f0_2(listener);
        NotificationChannelApis.registerEventReceiver(context, (f0_2) b, new IntentFilter(f0_2.ACTION));
    }

    public void k() {
        try {
            context.unregisterReceiver(b);
        } catch (IllegalArgumentException notRegistered) {
        }
    }
}
