// Stand-in for the Play Billing library (not served here): the results the client answers with.
package com.android.billingclient.api;

public final class a0_2 {
    public static final g_2 b = a(-2, "Client does not support acknowledging purchases.");
    public static final g_2 c = a(3, "Billing service unavailable on device.");
    public static final g_2 d = a(5, "Client is already in the process of connecting to the billing service.");
    public static final g_2 f = a(-2, "Client does not support extra params.");
    public static final g_2 g = a(5, "Invalid purchase token.");
    public static final g_2 i = a(0, "");
    public static final g_2 j = a(-1, "Service connection is disconnected.");
    public static final g_2 k = a(-3, "Timeout communicating with service.");
    public static final g_2 l = a(-2, "Client does not support subscriptions.");
    public static final g_2 m = a(-2, "Client does not support multi-item purchases.");
    public static final g_2 n = a(-2, "Client does not support offer id token.");
    public static final g_2 o = a(-2, "Client does not support ProductDetails.");
    public static final g_2 q = a(5, "No valid listener for purchase updates.");

    public static g_2 a(int code, String message) {
        g_2 result = new g_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
