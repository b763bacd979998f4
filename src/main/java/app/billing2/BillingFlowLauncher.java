/*
 * Launches the purchase flow for one product: it resets the manager's retry fields, stops unless
 * billingReady, wraps the stored details for productId into one product-parameter entry, validates
 * it and fills the flow parameters. After the client's gate checks pass in order, it fills a
 * Bundle, hands the purchase call and Handler c to k, waits up to 5000 ms for a reply Bundle and,
 * on a zero response code, starts ProxyBillingActivity from the host with the returned BUY_INTENT.
 * Later rejections pass an event to f.d and the result to h; a failed connection check records
 * only the event.
 */
package app.billing2;

import app.notification.compat.AppUtils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.t_2;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import qa.SingleElementList;

/**
 * run() blocks its thread while waiting on the Future and then calls startActivity on the
 * manager's host Activity.
 */
public final class BillingFlowLauncher implements Runnable {
    public final BillingManager client;
    /**
     * Key into client.productDetailsById; an id with no entry there makes run() throw
     * NullPointerException once the details are dereferenced.
     */
    public final String productId;
    /**
     * Only decides whether the first-offer token is used; the type checked by the gates below is
     * read from the stored details' d field instead.
     */
    public final String productType;

    public BillingFlowLauncher(BillingManager client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public final void run() {
        BillingManager billingManager = this.client;
        // Set before the billingReady check, so shouldRetry and retryCount are reset even when the
        // launch is skipped.
        billingManager.shouldRetry = true;
        billingManager.retryCount = 0;

        // A manager that is not ready ends the call silently: no event, no result, no retry
        // scheduled here.
        if (!billingManager.billingReady) {
            return;
        }
        k_2 productDetails = (k_2) this.client.productDetailsById.get(this.productId);
        SingleElementList paramsList;
        if (this.productType == "subs") {
            // Subscriptions are bought with the token of their first offer
            String str = ((k_2.d_2) productDetails.i.get(0)).b;
            f_2.a_2.a_3 paramsBuilder = new f_2.a_2.a_3();
            k_2 details = (k_2) this.client.productDetailsById.get(this.productId);
            paramsBuilder.a = details;
            // The builder's b takes the c value of details.a() when that is non-null and otherwise
            // stays unset.
            if (details.a() != null) {
                paramsBuilder.b = details.a().c;
            }
            // For subscriptions this assignment replaces whatever came from details.a(), so the
            // first entry of i supplies the token.
            paramsBuilder.b = str;
            zzx.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
            zzx.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
            f_2.a_2 params = new f_2.a_2(paramsBuilder);
            paramsList = new SingleElementList<>(params);
        } else {
            f_2.a_2.a_3 paramsBuilder = new f_2.a_2.a_3();
            k_2 details = (k_2) this.client.productDetailsById.get(this.productId);
            paramsBuilder.a = details;
            // For other products b comes only from details.a(); when that returns null, b stays
            // null as it reaches the offer-token check.
            if (details.a() != null) {
                paramsBuilder.b = details.a().c;
            }
            zzx.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
            zzx.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
            f_2.a_2 params = new f_2.a_2(paramsBuilder);
            paramsList = new SingleElementList<>(params);
        }

        // Build the billing flow parameters
        ArrayList list = new ArrayList<>(paramsList);
        // An empty list is rejected with IllegalArgumentException before anything reaches the
        // client.
        boolean hasParams = !list.isEmpty();
        if (!hasParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        f_2.a_2 first = (f_2.a_2) list.get(0);
        // Every entry is null-checked; entries after index 0 must share the first entry's d value
        // unless their own d is "play_pass_subs".
        for (int i = 0; i < list.size(); i++) {
            f_2.a_2 params = (f_2.a_2) list.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                k_2 product = params.a;
                if (!product.d.equals(first.a.d) && !product.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        // optString yields an empty string for a missing key, so entries that all lack packageName
        // still compare equal.
        String packageName = first.a.b.optString("packageName");
        for (f_2.a_2 params : (ArrayList<f_2.a_2>) list) {
            // The package check is skipped when either the first entry or the current one has d
            // equal to "play_pass_subs".
            if (!first.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !packageName.equals(params.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        f_2 flowParams = new f_2();
        // flowParams.a is true only when the first entry has a non-empty packageName; that alone
        // is enough to trip the extra-params gate below when k is false.
        flowParams.a = hasParams && !((f_2.a_2) list.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        int hasOldSkuInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasOriginalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSkuInfo != 0 && hasOriginalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The update parameters carry no token, id or modes, so prorationMode, oldSkuPurchaseToken
        // and originalExternalTransactionId are never written to the Bundle.
        f_2.b_2 updateParams = new f_2.b_2();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.d = 0;
        updateParams.b = null;
        flowParams.d = updateParams;
        // f is left empty, so arrayList below is empty, the multi-item gate cannot trip and the
        // Bundle takes the product-details branch.
        flowParams.f = new ArrayList<>();
        flowParams.g = false;
        // e is read back below as productParamsList, from which firstParams and every Bundle list
        // are taken.
        flowParams.e = zzaf.zzj(list);

        d_2 billingClient = this.client.billingClient;
        Activity activity = this.client.host;
        // The launch proceeds only when d and its b's a field are non-null; otherwise an event
        // with code 12 is recorded and h is not called.
        if (billingClient.d != null && ((f0_2) billingClient.d.b).a != null) {
            // If e() is false the launch stops with a0_2.j and event code 2.
            if (!billingClient.e()) {
                g_2 result = a0_2.j;
                billingClient.f.d(AppUtils.buildBillingLogEvent(2, 2, result));
                billingClient.h(result);
                return;
            }

            ArrayList arrayList = new ArrayList();
            arrayList.addAll(flowParams.f);
            List productParamsList = flowParams.e;
            r_2 skuDetails = (r_2) zzak.zza(arrayList, null);
            f_2.a_2 firstParams = (f_2.a_2) zzak.zza(productParamsList, null);
            if (skuDetails != null) {
                throw null;
            }
            // sku and skuType come from the first entry's c and d and are passed to both purchase
            // call types.
            k_2 firstProduct = firstParams.a;
            String sku = firstProduct.c;
            String skuType = firstProduct.d;
            // The four gates run in order and the first failure wins, with event codes 9, 18, 19
            // and 20 respectively.
            if (skuType.equals("subs") && !billingClient.i) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                g_2 result = a0_2.l;
                billingClient.f.d(AppUtils.buildBillingLogEvent(9, 2, result));
                billingClient.h(result);
            } else if ((flowParams.b != null || flowParams.c != null || flowParams.d.b != null || flowParams.d.c != 0
                    || flowParams.d.d != 0 || flowParams.a || flowParams.g) && !billingClient.k) {
                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                g_2 result = a0_2.f;
                billingClient.f.d(AppUtils.buildBillingLogEvent(18, 2, result));
                billingClient.h(result);
            } else if (arrayList.size() > 1 && !billingClient.o) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                g_2 result = a0_2.m;
                billingClient.f.d(AppUtils.buildBillingLogEvent(19, 2, result));
                billingClient.h(result);
            } else if (!productParamsList.isEmpty() && !billingClient.p) {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                g_2 result = a0_2.o;
                billingClient.f.d(AppUtils.buildBillingLogEvent(20, 2, result));
                billingClient.h(result);
            } else {
                Future future;
                int errorCode;
                // With k set, a Bundle goes to s_2 and failures default to event code 78; without
                // k, only sku and skuType go to t_2 with default code 80.
                if (billingClient.k) {
                    boolean pendingPurchasesEnabled = billingClient.l;
                    boolean alternativeBillingEnabled = billingClient.s;
                    Bundle bundle = androidx.datastore.preferences.protobuf.e_2.bundleOf("playBillingLibraryVersion",
                            billingClient.b);
                    f_2.b_2 subscriptionUpdate = flowParams.d;
                    // A non-zero d wins over c for prorationMode; both are zero in this launch.
                    if (subscriptionUpdate.d != 0) {
                        bundle.putInt("prorationMode", subscriptionUpdate.d);
                    } else if (subscriptionUpdate.c != 0) {
                        bundle.putInt("prorationMode", subscriptionUpdate.c);
                    }

                    if (!TextUtils.isEmpty(flowParams.b)) {
                        bundle.putString("accountId", flowParams.b);
                    }
                    if (!TextUtils.isEmpty(flowParams.c)) {
                        bundle.putString("obfuscatedProfileId", flowParams.c);
                    }
                    if (flowParams.g) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(flowParams.d.a)) {
                        bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(flowParams.d.b)) {
                        bundle.putString("originalExternalTransactionId", flowParams.d.b);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    // Client flags l and s are added only when true; a false flag leaves its key
                    // absent rather than storing false.
                    if (pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (alternativeBillingEnabled) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                    }
                    if (!arrayList.isEmpty()) {
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        ArrayList<String> arrayList3 = new ArrayList<>();
                        ArrayList<String> arrayList4 = new ArrayList<>();
                        ArrayList<String> arrayList5 = new ArrayList<>();
                        ArrayList<String> arrayList6 = new ArrayList<>();
                        Iterator it = arrayList.iterator();
                        if (it.hasNext()) {
                            r_2 skuEntry = (r_2) it.next();
                            throw null;
                        }
                        if (!arrayList2.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", arrayList2);
                        }
                        if (arrayList.size() > 1) {
                            ArrayList<String> arrayList7 = new ArrayList<>(arrayList.size() - 1);
                            ArrayList<String> arrayList8 = new ArrayList<>(arrayList.size() - 1);
                            for (int i = 1; i < arrayList.size(); i++) {
                                r_2 additionalSku = (r_2) arrayList.get(i);
                                throw null;
                            }
                            bundle.putStringArrayList("additionalSkus", arrayList7);
                            bundle.putStringArrayList("additionalSkuTypes", arrayList8);
                        }
                    } else {
                        // Walks every entry: its b goes to SKU_OFFER_ID_TOKEN_LIST, non-empty g
                        // and h to their own lists, and entries past index 0 add their c and d as
                        // additional skus and types. With one entry, the offer-token list has one
                        // element and the additional keys are omitted because arrayList9 stays
                        // empty.
                        ArrayList arrayList9 = new ArrayList(productParamsList.size() - 1);
                        ArrayList arrayList10 = new ArrayList(productParamsList.size() - 1);
                        ArrayList arrayList11 = new ArrayList();
                        ArrayList arrayList12 = new ArrayList();
                        ArrayList arrayList13 = new ArrayList();
                        for (int index = 0; index < productParamsList.size(); index++) {
                            f_2.a_2 productParams = (f_2.a_2) productParamsList.get(index);
                            k_2 product = productParams.a;
                            if (!product.g.isEmpty()) {
                                arrayList11.add(product.g);
                            }
                            // b is added even when null, so SKU_OFFER_ID_TOKEN_LIST keeps one slot
                            // per entry.
                            arrayList12.add(productParams.b);
                            if (!TextUtils.isEmpty(product.h)) {
                                arrayList13.add(product.h);
                            }
                            if (index > 0) {
                                arrayList9.add(((f_2.a_2) productParamsList.get(index)).a.c);
                                arrayList10.add(((f_2.a_2) productParamsList.get(index)).a.d);
                            }
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList12);
                        if (!arrayList11.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", arrayList11);
                        }
                        if (!arrayList13.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList13);
                        }
                        if (!arrayList9.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", arrayList9);
                            bundle.putStringArrayList("additionalSkuTypes", arrayList10);
                        }
                    }
                    // The product-details branch always writes SKU_OFFER_ID_TOKEN_LIST, so a
                    // client with m false stops here with event code 21.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                        g_2 result = a0_2.n;
                        billingClient.f.d(AppUtils.buildBillingLogEvent(21, 2, result));
                        billingClient.h(result);
                        return;
                    }
                    if (skuDetails != null) {
                        throw null;
                    }
                    // Same packageName test as flowParams.a; a non-empty value is sent as
                    // skuPackageName and can select request type 15.
                    String skuPackageName = firstParams.a.b.optString("packageName");
                    if (!TextUtils.isEmpty(skuPackageName)) {
                        bundle.putString("skuPackageName", skuPackageName);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // A null intent only triggers a zzb.zzk call and the launch continues; a
                    // PROXY_PACKAGE extra is forwarded with that package's versionName, or
                    // "package not found" when the package manager cannot find it.
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        zzb.zzk("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                        String str4 = stringExtra;
                        bundle.putString("proxyPackage", stringExtra);
                        try {
                            bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(str4, 0).versionName);
                        } catch (PackageManager.NameNotFoundException unused) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // API version of the buy intent request
                    int requestType = 6;
                    // First match wins: 17 when p is set and entries exist, else 15 with n and a
                    // package name, else 9 with l, else 6; for example p false, n true and a
                    // packageName give 15.
                    if (billingClient.p && !productParamsList.isEmpty()) {
                        requestType = 17;
                    } else if (billingClient.n && !TextUtils.isEmpty(skuPackageName)) {
                        requestType = 15;
                    } else if (billingClient.l) {
                        requestType = 9;
                    }
                    s_2 purchaseCall = new s_2(billingClient, requestType, sku, skuType, flowParams, bundle);
                    Handler handler = billingClient.c;
                    // k receives the call, 5000L, null and Handler c; a null Future is handled
                    // below with event code 25.
                    future = billingClient.k(purchaseCall, 5000L, null, handler);
                    errorCode = 78;
                } else {
                    future = billingClient.k(new t_2(billingClient, sku, skuType), 5000L, null, billingClient.c);
                    errorCode = 80;
                }
                try {
                    if (future == null) {
                        g_2 result = a0_2.j;
                        billingClient.f.d(AppUtils.buildBillingLogEvent(25, 2, result));
                        billingClient.h(result);
                        return;
                    }
                    // Blocks up to 5000 ms; TimeoutException or CancellationException go to the
                    // first catch with event code 4, any other exception to the second with code
                    // 5.
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = zzb.zzb(response, "BillingClient");
                    String debugMessage = zzb.zzg(response, "BillingClient");
                    // A non-zero response code ends the launch; the event uses code 23 when a
                    // reply Bundle exists and the 78 or 80 default when it is null.
                    if (responseCode != 0) {
                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        g_2 result = a0_2.a(responseCode, debugMessage);
                        billingClient.f.d(AppUtils.buildBillingLogEvent(response != null ? 23 : errorCode, 2, result));
                        billingClient.h(result);
                        return;
                    }
                    // The reply's BUY_INTENT PendingIntent is wrapped in an explicit intent for
                    // ProxyBillingActivity and started from the host Activity.
                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(buyIntent);
                } catch (TimeoutException | CancellationException e) {
                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    g_2 result = a0_2.k;
                    billingClient.f.d(AppUtils.buildBillingLogEvent(4, 2, result));
                    billingClient.h(result);
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    g_2 result = a0_2.j;
                    billingClient.f.d(AppUtils.buildBillingLogEvent(5, 2, result));
                    billingClient.h(result);
                }
            }
        } else {
            billingClient.f.d(AppUtils.buildBillingLogEvent(12, 2, a0_2.q));
        }
    }
}
