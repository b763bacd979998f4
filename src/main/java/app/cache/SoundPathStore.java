/*
 * Singleton that, when built, writes the full path of each sound file into preferences under its
 * matching sound key. The path is the sound folder, a slash and the file name. The constructor
 * commits all 55 entries before setting initialized, and getInstance builds a new instance
 * whenever none exists or the last one is not marked initialized.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.protobuf.e_2;
import androidx.lifecycle.MiscHelpers;

import app.sound.SoundFileSet;
import app.tts.BaseTtsFragment;
import app.update.PrefKeys;

public final class SoundPathStore extends BaseTtsFragment {

  public static SoundPathStore instance;

  /**
   * Rebuilds the instance if the previous one never reached initialized, so the paths are written
   * again.
   */
  public static SoundPathStore getInstance(Context context) {
    if (instance == null) {
      instance = new SoundPathStore(context);
    } else if (!instance.initialized) {
      instance = new SoundPathStore(context);
    }
    return instance;
  }

  public SoundPathStore(Context context) {
    super(context);
    //store the full path of each sound file under its key
    String[] keys = PrefKeys.soundKeys;
    String[] filenames = SoundFileList.soundFiles;
    String folder = MiscHelpers.concat(SoundFileSet.getSoundFolder(context), "/");
    String[] files = new String[filenames.length];
    for (int i = 0; i < files.length; i++) {
      files[i] = e_2.newBuilder(folder).append(filenames[i]).toString();
    }
    SharedPreferences.Editor editor = preferences.edit();
    // The bound is fixed at 55, matching the file table's length; PrefKeys.soundKeys must hold at
    // least 55 keys.
    for (int i = 0; i < 55; i++) {
      storeValue(editor, keys[i], files[i]);
    }
    // commit writes synchronously, so the paths can be read as soon as the constructor returns.
    editor.commit();
    initialized = true;
  }

  @Override
  public final String getPrefsName() {
    return "aad";
  }

  @Override
  public final void clearCache() {
  }
}
