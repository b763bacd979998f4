/*
 * Does the same as PhoneStateCallback through TelephonyCallback from API 31 on: any non-idle call
 * state calls the finish listener.
 */
package app.telephony;

import android.annotation.TargetApi;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import app.layout.FinishListener;

/**
 * From Android 12: a ringing or answered call ends the run (pauses it).
 */
@TargetApi(31)
public final class TelephonyStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final FinishListener listener;

    public TelephonyStateCallback(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state) {
        // Ringing and then off-hook each call the listener, so one call can end the run twice;
        // idle is ignored.
        if (state != TelephonyManager.CALL_STATE_IDLE)
            listener.onFinished();
    }
}
