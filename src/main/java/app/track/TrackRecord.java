/*
 * Parses a record of six '|'-separated fields with an optional payload after ':', filling the
 * public fields. toString writes the six fields back without the payload, so parsing that output
 * yields an empty payload.
 */
package app.track;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TrackRecord {
    // Format: six '|'-separated fields, optionally followed by ':' and a payload
    public int sequenceNumber;
    public int version;
    public String title, artist, album;
    public long timestamp;
    public String payload;

    /**
     * Text after the first ':' becomes the payload (empty if there is none), and only the part
     * before it is split. For example, 3|1|Song|Band|Disc|1700:abc gives sequence 3, version 1 and
     * timestamp 1700 with payload abc. Fields past the sixth are ignored, fewer than six throw
     * IllegalArgumentException, and non-numeric number fields throw NumberFormatException.
     */
    public static TrackRecord parse(String str) {
        int dotIndex = str.indexOf(':');
        String potentialHash = "";
        if (-1 != dotIndex) {
            String left = str.substring(0, dotIndex);
            String right = "";
            if (dotIndex < str.length())
                right = str.substring(dotIndex + 1);

            potentialHash = right;
            str = left;
        }
        // Pattern.quote makes '|' a literal separator instead of regex alternation.
        String[] substrings = TextUtils.split(str, Pattern.quote("|"));
        if (substrings.length < 6) {
            throw new IllegalArgumentException("Wrong number of fields.");
        }
        TrackRecord record = new TrackRecord();
        record.payload = potentialHash;

        int integer = Integer.parseInt(substrings[0]);
        for (int i = 0; i <= 5; i++) {
            if (i == 0)
                record.sequenceNumber = Integer.parseInt(substrings[i]);
            if (i == 1)
                record.version = Integer.parseInt(substrings[i]);
            if (i == 2)
                record.title = substrings[i];
            if (i == 3)
                record.artist = substrings[i];
            if (i == 4)
                record.album = substrings[i];
            if (i == 5)
                record.timestamp = Long.parseLong(substrings[i]);
        }
        return record;
    }
    @Override
    public final String toString() {
        // Text fields that contain '|' or ':' would not read back the same through parse.
        return TextUtils.join("|",
            new Object[] {
                sequenceNumber,
                version, title,
                artist,
                album,
                this.timestamp
            }
        );
    }
}
