// Stand-in for the Play Billing library (not served here): tells the consume listener of a time-out.
package com.android.billingclient.api;

public final class l0_2 implements Runnable {
    private final h_2 params;
    private final i_2 listener;

    public l0_2(d_2 client, h_2 params, i_2 listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(a0_2.k, params.a);
    }
}
