// Stand-in for the Play Billing library (not served here): consumes a purchase. No store is
// reachable, so the listener gets "billing unavailable" for the token.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class k0_2 implements Callable<Object> {
    private final h_2 params;
    private final i_2 listener;

    public k0_2(d_2 client, h_2 params, i_2 listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.a(a0_2.c, params.a);
        return null;
    }
}
