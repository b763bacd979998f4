// Stand-in for the Play Billing library (not served here): the connection to the store's billing
// service. The stand-in speaks no store protocol, so a service that binds is answered as
// "billing unavailable" and the client stays disconnected.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class z_2 implements ServiceConnection {
    public final Object e = new Object();
    public boolean f;
    public e_2 g;
    private final d_2 client;

    public z_2(d_2 client, e_2 listener) {
        this.client = client;
        this.g = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        e_2 listener;
        synchronized (e) {
            listener = f ? null : g;
        }
        client.a = 0;
        if (listener != null) {
            listener.a(a0_2.c);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.g = null;
        client.a = 0;
    }
}
