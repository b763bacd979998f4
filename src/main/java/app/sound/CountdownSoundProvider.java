/*
 * Extends the per-key sound path store with a choice per key between a bundled raw resource and
 * the stored custom file; subclasses decide both.
 */
package app.sound;

import android.content.Context;

/**
 * A sound store whose keys can also play a sound bundled with the app: usesBuiltInSound picks the
 * raw resource of getRawResourceId, otherwise the custom file stored under the key plays.
 */
public abstract class CountdownSoundProvider extends SoundPrefsWriter {

    public CountdownSoundProvider(Context context) {
        super(context);
    }

    public abstract boolean usesBuiltInSound(String key);

    public abstract int getRawResourceId(String key);
}
