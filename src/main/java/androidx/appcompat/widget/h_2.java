package androidx.appcompat.widget;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashMap;

import app.update4.UpdateController;
import app.update4.UpdateSource;

/**
 * The app's own class, which the shrinker moved into a library package and used for three kinds of
 * object:
 * - the theme configuration registry, e(): b holds the config factories by key, a the config built
 *   for this process (c), until a theme change clears it;
 * - a store-link referrer, new h_2(source, medium): b is the campaign, and b() the referrer
 *   parameter appended to a store link;
 * - a voice-phrase check result: a holds the phrase keys, b which of them failed, and d() the
 *   failed keys.
 */
public final class h_2 {
    private static h_2 instance;
    public Object a;
    public Object b;
    private String source;
    private String medium;

    public h_2() {
    }

    public h_2(String source, String medium) {
        this.source = source;
        this.medium = medium;
    }

    public static h_2 e() {
        if (instance == null) {
            instance = new h_2();
            instance.b = new HashMap<String, UpdateSource>();
        }
        return instance;
    }

    /**
     * The config of the theme stored under "yy" ("0" by default); a theme with no factory gets the
     * first one registered.
     */
    public final UpdateController c(Context context) {
        if (a == null) {
            HashMap<String, UpdateSource> factories = (HashMap<String, UpdateSource>) b;
            UpdateSource factory = factories.get(PreferenceManager.getDefaultSharedPreferences(context).getString("yy", "0"));
            if (factory == null) {
                factory = factories.values().iterator().next();
            }
            a = factory.createController(context);
        }
        return (UpdateController) a;
    }

    /** "&referrer=" and the source, medium and campaign (when set), URL-encoded. */
    public final String b() {
        String referrer = "utm_source%3D" + source + "%26utm_medium%3D" + medium;
        return "&referrer=" + (b == null ? referrer : referrer + "%26utm_campaign%3D" + b);
    }

    public final String[] d() {
        String[] keys = (String[]) a;
        boolean[] failed = (boolean[]) b;
        int count = 0;
        for (boolean f : failed) {
            if (f) count++;
        }
        String[] failedKeys = new String[count];
        for (int i = 0, j = 0; i < keys.length; i++) {
            if (failed[i]) failedKeys[j++] = keys[i];
        }
        return failedKeys;
    }
}
