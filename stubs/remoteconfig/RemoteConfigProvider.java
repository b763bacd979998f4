// Stand-in for Firebase Remote Config (not served here): the component that holds the default
// config instance.
package remoteconfig;

public final class RemoteConfigProvider {
    private final RemoteConfig defaultConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
