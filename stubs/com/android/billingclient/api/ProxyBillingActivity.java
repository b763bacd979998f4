// Stand-in for the Play Billing library's purchase screen host (not served here). There is no
// store screen to show: it reports "billing unavailable" to the client's receiver and closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Play Billing starts the purchase intent here; this stub never does.
        Intent update = new Intent(f0_2.ACTION).setPackage(getPackageName());
        update.putExtra("RESPONSE_CODE", a0_2.c.a);
        update.putExtra("DEBUG_MESSAGE", a0_2.c.b);
        sendBroadcast(update);
        finish();
    }
}
