// Stand-in for the Play Billing library (not served here): listener for purchase updates.
package com.android.billingclient.api;

import java.util.List;

public interface o_2 {
    void d(g_2 billingResult, List<m_2> purchases);
}
