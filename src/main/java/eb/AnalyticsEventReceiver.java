package eb;

import android.os.Bundle;

/** Receives an analytics event's parameters (AppUtils implements it). */
public interface AnalyticsEventReceiver {
    void onEvent(Bundle bundle);
}
