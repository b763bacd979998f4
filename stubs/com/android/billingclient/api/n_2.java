// Stand-in for the Play Billing library (not served here): listener for a purchases query.
package com.android.billingclient.api;

import java.util.List;

public interface n_2 {
    void a(List purchases);
}
