/*
 * Listens to call state through the older PhoneStateListener and calls the finish listener
 * whenever the state leaves idle.
 */
package app.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.layout.FinishListener;

/**
 * Before Android 12: a ringing or answered call ends the run (pauses it).
 */
public final class PhoneStateCallback extends PhoneStateListener {
    public final FinishListener listener;

    public PhoneStateCallback(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Both ringing and off-hook trigger it; a return to idle does nothing, so the run is not
        // resumed here.
        if (state != TelephonyManager.CALL_STATE_IDLE)
            listener.onFinished();
    }
}
