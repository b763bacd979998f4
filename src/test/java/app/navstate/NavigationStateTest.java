package app.navstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.SettingsProvider;
import app.ids.StringIds;

/** Which sound a whistle cue plays: the bundled one, or the custom sound chosen for its key. */
@RunWith(RobolectricTestRunner.class)
public class NavigationStateTest {
    public FragmentActivity activity;

    @Before
    public void setUp() {
        SettingsProvider.instance = null;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void aCuePlaysItsBundledSoundUntilACustomOneIsChosen() {
        NavigationState state = new NavigationState(activity);
        state.update("abb");
        assertTrue(state.enabled);
        assertEquals(StringIds.wedbdcjkl, state.mode);
        assertNotNull(activity.getResources().openRawResourceFd(state.mode));

        SettingsProvider provider = SettingsProvider.getInstance(activity);
        android.content.SharedPreferences.Editor edit = provider.preferences.edit().putBoolean("abb_aax", false);
        provider.storeValue(edit, "abb", "/sdcard/whistle.ogg");
        edit.commit();
        state.update("abb");
        assertFalse(state.enabled);
        assertEquals("/sdcard/whistle.ogg", state.label);
    }
}
