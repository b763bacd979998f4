// Stand-in for Firebase Remote Config (not served here): the config fetcher. No config server is
// reachable, so only the type of its fetch answer (a_2) is named.
package com.google.firebase.remoteconfig.internal;

public final class c_2 {
    public static final class a_2 {
    }
}
