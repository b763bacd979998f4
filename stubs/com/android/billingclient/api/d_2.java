// Stand-in for the Play Billing library's client (not served here). No store is reachable: the
// setup that the app runs ends in "billing unavailable", no purchase is ever reported, and only a
// test's own call (a purchases-updated broadcast to the receiver in d) can report another answer.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "6.1.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final g0_2 d;
    public final Context e;
    public final b0_2 f = new b0_2();
    public IBinder g;
    public z_2 h;
    /** What the connected service supports: nothing, as none is connected. */
    public boolean i, k, l, m, n, o, p, s;
    public ExecutorService t;

    public d_2(Context context, o_2 purchasesListener) {
        e = context.getApplicationContext();
        d = new g0_2(e, purchasesListener);
    }

    public boolean e() {
        return a == 2 && g != null && h != null;
    }

    /** Queries the owned purchases of a type: the client holds none, so the list is empty. */
    public void f(q_2 params, final n_2 listener) {
        // Unlike a Play Billing client, which asks the store service, this ignores params and asks
        // nothing; the empty list is posted to the main looper, so listener runs only once that
        // looper is idled.
        c.post(new Runnable() {
            public void run() {
                listener.a(new ArrayList());
            }
        });
    }

    public Handler g() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** Delivers the result of a purchase flow, with no purchases, to the purchases listener. */
    public void h(final g_2 result) {
        c.post(new Runnable() {
            public void run() {
                ((f0_2) d.b).a.d(result, null);
            }
        });
    }

    public g_2 i() {
        return a0_2.j;
    }

    /** Runs a service call on the client's executor; onTimeout runs when it isn't done in time. */
    public Future k(Callable call, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        try {
            if (t == null) {
                t = Executors.newSingleThreadExecutor();
            }
            final Future future = t.submit(call);
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                        if (onTimeout != null) {
                            onTimeout.run();
                        }
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }
}
