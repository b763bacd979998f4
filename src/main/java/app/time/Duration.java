/*
 * Breaks a millisecond count into days, hours, minutes, seconds and milliseconds. It also formats
 * second or millisecond counts as zero-padded clock text. The two static formatters don't use the
 * instance fields, and formatMillis is built on formatSeconds.
 */
package app.time;

import java.util.Locale;

public final class Duration {
    public int days;
    public int hours;
    public int minutes;
    public int seconds;
    public int millis;

    /**
     * Each field holds its unit's remainder: 90061001 ms gives 1 day, 1 hour, 1 minute, 1 second
     * and 1 ms. Days wrap modulo 365, and a zero or negative duration leaves every field at 0.
     */
    public Duration(long duration) {
        if (duration > 0) {
            int ms = (int) (duration % 1000);
            int sec = (int) (duration / 1000 % 60);
            int min = (int) (duration / (1000 * 60) % 60);
            int hrs = (int) (duration / (1000 * 60 * 60) % 24);
            int days = (int) (duration / (86400 * 1000) % 365);
            long y1 = duration / 31536000000L;

            this.days = days;
            this.hours = hrs;
            this.minutes = min;
            this.seconds = sec;
            this.millis = ms;
        }
    }
    /**
     * Hours appear only when nonzero, and each shown part is padded to two digits: 3725 gives
     * 01:02:05, while 125 gives 02:05.
     */
    public static String formatSeconds(int duration) {
        long hours = 0;
        if (duration >= 3600) {
            hours = duration / 3600;
            duration = (int) (duration - hours * 3600);
        }
        long minutes = 0;
        if (duration >= 60) {
            minutes = duration / 60;
            duration = (int) (duration - minutes * 60);
        }
        long seconds = duration;

        final StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            if (hours < 10)
                sb.append("0" + Long.toString(hours) + ":");
            else
                sb.append(Long.toString(hours) + ":");
        }
        if (hours == 0 && minutes == 0)
            sb.append("00:");
        else if (minutes < 10)
            sb.append("0" + Long.toString(minutes) + ":");
        else
            sb.append(Long.toString(minutes) + ":");

        if (seconds < 10)
            sb.append("0" + Long.toString(seconds));
        else
            sb.append(Long.toString(seconds));
        return sb.toString();
    }
    /**
     * Whole seconds go through formatSeconds and the remainder becomes three digits: 61005 gives
     * 01:01.005, and 61000 gives 01:01 when truncating, otherwise 01:01.000.
     */
    public static String formatMillis(boolean truncateEmptyMillis, long duration) {
        String s = formatSeconds((int) (duration / 1000));
        long millis = duration % 1000;

        String msText;
        if (millis == 0)
            if (truncateEmptyMillis)
                msText = "";
            else
                msText = ".000";
        else
            msText = "." + String.format(Locale.ROOT, "%03d", millis);

        return s + msText;
    }
}
