// Stand-in for the Play Billing library (not served here): queries product details. No store is
// reachable, so the listener gets "billing unavailable" and no details.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class w_2 implements Callable<Object> {
    private final l_2 listener;

    public w_2(d_2 client, p_2 params, l_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.a(a0_2.c, new ArrayList());
        return null;
    }
}
