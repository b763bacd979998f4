package app.settings;

import app.whistle.ui.WhistleSoundSelector2;

/**
 * Class for listening sound load failed event
 */
public final class SoundLoadFailedCallback implements WhistleSoundSelector2.OnSoundLoadFailedCallback {
    /**
     * Settings fragment this callback was created for.
     */
    public final SoundSettingsFragment host;

    public SoundLoadFailedCallback(SoundSettingsFragment host) {
        this.host = host;
    }

}
