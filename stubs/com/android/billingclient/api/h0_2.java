// Stand-in for the Play Billing library (not served here): tells the acknowledge listener of a time-out.
package com.android.billingclient.api;

public final class h0_2 implements Runnable {
    private final b_2 listener;

    public h0_2(d_2 client, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(a0_2.k);
    }
}
