/*
 * Eight style ids held as public static int fields named after the styles. As in AttrIds, the
 * fields are not final, so a later assignment would be seen by every reader.
 */
package app.ids2;

public final class StyleIds {
    public static int TextAppearance_Compat_Notification = 2132017680;
    public static int TextAppearance_Compat_Notification_Info = 2132017681;
    public static int TextAppearance_Compat_Notification_Line2 = 2132017682;
    public static int TextAppearance_Compat_Notification_Time = 2132017683;
    public static int TextAppearance_Compat_Notification_Title = 2132017684;
    public static int Widget_Compat_NotificationActionContainer = 2132018044;
    public static int Widget_Compat_NotificationActionText = 2132018045;
    public static int Widget_Support_CoordinatorLayout = 2132018346;
}
