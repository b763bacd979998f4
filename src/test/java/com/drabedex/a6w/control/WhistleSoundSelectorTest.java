/*
 * Opens the sound settings screen from a fresh AppStart, switches the whistle selector to a custom
 * file and back, and reads what it writes to the aaw preferences. MediaPlayer lengths come from
 * Robolectric: every source reports 500 unless it is registered, and the custom file reports 1500,
 * so the stored length shows which sound is in use.
 */
package com.drabedex.a6w.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import app.db.ConfigPreferences;
import app.db.SettingsProvider;
import app.launch.AppStart;
import app.settings.SoundSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** A whistle sound chosen on the sound settings screen (16): standard or custom, and its length. */
@RunWith(RobolectricTestRunner.class)
public class WhistleSoundSelectorTest {
    @Test
    public void customSoundIsPickedAndMeasuredThenTheStandardOneComesBack() throws Exception {
        // Clears both static instances so this test does not reuse ones left by another test.
        SettingsProvider.instance = null;
        ConfigPreferences.instance = null;
        AppStart start = new AppStart();
        shadowOf((Application) start.context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // the screen's measuring of all sounds is not what this test is about
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        File custom = new File(start.context.getFilesDir(), "whistle.mp3");
        // The three bytes only make the file exist, since its length comes from the registered
        // media info.
        try (FileOutputStream out = new FileOutputStream(custom)) {
            out.write(new byte[]{1, 2, 3});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(custom.getPath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        start.startHome();
        start.home.helper.fragmentChanger.showFragmentById(16);
        start.settle();
        SoundSettingsFragment screen = (SoundSettingsFragment) start.screen();
        // The selector's key abi prefixes its stored values: abi_aax for the standard flag,
        // abi_path for the file and abi for the length.
        WhistleSoundSelector selector = screen.soundSelectors[4];
        assertEquals("abi", selector.key);
        SharedPreferences sounds = start.context.getSharedPreferences("aaw", 0);

        selector.customRadio.performClick();
        assertFalse(sounds.getBoolean("abi_aax", true));
        selector.selectSoundPreference.container.performClick();
        // The file row starts the ringtone picker for a result. Answering it with -1, the OK
        // result, and the file's URI stores the path and its length of 1500.
        ShadowActivity.IntentForResult picker = shadowOf(start.home).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        shadowOf(start.home).receiveResult(picker.intent, -1,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.fromFile(custom)));
        start.settle();
        assertEquals(custom.getPath(), sounds.getString("abi_path", ""));
        assertEquals(1500, sounds.getInt("abi", 0));

        // Going back to standard sets the flag and replaces the stored length with the 500 of the
        // standard sound.
        selector.standardRadio.performClick();
        assertTrue(sounds.getBoolean("abi_aax", false));
        assertEquals(500, sounds.getInt("abi", 0));
    }
}
