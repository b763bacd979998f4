/*
 * Converts a 24-hour clock hour to a 12-hour value with an AM flag: 0 becomes 12 AM, 1 to 11 stay
 * AM, 12 stays 12 PM, and 15 becomes 3 PM.
 */
package app.time;

public final class Hour12 {
    public Hour12(int hour, boolean am){
        this.hour = hour;
        this.isAm = am;
    }
    public final int hour;
    public final boolean isAm;
    public static String amString, pmString;
    public static Hour12 fromTwentyFourHour(int hour) {
        if (hour == 0) {
            // 00:15 is 12:15 AM
            return new Hour12(12, true);
        }
        else if (hour > 0 && hour < 12) {
            // 1:15 is 1:15 AM
            return new Hour12(hour, true);
        }
        else if (hour == 12) {
            // 12:15 is 12:15 PM
            return new Hour12(hour, false);
        }
        else {
            // 15:40 is 3:40 PM
            return new Hour12(hour - 12, false);
        }
    }
}
