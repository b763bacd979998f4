// Stand-in for Firebase Remote Config (not served here): resolves a key against the activated
// values, then the defaults. Nothing registers a listener for resolved keys, so there is none to
// tell.
package remoteconfig.internal;

import com.google.firebase.remoteconfig.internal.b_2;

public final class ParameterResolver {
    public final ConfigCache activeConfigs = new ConfigCache();
    public final ConfigCache defaultConfigs = new ConfigCache();

    /** The values cached in cache, or null when it holds none. */
    public static b_2 getCachedContainer(ConfigCache cache) {
        return cache.container;
    }

    public void notifyListeners(b_2 container, String key) {
    }
}
