// Stand-in for the Play Billing library (not served here): the base that the app's main-thread executor extends.
package com.android.billingclient.api;

public abstract class c_2 {
    public c_2(int kind) {
    }
}
