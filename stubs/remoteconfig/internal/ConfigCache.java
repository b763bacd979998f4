// Stand-in for Firebase Remote Config (not served here): a cached set of config values, empty
// until a container is put in it.
package remoteconfig.internal;

import com.google.firebase.remoteconfig.internal.b_2;

public final class ConfigCache {
    public b_2 container;
}
