/*
 * Abstract base that only forwards an application context to SoundPrefsWriter.
 */
package app.tts;

import android.content.Context;

import app.sound.SoundPrefsWriter;

public abstract class BaseTtsFragment extends SoundPrefsWriter {

    public BaseTtsFragment(Context appCtx) {
        super(appCtx);
    }
}
