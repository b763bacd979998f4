/*
 * A plain holder: one untyped field, keys, written by one side and read by another.
 */
package androidx.lifecycle;

/**
 * The phrases that GenerateTtsTask spoke, handed to a TTS screen: keys holds their keys (the
 * screens read them as voice names or as permissions to ask for).
 */
public final class SpokenPhrases {
    public Object keys;
}
