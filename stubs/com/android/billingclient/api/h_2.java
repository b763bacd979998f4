// Stand-in for the Play Billing library (not served here): consume parameters, the purchase token.
package com.android.billingclient.api;

public final class h_2 {
    public String a;
}
