// Stand-in for the Play Billing library (not served here): purchases query parameters, the product type.
package com.android.billingclient.api;

public final class q_2 {
    public final String a;

    public q_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
