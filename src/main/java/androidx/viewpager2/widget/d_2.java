package androidx.viewpager2.widget;

import android.content.Context;
import android.util.SparseArray;

import app.crypto.EncryptedStringDecoder;

/**
 * The app's string resolver (its own class, which the shrinker moved into a library package):
 * AppUtils.getString and getStringArray read resource texts through it, and each text is kept in
 * the cache a after its first lookup (a is built on first use; the main activity drops it when
 * destroyed). b is the decoder for hidden texts; no resource here holds ciphertext (a hidden
 * string holds its own name), so texts are returned as stored.
 */
public final class d_2 {
    public SparseArray<Object> a;
    public EncryptedStringDecoder b;

    public final String a(int resId, Context context) {
        if (a == null) a = new SparseArray<>();
        Object text = a.get(resId);
        if (text == null) {
            text = context.getString(resId);
            a.put(resId, text);
        }
        return (String) text;
    }

    public final String[] b(int resId, Context context) {
        if (a == null) a = new SparseArray<>();
        Object texts = a.get(resId);
        if (texts == null) {
            texts = context.getResources().getStringArray(resId);
            a.put(resId, texts);
        }
        return (String[]) texts;
    }
}
