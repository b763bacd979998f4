/*
 * Seven int colors for calendar cells; CalendarDrawer reads otherMonthColor for headers.
 */
package calendar;

public final class CalendarColors
{
    public int dayColor;
    public int textColor;
    public int headerColor;
    public int todayColor;
    public int selectedColor;
    public int weekendColor;
    public int otherMonthColor;
}
