/*
 * Singleton CountdownSoundProvider over the preferences file "aaw". For each sound key it tells
 * whether the bundled sound is used and which raw resource holds that sound. MediaPrepareTask
 * queries it for each key in turn and uses getSoundPath for sounds that are not bundled.
 */
package app.db;

import android.content.Context;

import app.ids.StringIds;
import app.sound.CountdownSoundProvider;

public final class SettingsProvider extends CountdownSoundProvider {

    public static SettingsProvider instance;

    public SettingsProvider(Context c) {
        super(c);
    }

    /**
     * Created once, without locking; initialized is set only on creation, and the first caller's
     * context is the one kept.
     */
    public static SettingsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsProvider(context);
            instance.initialized = true;
        }
        return instance;
    }

    @Override
    public final String getPrefsName() {
        return "aaw";
    }

    @Override
    public final boolean usesBuiltInSound(String resourceName) {
        // The flag is stored under the key plus "_aax" and defaults to true, so a key with no
        // stored choice uses its bundled sound.
        return preferences.getBoolean(resourceName + "_" + "aax", true);
    }

    // Maps a sound key to its bundled raw resource.
    @Override
    public final int getRawResourceId(String resourceName) {
        // Several keys share one resource: "aba" with "abg", "abc" with "aby", and "abd" with
        // "abz".
        if ("aay".equals(resourceName)) {
            return StringIds.srtdmjsjjldnnu;
        }
        if ("abb".equals(resourceName)) {
            return StringIds.wedbdcjkl;
        }
        if ("aba".equals(resourceName)) {
            return StringIds.srtd_cxqde;
        }
        if ("abg".equals(resourceName)) {
            return StringIds.srtd_cxqde;
        }
        if ("abi".equals(resourceName)) {
            return StringIds.srtd;
        }
        if ("abe".equals(resourceName)) {
            return StringIds.dqqsokfm;
        }
        if ("abc".equals(resourceName) ||
                "aby".equals(resourceName)) {
            return StringIds.irusbnf_xhddssv_abtrobiwo;
        }
        if ("abd".equals(resourceName) ||
                "abz".equals(resourceName)) {
            return StringIds.dbggo_twt;
        }
        if ("abf".equals(resourceName)) {
            return StringIds.sytsz;
        }
        // Any other key, null included, gets the same resource as "abi".
        return StringIds.srtd;
    }

    @Override
    public final void clearCache() {
    }

}
