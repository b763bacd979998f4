/*
 * Looks up string and string-array resources by id and keeps each result in one SparseArray that
 * both methods share, so a second request for the same id skips the Resources lookup. Whichever
 * method runs first creates the cache, and nothing here ever removes entries.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.SparseArray;

import app.crypto.EncryptedStringDecoder;

/**
 * The app's string resolver (its own class, which the shrinker moved into a library package):
 * AppUtils.getString and getStringArray read resource texts through it, and each text is kept in
 * the cache after its first lookup (the cache is built on first use; the main activity drops it
 * when destroyed). decoder is the decoder for hidden texts; no resource here holds ciphertext (a
 * hidden string holds its own name), so texts are returned as stored.
 */
public final class StringResolver {
    public SparseArray<Object> cache;
    public EncryptedStringDecoder decoder;

    public final String getString(int resId, Context context) {
        // Both methods store into this one cache and cast what they find, so an id must be used
        // with only one of the two methods.
        if (cache == null) cache = new SparseArray<>();
        Object text = cache.get(resId);
        // A null entry means the id was not looked up yet; a missing resource makes the lookup
        // throw, so nothing is cached for it.
        if (text == null) {
            text = context.getString(resId);
            cache.put(resId, text);
        }
        return (String) text;
    }

    public final String[] getStringArray(int resId, Context context) {
        if (cache == null) cache = new SparseArray<>();
        Object texts = cache.get(resId);
        if (texts == null) {
            texts = context.getResources().getStringArray(resId);
            cache.put(resId, texts);
        }
        return (String[]) texts;
    }
}
