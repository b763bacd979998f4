/*
 * Names the files of one sound set, locates the sound folder, and deletes the set's files from a
 * folder so they are made again.
 */
package app.sound;

import android.content.Context;

import java.io.File;
import java.io.Serializable;

/**
 * The names of a set of sound files, and the folder the spoken sounds are generated into.
 */
public class SoundFileSet {
    public final String[] names;

    /** names is a String[]. */
    public SoundFileSet(Serializable names) {
        // Any other Serializable throws ClassCastException here.
        this.names = (String[]) names;
    }

    /** The app's external files folder, or its private "soundfiles" folder without one. */
    public static String getSoundFolder(Context context) {
        File folder = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the private folder
        // is used then.
        return (folder != null ? folder : context.getDir("soundfiles", Context.MODE_PRIVATE)).getAbsolutePath();
    }

    /** Deletes the files of this set from the folder, so that they are made again. */
    public final void clearDirectory(String folder) {
        // The result of delete is ignored, so absent files are skipped without error.
        for (String name : names)
            new File(folder, name).delete();
    }
}
