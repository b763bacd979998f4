// Stand-in for the licence check that the app starts with its public key (not served; no licence
// server is reachable here): every check is refused, and the refusal goes to the callback.
package app.update3;

import androidx.fragment.app.FragmentActivity;

import app.work.scheduler.CacheConfig;
import callback.StartupCallback;

public class AppStartup {
    public static void initialize(FragmentActivity activity, CacheConfig config, StartupCallback callback, String publicKey) {
        callback.onChecked(false);
    }
}
