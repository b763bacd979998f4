/*
 * Sound-load-failure callback that each sound selector receives, holding the settings fragment
 * that created it; it adds no methods of its own.
 */
package app.settings;

import app.whistle.ui.WhistleSoundSelector2;

/**
 * Class for listening sound load failed event
 */
public final class SoundLoadFailedCallback implements WhistleSoundSelector2.OnSoundLoadFailedCallback {
    public final SoundSettingsFragment fragment;

    public SoundLoadFailedCallback(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
