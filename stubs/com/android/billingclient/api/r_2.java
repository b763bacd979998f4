// Stand-in for the Play Billing library (not served here): the older per-sku details, which this client never returns.
package com.android.billingclient.api;

public final class r_2 {
}
