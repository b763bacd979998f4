// Stand-in for the Play Billing library (not served here): tells the details listener of a time-out.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class j0_2 implements Runnable {
    private final l_2 listener;

    public j0_2(d_2 client, l_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(a0_2.k, new ArrayList());
    }
}
