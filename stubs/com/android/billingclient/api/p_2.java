// Stand-in for the Play Billing library (not served here): product details query parameters.
package com.android.billingclient.api;

import java.util.List;

public final class p_2 {
    public final List a;

    public p_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public List a;
    }

    /** One product: its id and type. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
