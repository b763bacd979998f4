/*
 * A static lookup table, built once when the class loads, that maps each byte value to its
 * standard Base64 digit.
 */
package codec;

/**
 * The Base64 alphabet as EncryptedStringDecoder reads it.
 */
public final class Base64Codec {
    /**
     * Indexed by character: 0 to 63 for the alphabet's characters, -2 for the padding "=", and -1
     * for any other character, which the decoder skips.
     */
    public static final int[] decodeTable = new int[256];

    static {
        java.util.Arrays.fill(decodeTable, -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            // Every alphabet character is below 128, so each index lies within the 256 entries.
            decodeTable[alphabet.charAt(i)] = i;
        }
        // '=' is not in the alphabet, so this does not overwrite a digit.
        decodeTable['='] = -2;
    }
}
