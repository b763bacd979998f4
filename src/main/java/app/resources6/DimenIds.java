/*
 * Holds integer resource ids for dimensions used by compat buttons, compat notification large
 * icons, the drawer's default elevation and notification layouts.
 */
package app.resources6;

/**
 * The fields are public, static and not final; each value must match the id in the compiled
 * resources, or a dimension lookup with it finds the wrong entry or none.
 */
public final class DimenIds {
    public static int compat_button_inset_horizontal_material = 2131165298;
    public static int compat_button_inset_vertical_material = 2131165299;
    public static int compat_button_padding_horizontal_material = 2131165300;
    public static int compat_button_padding_vertical_material = 2131165301;
    public static int compat_control_corner_material = 2131165302;
    public static int compat_notification_large_icon_max_height = 2131165303;
    public static int compat_notification_large_icon_max_width = 2131165304;
    public static int def_drawer_elevation = 2131165312;
    /**
     * The notification ids form one consecutive run of values, apart from the compat and drawer
     * ids above.
     */
    public static int notification_action_icon_size = 2131166016;
    public static int notification_action_text_size = 2131166017;
    public static int notification_big_circle_margin = 2131166018;
    public static int notification_content_margin_start = 2131166019;
    public static int notification_large_icon_height = 2131166020;
    public static int notification_large_icon_width = 2131166021;
    public static int notification_main_column_padding_top = 2131166022;
    public static int notification_media_narrow_margin = 2131166023;
    public static int notification_right_icon_size = 2131166024;
    public static int notification_right_side_padding_top = 2131166025;
    public static int notification_small_icon_background_padding = 2131166026;
    public static int notification_small_icon_size_as_large = 2131166027;
    public static int notification_subtext_size = 2131166028;
    public static int notification_top_pad = 2131166029;
    public static int notification_top_pad_large_text = 2131166030;
}
