// Stand-in for the Play Billing library (not served here): asks the service for a buy intent with
// the flow's extra parameters. No store is reachable, so the answer is "billing unavailable".
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class s_2 implements Callable<Bundle> {
    private final String sku;

    public s_2(d_2 client, int apiVersion, String sku, String skuType, f_2 params, Bundle extraParams) {
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return t_2.unavailable(sku);
    }
}
