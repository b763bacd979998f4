/*
 * Wraps a billing client for one host activity. The constructor connects and then runs a
 * SubscriptionSupportQuery. Purchases delivered to d are signature-checked, acknowledged when
 * needed, recorded, and handed to listener.onPurchasesLoaded on the UI thread. startConnection
 * runs a pending Runnable once setup reports code 0, and showError, the constructor and the retry
 * path all go through it unless billingReady is already true. showError consumes the token
 * recorded for a sku at most once. Listener work is skipped once isHostAlive returns false.
 */
package app.billing2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;
import app.notification.compat.AppUtils;
import app.purchase.ActivityBoundHelper;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h0_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.z_2;
import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class BillingManager extends ActivityBoundHelper implements o_2 {

    /**
     * Set to true by the setup listener on response code 0. Nothing in this file sets it back, so
     * later work runs directly instead of reconnecting.
     */
    public boolean billingReady;
    public final SkuHolder config;
    /**
     * Holds purchases that passed verification and were not skipped for purchaseState 4. d appends
     * to it, and processPurchases clears it first.
     */
    public final ArrayList purchases;
    /**
     * Counts the delayed re-queries that d makes when no purchase was kept. It is capped at 3, and
     * nothing here resets it.
     */
    public int retryCount;
    /**
     * An empty result in d triggers the delayed re-query only when this is true.
     */
    public boolean shouldRetry;
    /**
     * Filled by ProductDetailsFetcher and keyed by each details object's c value. A repeated key
     * replaces the value but keeps its first insertion position.
     */
    public final LinkedHashMap productDetailsById;
    /**
     * Maps the first entry of a purchase's a() to its token, read from the JSON field token or
     * else purchaseToken. showError looks tokens up here.
     */
    public final HashMap purchaseTokensBySku;
    /**
     * Tokens already sent for consumption by showError. The set is created lazily on first use,
     * and repeated tokens are ignored.
     */
    public HashSet consumedTokens;
    public d_2 billingClient;
    public BillingCallbacks listener;
    /**
     * The last setup result code and message, stored before onSetupError is posted so the
     * UI-thread runnable reads them. The code stays -1 until a setup result arrives.
     */
    public int responseCode = -1;
    public String debugMessage = "";

    /**
     * Fields are assigned before the client is built because the client receives this as its
     * purchase listener. A null application context throws IllegalArgumentException.
     */
    public BillingManager(FragmentActivity activity, SkuHolder skuHolder, BillingCallbacks billingCallbacks) {
        ArrayList arrayList = new ArrayList();
        this.purchases = arrayList;
        this.productDetailsById = new LinkedHashMap();
        this.host = activity;
        this.config = skuHolder;
        this.listener = billingCallbacks;
        this.purchaseTokensBySku = new HashMap();
        Context applicationContext = this.host.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new d_2(applicationContext, this);
        // Connects only if the new client reports false from e(). On setup code 0, the runnable
        // posts onConnected to the UI thread and then starts the subscription query.
        if (!this.billingClient.e()) {
            startConnection(new Runnable() {
                @Override
                public final void run() {
                    BillingManager billingManager = BillingManager.this;
                    if (!billingManager.isHostAlive()) {
                        return;
                    }
                    billingManager.host.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            BillingManager.BillingCallbacks billingCallbacks2 = BillingManager.this.listener;
                            if (billingCallbacks2 != null) {
                                billingCallbacks2.onConnected();
                            }
                        }
                    });
                    SubscriptionSupportQuery subscriptionSupportQuery = new SubscriptionSupportQuery(billingManager);
                    // The setup listener sets billingReady before running this block, so the query
                    // runs at once here.
                    if (billingManager.billingReady) {
                        subscriptionSupportQuery.run();
                    } else {
                        billingManager.startConnection(subscriptionSupportQuery);
                    }
                }
            });
        }
    }

    /**
     * Whether a purchase holds the product. Only purchases whose signature verified reach the list.
     */
    public final boolean isOwned(String sku) {
        // Each item is cast to m_2, and sku is matched against its a() with contains. An empty
        // list yields false.
        for (Object purchase : purchases) {
            if (((m_2) purchase).a().contains(sku)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the kept purchases with those in list. It clears purchases, builds a result with
     * code 0 and feeds both to d, so verification and callbacks run as for a live update. When the
     * client or list is null, nothing happens and the old purchases remain.
     */
    public static void processPurchases(final BillingManager billingManager, List list) {
        if (billingManager.billingClient == null || list == null) {
            return;
        }
        list.size();
        ArrayList arrayList = billingManager.purchases;
        arrayList.clear();
        g_2.a_2 resultBuilder = g_2.a();
        resultBuilder.a = 0;
        billingManager.d(resultBuilder.a(), list);
    }

    /**
     * Consumes the purchase token recorded for sku. A sku with no entry falls back to an empty
     * token, and a token already in consumedTokens returns early. Otherwise the token is recorded
     * and a PurchaseConsumer runs now or after startConnection, with results reaching
     * onConsumeError via PurchaseResponseAdapter.
     */
    @Override
    public final void showError(String sku) {
        HashMap hashMap = this.purchaseTokensBySku;
        String token = "";
        if (hashMap.containsKey(sku)) {
            token = (String) hashMap.get(sku);
        }
        if (this.consumedTokens == null) {
            this.consumedTokens = new HashSet();
        } else if (this.consumedTokens.contains(token)) {
            return;
        }
        // The token is recorded before the consume is attempted, so a failed consume is not
        // retried by a second call for the same sku.
        this.consumedTokens.add(token);
        PurchaseResponseAdapter purchaseResponseAdapter = new PurchaseResponseAdapter(this);
        PurchaseConsumer purchaseConsumer = new PurchaseConsumer(this, token, purchaseResponseAdapter);
        if (this.billingReady) {
            purchaseConsumer.run();
        } else {
            startConnection(purchaseConsumer);
        }
    }

    /**
     * Purchase listener for the client. It does nothing unless the host is alive, list is non-null
     * and the result code is 0, so error results never reach onPurchasesLoaded from here.
     */
    @Override // com.android.billingclient.api.o_2
    public final void d(g_2 billingResult, List<m_2> list) {
        if (isHostAlive() && list != null && billingResult.a == 0) {
            for (m_2 purchase : list) {
                String originalJson = purchase.a;
                String signature = purchase.b;
                boolean verified = false;
                try {
                    // An IOException from verification leaves verified false, so that purchase is
                    // dropped like one with a bad signature.
                    verified = SignatureVerifier.verify(this.config.sku, originalJson, signature);
                } catch (IOException e) {
                }
                if (!verified) {
                    purchase.toString();
                    continue;
                }
                JSONObject jSONObject = purchase.c;
                // A missing purchaseState defaults to 1 and the purchase is kept. Only state 4
                // skips the purchase without recording it.
                if (jSONObject.optInt("purchaseState", 1) != 4) {
                    // A missing acknowledged flag defaults to true, so only purchases explicitly
                    // marked false are acknowledged here.
                    if (!jSONObject.optBoolean("acknowledged", true)) {
                        purchase.toString();
                        String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                        if (optString == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        a_2 acknowledgeParams = new a_2();
                        acknowledgeParams.a = optString;
                        d_2 client = this.billingClient;
                        com.google.android.play.core.appupdate.AppGlobals acknowledgeListener = new com.google.android.play.core.appupdate.AppGlobals();
                        // Each failure branch only logs an event through client.f.
                        // acknowledgeListener is not called, and the purchase is still recorded
                        // below.
                        if (!client.e()) {
                            b0_2 logger = client.f;
                            g_2 disconnected = a0_2.j;
                            logger.d(AppUtils.buildBillingLogEvent(2, 3, disconnected));
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                            b0_2 logger = client.f;
                            g_2 invalidToken = a0_2.g;
                            logger.d(AppUtils.buildBillingLogEvent(26, 3, invalidToken));
                        } else if (!client.l) {
                            b0_2 logger = client.f;
                            g_2 unsupported = a0_2.b;
                            logger.d(AppUtils.buildBillingLogEvent(27, 3, unsupported));
                        } else if (client.k(new u_2(client, acknowledgeParams, acknowledgeListener), 30000L, new h0_2(client, acknowledgeListener), client.g()) == null) {
                            g_2 failure = client.i();
                            b0_2 logger = client.f;
                            logger.d(AppUtils.buildBillingLogEvent(25, 3, failure));
                        }
                    } else {
                        purchase.toString();
                    }
                    // Only the first entry of purchase.a() is mapped, so showError can reach a
                    // purchase with several entries only through that first one.
                    String sku = (String) purchase.a().get(0);
                    HashMap hashMap = this.purchaseTokensBySku;
                    hashMap.put(sku, jSONObject.optString("token", jSONObject.optString("purchaseToken")));
                    this.purchases.add(purchase);
                } else {
                    jSONObject.optInt("purchaseState", 1);
                }
            }
            // With shouldRetry set and nothing kept, up to three delayed re-queries run. For
            // example, retryCount 0, 1 and 2 each schedule one, and at 3 the empty list is
            // delivered instead.
            if (this.purchases.size() == 0 && this.shouldRetry) {
                int retries = this.retryCount;
                if (retries < 3) {
                    this.retryCount = retries + 1;
                    // The no-argument Handler binds to the calling thread's Looper, so d must run
                    // on a thread that has one. The re-query starts after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            SubscriptionSupportQuery subscriptionSupportQuery = new SubscriptionSupportQuery(BillingManager.this);
                            if (BillingManager.this.billingReady) {
                                subscriptionSupportQuery.run();
                            } else {
                                BillingManager.this.startConnection(subscriptionSupportQuery);
                            }
                        }
                    }, 1000L);
                    // Returning here skips onPurchasesLoaded for this delivery.
                    return;
                }
            }
            // The list itself is passed, not a copy, so later calls to d or processPurchases
            // change what the listener holds.
            this.host.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    BillingCallbacks billingCallbacks = BillingManager.this.listener;
                    if (billingCallbacks != null) {
                        billingCallbacks.onPurchasesLoaded(BillingManager.this.purchases);
                    }
                }
            });
        }
    }

    /**
     * Starts setup and runs runnable only on response code 0, and runnable may be null. While the
     * host is alive, every other outcome reaches onSetupError, including a client that is already
     * connecting or closed.
     */
    public final void startConnection(final Runnable runnable) {
        d_2 client = this.billingClient;
        e_2 setupListener = new e_2() {
            @Override
            public final void a(g_2 billingResult) {
                BillingManager billingManager = BillingManager.this;
                if (!billingManager.isHostAlive()) {
                    return;
                }
                // Stored on the manager before branching so the posted error runnable reads the
                // same values.
                billingManager.responseCode = billingResult.a;
                billingManager.debugMessage = billingResult.b;
                int code = billingManager.responseCode;
                if (code == 0) {
                    billingManager.billingReady = true;
                    Runnable runnable2 = runnable;
                    if (runnable2 != null) {
                        // Runs on whichever thread called the setup listener, which is the
                        // caller's own thread for the immediate results below.
                        runnable2.run();
                    }
                    return;
                }
                StringBuilder sb = new StringBuilder("onBillingSetupFinished: (");
                sb.append(billingResult.a);
                sb.append(") - ");
                String message = billingResult.b;
                sb.append(message);
                Analytics.getInstance().logException(new Exception(sb.toString()));
                billingManager.host.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        BillingManager billingManager2 = BillingManager.this;
                        BillingCallbacks billingCallbacks = billingManager2.listener;
                        if (billingCallbacks != null) {
                            billingCallbacks.onSetupError(billingManager2.responseCode, billingManager2.debugMessage);
                        }
                    }
                });
            }
        };
        // An already connected client reports a0_2.i straight away, and runnable then runs only if
        // that result's code is 0.
        if (client.e()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.f.e(AppUtils.buildBillingLogCode(6));
            setupListener.a(a0_2.i);
            return;
        }
        // client.a is compared with 1 and 3 below, set to 1 before binding, and set back to 0 on
        // failure. A call during binding or after state 3 therefore gets an early error result.
        int state = client.a;
        // error code logged when the billing service cannot be bound
        int failureReason = 1;
        if (state == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            b0_2 logger = client.f;
            g_2 connecting = a0_2.d;
            logger.d(AppUtils.buildBillingLogEvent(37, 6, connecting));
            setupListener.a(connecting);
            return;
        }
        if (client.a == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            b0_2 logger = client.f;
            g_2 closed = a0_2.j;
            logger.d(AppUtils.buildBillingLogEvent(38, 6, closed));
            setupListener.a(closed);
            return;
        }
        client.a = 1;
        zzb.zzj("BillingClient", "Starting in-app billing setup.");
        client.h = new z_2(client, setupListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
        // failureReason traces the outcome: 41 when nothing resolves, and 40 when the first match
        // is outside com.android.vending or has no name. It is 39 when bindService returns false,
        // and stays 1 when the first match has no serviceInfo.
        if (queryIntentServices == null || queryIntentServices.isEmpty()) {
            failureReason = 41;
        } else {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && serviceName != null) {
                    ComponentName componentName = new ComponentName(packageName, serviceName);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    // The client's b value is sent as the playBillingLibraryVersion extra.
                    intent2.putExtra("playBillingLibraryVersion", client.b);
                    // Flag 1 is Context.BIND_AUTO_CREATE. On success no result is reported here,
                    // because setupListener has been handed to the z_2 object stored in client.h.
                    if (client.e.bindService(intent2, client.h, 1)) {
                        zzb.zzj("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                    failureReason = 39;
                } else {
                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    failureReason = 40;
                }
            }
        }
        // Every failed bind path sets client.a back to 0 so a later startConnection can try again,
        // then reports a0_2.c to the setup listener.
        client.a = 0;
        zzb.zzj("BillingClient", "Billing service unavailable on device.");
        b0_2 logger = client.f;
        g_2 unavailable = a0_2.c;
        logger.d(AppUtils.buildBillingLogEvent(failureReason, 6, unavailable));
        setupListener.a(unavailable);
    }

    /**
     * All four methods are invoked on the UI thread through host.runOnUiThread after an
     * isHostAlive check. onPurchasesLoaded receives the live purchases list.
     */
    public interface BillingCallbacks {
        void onConsumeError(g_2 billingResult, String purchaseToken);

        void onConnected();

        void onPurchasesLoaded(ArrayList purchases);

        void onSetupError(int responseCode, String debugMessage);
    }

    /**
     * config.sku is passed to SignatureVerifier.verify for every purchase checked in d.
     */
    public static final class SkuHolder {
        public final String sku;

        public SkuHolder(String sku) {
            this.sku = sku;
        }
    }
}
