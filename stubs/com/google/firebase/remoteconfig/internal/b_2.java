// Stand-in for Firebase Remote Config (not served here): a set of config values as JSON (b). Only
// defaults exist here; no config server is reachable.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class b_2 {
    public final JSONObject b;

    public b_2(JSONObject configs) {
        b = configs;
    }
}
