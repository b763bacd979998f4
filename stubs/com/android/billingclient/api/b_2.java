// Stand-in for the Play Billing library (not served here): listener for an acknowledge result.
package com.android.billingclient.api;

public interface b_2 {
    void a(g_2 billingResult);
}
