/*
 * isConnected is true only when getConnectionQuality returns 1. An unreadable state (0) and no
 * network (2) both count as offline.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network state. */
public final class NetworkUtils {
    public static boolean isConnected(Context context) {
        return getConnectionQuality(context) == 1;
    }

    /** 1 when a network is connected, 2 when none is, 0 when the state can't be read. */
    public static int getConnectionQuality(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        // No active network gives null and so 2; a network that is still connecting also gives 2,
        // because isConnected is false until it is up.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? 1 : 2;
    }
}
