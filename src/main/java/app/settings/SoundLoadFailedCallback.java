package app.settings;

import app.whistle.ui.BaseSoundSelector;

/**
 * Class for listening sound load failed event
 */
public final class SoundLoadFailedCallback implements BaseSoundSelector.OnSoundLoadFailedCallback {
    /**
     * Settings fragment this callback was created for.
     */
    public final SoundSettingsFragment fragment;

    public SoundLoadFailedCallback(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
