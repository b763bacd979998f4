// Stand-in for the Play Billing library (not served here): acknowledge parameters, the purchase token.
package com.android.billingclient.api;

public final class a_2 {
    public String a;
}
