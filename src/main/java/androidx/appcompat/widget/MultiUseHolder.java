/*
 * Holds two untyped slots whose meaning depends on how the object was built. Every reader casts
 * first and second to the types that its own use stores there. Only the registry singleton from
 * getInstance fills second in advance. The other uses rely on their creator to assign the slots
 * before the getters run.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashMap;

import app.update4.UpdateController;
import app.update4.UpdateSource;

/**
 * The app's own class, which the shrinker moved into a library package and used for three kinds of
 * object:
 * - the theme configuration registry, getInstance(): second holds the config factories by key,
 *   first the config built for this process (getThemeConfig), until a theme change clears it;
 * - a store-link referrer, new MultiUseHolder(source, medium): second is the campaign, and
 *   getReferrer() the referrer parameter appended to a store link;
 * - a voice-phrase check result: first holds the phrase keys, second which of them failed, and
 *   getFailedKeys() the failed keys.
 */
public final class MultiUseHolder {
    /**
     * The shared registry is created on the first getInstance call, starting with an empty factory
     * map.
     */
    private static MultiUseHolder instance;
    public Object first;
    public Object second;
    private String source;
    private String medium;

    public MultiUseHolder() {
    }

    public MultiUseHolder(String source, String medium) {
        this.source = source;
        this.medium = medium;
    }

    public static MultiUseHolder getInstance() {
        if (instance == null) {
            instance = new MultiUseHolder();
            instance.second = new HashMap<String, UpdateSource>();
        }
        return instance;
    }

    /**
     * The config of the theme stored under "yy" ("0" by default); a theme with no factory gets the
     * first one registered.
     */
    public final UpdateController getThemeConfig(Context context) {
        // The config is built once and cached in first. Later calls ignore changes to "yy" until
        // first is cleared.
        if (first == null) {
            HashMap<String, UpdateSource> factories = (HashMap<String, UpdateSource>) second;
            UpdateSource factory = factories.get(PreferenceManager.getDefaultSharedPreferences(context).getString("yy", "0"));
            if (factory == null) {
                // The fallback is whichever factory the HashMap iterates first, which need not be
                // the one registered first. If no factories exist at all, next() throws
                // NoSuchElementException.
                factory = factories.values().iterator().next();
            }
            first = factory.createController(context);
        }
        return (UpdateController) first;
    }

    /** "&referrer=" and the source, medium and campaign (when set), URL-encoded. */
    public final String getReferrer() {
        // The separators are written already encoded as %3D and %26, but source, medium and
        // campaign are inserted raw. Source "app" and medium "menu" with no campaign give
        // "&referrer=utm_source%3Dapp%26utm_medium%3Dmenu".
        String referrer = "utm_source%3D" + source + "%26utm_medium%3D" + medium;
        return "&referrer=" + (second == null ? referrer : referrer + "%26utm_campaign%3D" + second);
    }

    public final String[] getFailedKeys() {
        String[] keys = (String[]) first;
        boolean[] failed = (boolean[]) second;
        // The failed flags are counted first so the result array has exactly the needed size.
        int count = 0;
        for (boolean f : failed) {
            if (f) count++;
        }
        String[] failedKeys = new String[count];
        // keys and failed are walked in parallel, so the two arrays need equal length. Keys [a, b,
        // c] with flags [true, false, true] give [a, c].
        for (int i = 0, j = 0; i < keys.length; i++) {
            if (failed[i]) failedKeys[j++] = keys[i];
        }
        return failedKeys;
    }
}
