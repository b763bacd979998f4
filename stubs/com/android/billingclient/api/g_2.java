// Stand-in for the Play Billing library (not served here): a billing result, a response code and its message.
package com.android.billingclient.api;

public final class g_2 {
    public int a;
    public String b = "";

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public int a;

        /**
         * The message stays empty, unlike Play Billing's result builder, which can also set one.
         */
        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            return result;
        }
    }
}
