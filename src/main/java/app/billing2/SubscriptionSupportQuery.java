/*
 * Issues an "inapp" query through manager.billingClient.f and, in its callback, decides whether a
 * "subs" query follows: the result is a0_2.j when e() is false, otherwise a0_2.i or a0_2.l
 * depending on i. When result.a is zero the "subs" query runs and SubsPurchasesListener merges
 * both lists before BillingManager.processPurchases; otherwise the first list is processed alone.
 */
package app.billing2;

import app.notification.compat.AppUtils;

import androidx.activity.AppHelper;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.q_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzii;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzis;

import java.util.List;

public final class SubscriptionSupportQuery implements Runnable {
    public final BillingManager manager;

    public SubscriptionSupportQuery(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void run() {
        d_2 client = this.manager.billingClient;
        // A null client means no query and no processPurchases call at all.
        if (client != null) {
            q_2.a_2 body = new q_2.a_2();
            body.a = "inapp";
            client.f(new q_2(body), new n_2() {
                @Override
                public final void a(List list) {
                    // Re-reads manager.billingClient at callback time instead of the captured
                    // client, so a client swapped in between is the one inspected.
                    d_2 billingClient = SubscriptionSupportQuery.this
                            .manager.billingClient;

                    g_2 result;
                    b0_2 logger;

                    // When e() is false the result is fixed to a0_2.j, and its a value chooses
                    // between an event built with code 2 and a plain code record.
                    if (!billingClient.e()) {
                        g_2 r2 = a0_2.j;

                        result = r2;
                        if (result.a != 0) {
                            billingClient.f.d(AppUtils.buildBillingLogEvent(2, 5, result));
                        } else {
                            billingClient.f.e(AppUtils.buildBillingLogCode(5));
                        }
                    } else {
                        // With e() true, the i flag alone chooses which preset result is reported.
                        result = billingClient.i ? a0_2.i : a0_2.l;

                        if (result.a != 0) {
                            logger = billingClient.f;
                            zzhy payload = null;
                            // If building the payload throws, the exception is logged and logger.d
                            // still receives null.
                            try {
                                zzhx newBuilder = zzhy.zzv();
                                zzie success = zzii.zzv();
                                success.zzk(result.a);
                                success.zzj(result.b);
                                success.zzl(9);
                                newBuilder.zzi(success);
                                newBuilder.zzk(5);
                                zziq zzv = zzis.zzv();
                                zzv.zzi(2);
                                newBuilder.zzj((zzis) zzv.zzc());
                                payload = (zzhy) newBuilder.zzc();
                            } catch (Exception e) {
                                zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                            }
                            logger.d(payload);
                        } else {
                            logger = billingClient.f;
                            zzic payload = null;
                            // Same pattern for the success payload: a build failure leaves null
                            // for logger.e.
                            try {
                                zzib success = zzic.zzv();
                                success.zzj(5);
                                zziq zzv = zzis.zzv();
                                zzv.zzi(2);
                                success.zzi((zzis) zzv.zzc());
                                payload = (zzic) success.zzc();
                            } catch (Exception e) {
                                zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                            }
                            logger.e(payload);
                        }
                    }

                    if (result.a != 0) {
                        AppHelper.logLine("areSubscriptionsSupported() got an error response: " + result.a + ", " + result.b);
                    }

                    // Only a zero result leads to the subs query; the first list is passed along
                    // so the listener can merge it.
                    if (result.a == 0) {
                        d_2 billingClient2 = SubscriptionSupportQuery.this.manager.billingClient;
                        q_2.a_2 query2 = new q_2.a_2();
                        query2.a = "subs";
                        billingClient2.f(new q_2(query2), new SubsPurchasesListener(SubscriptionSupportQuery.this, list));
                    } else {
                        // On any non-zero result the in-app list is processed alone and no subs
                        // query is made.
                        BillingManager.processPurchases(SubscriptionSupportQuery.this.manager, list);
                    }
                }
            });
        }
    }
}
