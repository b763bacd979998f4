// Stand-in for the Play Billing library (not served here): acknowledges a purchase. No store is
// reachable, so the listener gets "billing unavailable".
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class u_2 implements Callable<Object> {
    private final b_2 listener;

    public u_2(d_2 client, a_2 params, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.a(a0_2.c);
        return null;
    }
}
