/*
 * Formats a signed millisecond duration into one shared static char buffer: a sign, then days,
 * hours, minutes, seconds and milliseconds, each with a one-letter suffix, ending in "ms".
 * printDuration holds LOCK while it formats and copies, because every call writes the same array.
 * formatDuration takes no lock itself and returns only the number of characters written.
 */
package app.util;

import java.io.PrintWriter;

public final class DurationFormatter {

    public final static Object LOCK = new Object();
    public static char[] buffer = new char[24];

    public static void printDuration(long time, PrintWriter pw) {
        synchronized (LOCK) {
            int len = formatDuration(time);
            pw.print(new String(buffer, 0, len));
        }
    }

    public static int formatDuration(long time) {
        if (buffer.length < 0) {
            buffer = new char[0];
        }
        char[] tmpBuffer = buffer;
        int tmpLen = 0;

        // Zero prints just "0", with no sign and no unit.
        if (time == 0) {
            tmpBuffer[tmpLen++] = '0';
            return tmpLen;
        }

        final char sign;
        if (time > 0) {
            sign = '+';
        } else {
            sign = '-';
            time = -time;
        }

        // Example: 3723004 ms gives 4 ms and 3723 s, which splits into no days, 1 hour, 2 minutes
        // and 3 seconds, printed as "+1h2m3s4ms".
        int remainderMillis = (int) (time % 1000);

        int totalSeconds = (int) Math.floor(time / 1000);
        int remainderSeconds;

        final int days;
        if (totalSeconds > 86400) {
            days = totalSeconds / 86400;
            remainderSeconds = totalSeconds - (86400 * days);
        } else {
            days = 0;
            remainderSeconds = totalSeconds;
        }

        final int hours;
        if (remainderSeconds > 3600) {
            hours = remainderSeconds / 3600;
            remainderSeconds -= (hours * 3600);
        } else {
            hours = 0;
        }

        final int minutes;
        if (remainderSeconds > 60) {
            minutes = remainderSeconds / 60;
            remainderSeconds -= (minutes * 60);
        } else {
            minutes = 0;
        }

        tmpBuffer[tmpLen++] = sign;
        // Once any unit has been written, the following units are always printed.
        tmpLen = appendUnit(
                tmpBuffer, days, 'd', tmpLen, false, 0);

        tmpLen = appendUnit(
                tmpBuffer, hours, 'h', tmpLen, tmpLen != 1, 0);

        tmpLen = appendUnit(
                tmpBuffer, minutes, 'm', tmpLen, tmpLen != 1, 0);

        tmpLen = appendUnit(
                tmpBuffer, remainderSeconds, 's', tmpLen, tmpLen != 1, 0);

        // Milliseconds are always printed, even when 0, and the 's' written after their 'm' suffix
        // forms "ms".
        tmpLen = appendUnit(
                tmpBuffer, remainderMillis, 'm', tmpLen, true, 0);

        tmpBuffer[tmpLen++] = 's';

        return tmpLen;
    }

    /**
     * Writes up to three decimal digits of value, each as '0' plus the digit, then the suffix, and
     * returns the next free position. Nothing is written when value is 0 and padHundreds is false.
     * unit only controls zero-padding to two or three digits, and every caller passes 0, so digits
     * are never padded.
     */
    public static int appendUnit(char[] buffer,
                                  int value, char suffix, int pos,
                                  boolean padHundreds, int unit) {
        boolean transferred = false;
        if (padHundreds || value > 0) {
            // Calculate hundreds.
            if ((padHundreds && unit >= 3) || value > 99) {
                transferred = true;
                int hundreds = value / 100;
                buffer[pos++] = (char) (hundreds + 48);
                value -= (hundreds * 100);
            }
            if ((padHundreds && unit >= 2) || value > 9 || transferred) {
                transferred = true;
                int tens = value / 10;
                buffer[pos++] = (char) (tens + 48);
                value -= (tens * 10);
            }
            buffer[pos++] = (char) (value + 48);
            buffer[pos++] = suffix;
        }
        return pos;
    }
}
