// Stand-in for the Play Billing library (not served here): purchase flow parameters.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public List e;
    public ArrayList f;
    public boolean g;

    /** One product to buy: its details and offer token. */
    public static final class a_2 {
        public final k_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_3 {
            public k_2 a;
            public String b;
        }
    }

    /** Subscription update: old purchase token, original transaction id, replacement modes. */
    public static final class b_2 {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
