// Stand-in for the Play Billing library (not served here): asks the service for a plain buy intent.
// No store is reachable, so the answer is "billing unavailable".
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Bundle> {
    private final String sku;

    public t_2(d_2 client, String sku, String skuType) {
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return unavailable(sku);
    }

    static Bundle unavailable(String sku) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", a0_2.c.a);
        answer.putString("DEBUG_MESSAGE", a0_2.c.b + " (" + sku + ")");
        return answer;
    }
}
