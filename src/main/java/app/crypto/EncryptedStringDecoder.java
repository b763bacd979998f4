/*
 * Decrypts a Base64 string into UTF-8 text. The input is first decoded into bytes with the shared
 * Base64Codec.decodeTable, then decrypted with the cipher and key fields. Both fields must be set
 * before decode runs, because every call re-initializes that same Cipher in decrypt mode. Whole
 * four-character groups go through a fast path. Skipped characters, padding and a short tail go
 * through a per-character state machine.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Codec;

public final class EncryptedStringDecoder {
    // The SecretKeySpec that specifies the secret key to use for
    // decryption and how to interpret that key.
    public SecretKeySpec key;
    // The Cipher instance that we'll use to decrypt.
    public Cipher cipher;

    // Base64-decodes the input, decrypts the bytes and returns them as UTF-8 text.
    public final String decode(String s) {
        byte[] data;
        Cipher cipher = this.cipher;
        byte[] bSrc = s.getBytes();
        int length = bSrc.length;
        // This is an upper bound on the decoded size, since four characters give at most three
        // bytes: 8 characters give 6 and 10 give 7. Skipped or padding characters only lower the
        // real count held in bKey.
        int outputSize = (length * 3) / 4;
        byte[] bytes = new byte[outputSize];
        int[] map = Base64Codec.decodeTable;
        // opCode counts the characters of the current group; 4 and 5 follow the padding.
        int opCode = 0;
        // Holds 6 bits per character of the current group, so three data characters hold 18 bits.
        int wholeBits = 0;
        int bKey = 0;
        int position = 0;
        while (position < length) {
            if (opCode == 0) {
                while (position + 4 <= length) {
                    // A -1 or -2 table value stays negative after its shift and makes the OR
                    // negative, so the fast path stops there. Table values 1, 2, 3, 4 give 270532
                    // = 0x420C4, stored as bytes 0x04, 0x20, 0xC4.
                    int adjust = ((map[bSrc[position] & 0xFF] << 18) |
                                  (map[bSrc[position + 1] & 0xFF] << 12) |
                                  (map[bSrc[position + 2] & 0xFF] << 6) |
                                  map[bSrc[position + 3] & 0xFF]);
                    wholeBits = adjust;
                    if (adjust >= 0) {
                        bytes[bKey + 2] = (byte) wholeBits;
                        bytes[bKey + 1] = (byte) (wholeBits >> 8);
                        bytes[bKey] = (byte) (wholeBits >> 16);
                        bKey += 3;
                        position += 4;
                    } else {
                        break;
                    }
                }
                // The fast path consumed everything, so the state machine and tail checks see
                // opCode 0.
                if (position >= length) {
                    break;
                }
            }
            // This is only the next read position and is applied at the end of the iteration.
            int adjust = position + 1;
            int i8 = map[bSrc[position] & 255];
            if (opCode == 0) {
                if (i8 >= 0) {
                    opCode = 1;
                    wholeBits = i8;
                } else if (i8 != -1) {
                    throw new IllegalArgumentException("bad base-64");
                }
            } else if (opCode == 1) {
                if (i8 >= 0) {
                    wholeBits = (wholeBits << 6) | i8;
                    opCode++;
                } else if (i8 != -1) {
                    throw new IllegalArgumentException("bad base-64");
                }
            } else if (opCode == 2) {
                if (i8 >= 0) {
                    wholeBits = (wholeBits << 6) | i8;
                    opCode++;
                } else if (i8 == -2) {
                    // Padding after two data characters leaves 12 bits, and the top 8 (wholeBits
                    // >> 4) make one byte.
                    bytes[bKey] = (byte) (wholeBits >> 4);
                    bKey++;
                    opCode = 4;
                } else if (i8 != -1) {
                    throw new IllegalArgumentException("bad base-64");
                }
            } else if (opCode == 3) {
                if (i8 >= 0) {
                    wholeBits = (wholeBits << 6) | i8;
                    bytes[bKey + 2] = (byte) wholeBits;
                    bytes[bKey + 1] = (byte) (wholeBits >> 8);
                    bytes[bKey] = (byte) (wholeBits >> 16);
                    bKey += 3;
                    opCode = 0;
                } else if (i8 == -2) {
                    // Padding after three data characters leaves 18 bits, which make two bytes
                    // from >> 10 and >> 2.
                    bytes[bKey + 1] = (byte) (wholeBits >> 2);
                    bytes[bKey] = (byte) (wholeBits >> 10);
                    bKey += 2;
                    opCode = 5;
                } else if (i8 != -1) {
                    throw new IllegalArgumentException("bad base-64");
                }
            } else if (opCode == 4) {
                // State 4 needs a second padding character to finish the group.
                if (i8 == -2) {
                    opCode++;
                } else if (i8 != -1) {
                    throw new IllegalArgumentException("bad base-64");
                }
            } else if (opCode == 5) {
                // After a complete padded group, only skipped characters may follow.
                if (i8 != -1) {
                    throw new IllegalArgumentException("bad base-64");
                }
            }
            position = adjust;
        }
        // A single leftover character holds 6 bits, too few for one byte.
        if (opCode == 1) {
            throw new IllegalArgumentException("bad base-64");
        }
        else if (opCode == 2) {
            // An unpadded tail of two or three characters is decoded just as the padded forms are.
            bytes[bKey] = (byte) (wholeBits >> 4);
            bKey += 1;
        } else if (opCode == 3) {
            bytes[bKey] = (byte) (wholeBits >> 10);
            bKey += 1;
            bytes[bKey] = (byte) (wholeBits >> 2);
            bKey += 1;
        } else if (opCode == 4) {
            // One padding character cannot end a group that needs two.
            throw new IllegalArgumentException("bad base-64");
        }
        // Keeps exactly bKey bytes, so the cipher never sees the unused end of the buffer.
        bSrc = bKey == outputSize ? bytes : new byte[bKey];
        System.arraycopy(bytes, 0, bSrc, 0, bKey);
        try {
            cipher.init(Cipher.DECRYPT_MODE, key);
            data = cipher.doFinal(bSrc);
            return new String(data, "UTF-8");
        } catch (Exception e) {
            // Failures from init, doFinal or the UTF-8 conversion all surface as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
