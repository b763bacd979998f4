// Stand-in for the Play Billing library (not served here): listener for a consume result.
package com.android.billingclient.api;

public interface i_2 {
    void a(g_2 billingResult, String purchaseToken);
}
