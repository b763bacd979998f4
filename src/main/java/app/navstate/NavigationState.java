/*
 * Caches the sound settings for one key: update asks the shared SettingsProvider whether the
 * built-in sound is used, for its raw resource id and for its sound path, and overwrites all three
 * fields.
 */
package app.navstate;

import androidx.fragment.app.FragmentActivity;

import app.db.SettingsProvider;

public final class NavigationState {

    public final SettingsProvider source;

    public NavigationState(FragmentActivity fragmentActivity) {
        this.source = SettingsProvider.getInstance(fragmentActivity);
    }

    public boolean enabled;
    public String label;
    public int mode;

    public final void update(String str) {
        this.enabled = this.source.usesBuiltInSound(str);
        this.mode = this.source.getRawResourceId(str);
        this.label = this.source.getSoundPath(str);
    }
}
