/*
 * Exposes a length and indexed byte reads; escapeBytes reads indexes 0 to size() - 1.
 */
package androidx.datastore.preferences.protobuf;

/** A sequence of bytes (AppHelper.escapeBytes escapes one for printing). */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
