// Stand-in for the Play Billing library (not served here): listener for product details.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface l_2 {
    void a(g_2 billingResult, ArrayList productDetails);
}
