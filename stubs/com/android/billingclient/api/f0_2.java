// Stand-in for the Play Billing library (not served here): receives purchases-updated broadcasts
// (response code, message, purchase JSON and signature lists) and hands them to the listener a.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class f0_2 extends BroadcastReceiver {
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    public final o_2 a;

    public f0_2(o_2 listener) {
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2 result = a0_2.a(zzb.zzb(extras, "BillingBroadcastManager"), zzb.zzg(extras, "BillingBroadcastManager"));
        List<m_2> purchases = null;
        ArrayList<String> json = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras == null ? null : extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (json != null && signatures != null) {
            purchases = new ArrayList<>();
            try {
                for (int i = 0; i < json.size() && i < signatures.size(); i++) {
                    purchases.add(new m_2(json.get(i), signatures.get(i)));
                }
            } catch (JSONException e) {
                zzb.zzk("BillingBroadcastManager", "Got an exception trying to decode the purchase!");
                purchases = null;
                result = a0_2.a(6, "Unable to parse the purchases.");
            }
        }
        a.d(result, purchases);
    }
}
