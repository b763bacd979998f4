/*
 * Holds integer ids for string resources as static, non-final fields, so each read goes through
 * the field and a reassignment is seen by later readers.
 */
package app.resourceids2;

public final class StringIds {
    public static int abc_action_bar_home_description=2131951644;
    public static int abc_action_bar_up_description=2131951645;
    public static int abc_action_menu_overflow_description=2131951646;
    public static int abc_action_mode_done=2131951647;
    public static int abc_activity_chooser_view_see_all=2131951648;
    public static int abc_activitychooserview_choose_application=2131951649;
    public static int abc_capital_off=2131951650;
    public static int abc_capital_on=2131951651;
    public static int abc_search_hint=2131951662;
    public static int abc_searchview_description_clear=2131951663;
    public static int abc_searchview_description_query=2131951664;
    public static int abc_searchview_description_search=2131951665;
    public static int abc_searchview_description_submit=2131951666;
    public static int abc_searchview_description_voice=2131951667;
    public static int abc_shareactionprovider_share_with=2131951668;
    public static int abc_shareactionprovider_share_with_application=2131951669;
    public static int abc_toolbar_collapse_description=2131951670;
    /**
     * app_name sits between the abc_ group and the demo_ labels in both name order and value, as
     * every field here is kept in ascending order.
     */
    public static int app_name=2131951672;
    /**
     * The demo_ min and max labels are one apart.
     */
    public static int demo_max_label=2131951889;
    public static int demo_min_label=2131951890;
    public static int status_bar_notification_info_overflow=2131952473;
}
