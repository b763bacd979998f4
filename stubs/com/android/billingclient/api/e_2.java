// Stand-in for the Play Billing library (not served here): listener for the setup result.
package com.android.billingclient.api;

public interface e_2 {
    void a(g_2 billingResult);
}
