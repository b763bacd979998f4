// Stand-in for Firebase Remote Config (not served here): one config instance, read through its
// parameter resolver. No config server is reachable, so nothing is ever activated.
package remoteconfig;

import remoteconfig.internal.ParameterResolver;

public final class RemoteConfig {
    public final ParameterResolver parameterResolver = new ParameterResolver();
}
