package app.resources4;

/**
 * The class is final, so nothing can extend it, and it declares no constructor, so Java supplies a
 * public no-argument one; every member is static, so callers read the fields through the class
 * name and an instance adds nothing. The values are all distinct and rise strictly from the first
 * field, 2131951633, to the last, 2131952632, in the same order as the field names sorted
 * character by character with uppercase names first. A field added in name order therefore needs a
 * value between its neighbours' values to keep that pattern.
 */
public final class StringResources
{
    /**
     * No field here is final, so none is a compile-time constant. javac does not copy the number
     * into code that reads it, so each read fetches the current value at run time. Any class can
     * assign a new value, which every later reader in the same loaded class then sees, and the
     * fields cannot serve as case labels in a switch, which needs constant expressions. The four
     * fields starting with Rate take the consecutive values 2131951633 through 2131951636.
     */
    public static int Rate = 2131951633;
    public static int RateInfo = 2131951634;
    public static int RateNoThanks = 2131951635;
    public static int RateRemindMeLater = 2131951636;

    /**
     * After 2131951636 the values jump to 2131951644, leaving seven numbers unused. The 27 fields
     * from here down to abc_toolbar_collapse_description then run without a gap up to 2131951670.
     */
    public static int abc_action_bar_home_description = 2131951644;
    public static int abc_action_bar_up_description = 2131951645;
    public static int abc_action_menu_overflow_description = 2131951646;
    public static int abc_action_mode_done = 2131951647;
    public static int abc_activity_chooser_view_see_all = 2131951648;
    public static int abc_activitychooserview_choose_application = 2131951649;
    public static int abc_capital_off = 2131951650;
    public static int abc_capital_on = 2131951651;
    public static int abc_menu_alt_shortcut_label = 2131951652;
    public static int abc_menu_ctrl_shortcut_label = 2131951653;
    public static int abc_menu_delete_shortcut_label = 2131951654;
    public static int abc_menu_enter_shortcut_label = 2131951655;
    public static int abc_menu_function_shortcut_label = 2131951656;
    public static int abc_menu_meta_shortcut_label = 2131951657;
    public static int abc_menu_shift_shortcut_label = 2131951658;
    public static int abc_menu_space_shortcut_label = 2131951659;
    public static int abc_menu_sym_shortcut_label = 2131951660;
    public static int abc_prepend_shortcut_label = 2131951661;
    public static int abc_search_hint = 2131951662;
    public static int abc_searchview_description_clear = 2131951663;
    public static int abc_searchview_description_query = 2131951664;
    public static int abc_searchview_description_search = 2131951665;
    public static int abc_searchview_description_submit = 2131951666;
    public static int abc_searchview_description_voice = 2131951667;
    public static int abc_shareactionprovider_share_with = 2131951668;
    public static int abc_shareactionprovider_share_with_application = 2131951669;
    public static int abc_toolbar_collapse_description = 2131951670;

    /**
     * 2131951675 follows 2131951670 with four numbers skipped, and the next field continues
     * directly from it at 2131951676.
     */
    public static int appbar_scrolling_view_behavior = 2131951675;

    /**
     * The six bottom sheet fields run from 2131951676 to 2131951681. 2131951682 is then skipped
     * before the two btnEula fields at 2131951683 and 2131951684.
     */
    public static int bottom_sheet_behavior = 2131951676;
    public static int bottomsheet_action_collapse = 2131951677;
    public static int bottomsheet_action_expand = 2131951678;
    public static int bottomsheet_action_expand_halfway = 2131951679;
    public static int bottomsheet_drag_handle_clicked = 2131951680;
    public static int bottomsheet_drag_handle_content_description = 2131951681;
    public static int btnEulaAccept = 2131951683;
    public static int btnEulaClose = 2131951684;

    /**
     * The three character_counter fields run 2131951685 to 2131951687. 2131951688 is skipped
     * before clear_text_end_icon_content_description, and the next field jumps ten numbers to
     * 2131951700.
     */
    public static int character_counter_content_description = 2131951685;
    public static int character_counter_overflowed_content_description = 2131951686;
    public static int character_counter_pattern = 2131951687;
    public static int clear_text_end_icon_content_description = 2131951689;
    public static int common_google_play_services_unknown_issue = 2131951700;

    /**
     * The three cx_appExpiration fields take 2131951740 to 2131951742. Eight numbers, 2131951743
     * to 2131951750, are skipped before the eleven cx_appVersionUtils fields fill 2131951751 to
     * 2131951761 without a gap.
     */
    public static int cx_appExpiration_PleaseDownloadLatestAppVersion = 2131951740;
    public static int cx_appExpiration_ThisAppVersionHasExpired = 2131951741;
    public static int cx_appExpiration_ThisAppVersionWillExpireOn = 2131951742;
    public static int cx_appVersionUtils_CheckingForLatestAppVersion = 2131951751;
    public static int cx_appVersionUtils_CurrentAppVersion = 2131951752;
    public static int cx_appVersionUtils_CurrentAppVersionIsUpToDate = 2131951753;
    public static int cx_appVersionUtils_Download = 2131951754;
    public static int cx_appVersionUtils_DownloadingLatestAppVersion = 2131951755;
    public static int cx_appVersionUtils_DownloadingLatestAppVersionFailed = 2131951756;
    public static int cx_appVersionUtils_GettingNewAppVersionInfoFailed = 2131951757;
    public static int cx_appVersionUtils_GoToMarket = 2131951758;
    public static int cx_appVersionUtils_NewAppVersion = 2131951759;
    public static int cx_appVersionUtils_NewAppVersionAvailable = 2131951760;
    public static int cx_appVersionUtils_ThereIsNoInternetConnection = 2131951761;
    /**
     * The eighteen calendar fields fill 2131951870 to 2131951887 in one unbroken run. Most names
     * come in singular and plural pairs, such as long_hour and long_hours at 2131951870 and
     * 2131951871. The exceptions are short_milliseconds and short_seconds, which have no singular
     * partner in this table.
     */
    public static int cx_utils_calendar_long_hour = 2131951870;
    public static int cx_utils_calendar_long_hours = 2131951871;
    public static int cx_utils_calendar_long_minute = 2131951872;
    public static int cx_utils_calendar_long_minutes = 2131951873;
    public static int cx_utils_calendar_short_day = 2131951874;
    public static int cx_utils_calendar_short_days = 2131951875;
    public static int cx_utils_calendar_short_hour = 2131951876;
    public static int cx_utils_calendar_short_hours = 2131951877;
    public static int cx_utils_calendar_short_milliseconds = 2131951878;
    public static int cx_utils_calendar_short_minute = 2131951879;
    public static int cx_utils_calendar_short_minutes = 2131951880;
    public static int cx_utils_calendar_short_month = 2131951881;
    public static int cx_utils_calendar_short_months = 2131951882;
    public static int cx_utils_calendar_short_seconds = 2131951883;
    public static int cx_utils_calendar_short_week = 2131951884;
    public static int cx_utils_calendar_short_weeks = 2131951885;
    public static int cx_utils_calendar_short_year = 2131951886;
    public static int cx_utils_calendar_short_years = 2131951887;

    /**
     * These three fields at 2131951929 to 2131951931 are followed directly by the two
     * fab_transformation fields at 2131951932 and 2131951933, so the blank line between the groups
     * marks no gap in the values.
     */
    public static int error_a11y_label = 2131951929;
    public static int error_icon_content_description = 2131951930;
    public static int exposed_dropdown_menu_content_description = 2131951931;

    public static int fab_transformation_scrim_behavior = 2131951932;
    public static int fab_transformation_sheet_behavior = 2131951933;

    /**
     * This field stands alone at 2131951956. icon_content_description and incorrectValue follow at
     * 2131951959 and 2131951960, then item_view_role_description skips four numbers to 2131951965.
     */
    public static int hide_bottom_view_on_scroll_behavior = 2131951956;

    public static int icon_content_description = 2131951959;
    public static int incorrectValue = 2131951960;
    public static int item_view_role_description = 2131951965;

    /**
     * The largest gap in the table falls here: from 2131951965 to 2131952095 is a difference of
     * 130, so 129 numbers go unused. The three killActivities fields then take 2131952095 to
     * 2131952097.
     */
    public static int killActivities_btnGoToDeveloperSettings = 2131952095;
    public static int killActivities_dialogMessage = 2131952096;
    public static int killActivities_dialogWarning = 2131952097;

    /**
     * The 41 fields from here through metric_utils_meter_string form one unbroken run from
     * 2131952134 to 2131952174, covering the m3, material and metric_utils names alike.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131952134;
    public static int m3_ref_typeface_brand_medium = 2131952135;
    public static int m3_ref_typeface_brand_regular = 2131952136;
    public static int m3_ref_typeface_plain_medium = 2131952137;
    public static int m3_ref_typeface_plain_regular = 2131952138;
    public static int m3_sys_motion_easing_emphasized = 2131952139;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131952140;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131952141;
    public static int m3_sys_motion_easing_emphasized_path_data = 2131952142;
    public static int m3_sys_motion_easing_legacy = 2131952143;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131952144;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131952145;
    public static int m3_sys_motion_easing_linear = 2131952146;
    public static int m3_sys_motion_easing_standard = 2131952147;
    public static int m3_sys_motion_easing_standard_accelerate = 2131952148;
    public static int m3_sys_motion_easing_standard_decelerate = 2131952149;
    public static int material_clock_display_divider = 2131952150;
    public static int material_clock_toggle_content_description = 2131952151;
    public static int material_hour_24h_suffix = 2131952152;
    public static int material_hour_selection = 2131952153;
    public static int material_hour_suffix = 2131952154;
    public static int material_minute_selection = 2131952155;
    public static int material_minute_suffix = 2131952156;
    public static int material_motion_easing_accelerated = 2131952157;
    public static int material_motion_easing_decelerated = 2131952158;
    public static int material_motion_easing_emphasized = 2131952159;
    public static int material_motion_easing_linear = 2131952160;
    public static int material_motion_easing_standard = 2131952161;
    public static int material_slider_range_end = 2131952162;
    public static int material_slider_range_start = 2131952163;
    public static int material_slider_value = 2131952164;
    public static int material_timepicker_am = 2131952165;
    public static int material_timepicker_clock_mode_description = 2131952166;
    public static int material_timepicker_hour = 2131952167;
    public static int material_timepicker_minute = 2131952168;
    public static int material_timepicker_pm = 2131952169;
    public static int material_timepicker_select_time = 2131952170;
    public static int material_timepicker_text_input_mode_description = 2131952171;
    public static int metric_utils_kilometers_per_hour_string = 2131952172;
    public static int metric_utils_kilometers_string = 2131952173;
    public static int metric_utils_meter_string = 2131952174;

    /**
     * Six numbers, 2131952175 to 2131952180, are skipped before this group. The thirteen fields
     * here take 2131952181 to 2131952193.
     */
    public static int mtrl_badge_numberless_content_description = 2131952181;
    public static int mtrl_checkbox_button_icon_path_checked = 2131952182;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131952183;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131952184;
    public static int mtrl_checkbox_button_icon_path_name = 2131952185;
    public static int mtrl_checkbox_button_path_checked = 2131952186;
    public static int mtrl_checkbox_button_path_group_name = 2131952187;
    public static int mtrl_checkbox_button_path_name = 2131952188;
    public static int mtrl_checkbox_button_path_unchecked = 2131952189;
    public static int mtrl_checkbox_state_description_checked = 2131952190;
    public static int mtrl_checkbox_state_description_indeterminate = 2131952191;
    public static int mtrl_checkbox_state_description_unchecked = 2131952192;
    public static int mtrl_chip_close_icon_content_description = 2131952193;

    /**
     * These two fields continue at 2131952194 and 2131952195 straight after 2131952193. From
     * 2131952181 down to mtrl_timepicker_confirm the values have no gap, despite the blank lines.
     */
    public static int mtrl_exceed_max_badge_number_content_description = 2131952194;
    public static int mtrl_exceed_max_badge_number_suffix = 2131952195;

    /**
     * The 29 mtrl_picker fields from here to mtrl_picker_text_input_date_range_start_hint take
     * 2131952196 to 2131952224.
     */
    public static int mtrl_picker_a11y_next_month = 2131952196;
    public static int mtrl_picker_a11y_prev_month = 2131952197;
    public static int mtrl_picker_announce_current_range_selection = 2131952198;
    public static int mtrl_picker_announce_current_selection = 2131952199;
    public static int mtrl_picker_announce_current_selection_none = 2131952200;
    public static int mtrl_picker_cancel = 2131952201;
    public static int mtrl_picker_confirm = 2131952202;
    public static int mtrl_picker_date_header_selected = 2131952203;
    public static int mtrl_picker_date_header_title = 2131952204;
    public static int mtrl_picker_date_header_unselected = 2131952205;
    public static int mtrl_picker_day_of_week_column_header = 2131952206;
    public static int mtrl_picker_end_date_description = 2131952207;
    public static int mtrl_picker_invalid_format = 2131952208;
    public static int mtrl_picker_invalid_format_example = 2131952209;
    public static int mtrl_picker_invalid_format_use = 2131952210;
    public static int mtrl_picker_invalid_range = 2131952211;
    public static int mtrl_picker_navigate_to_current_year_description = 2131952212;
    public static int mtrl_picker_navigate_to_year_description = 2131952213;
    public static int mtrl_picker_out_of_range = 2131952214;
    public static int mtrl_picker_range_header_only_end_selected = 2131952215;
    public static int mtrl_picker_range_header_only_start_selected = 2131952216;
    public static int mtrl_picker_range_header_selected = 2131952217;
    public static int mtrl_picker_range_header_title = 2131952218;
    public static int mtrl_picker_range_header_unselected = 2131952219;
    public static int mtrl_picker_save = 2131952220;
    public static int mtrl_picker_start_date_description = 2131952221;
    public static int mtrl_picker_text_input_date_hint = 2131952222;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131952223;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131952224;

    /**
     * The eighteen fields from here through mtrl_timepicker_confirm continue the run at 2131952225
     * to 2131952242.
     */
    public static int mtrl_picker_text_input_day_abbr = 2131952225;
    public static int mtrl_picker_text_input_month_abbr = 2131952226;
    public static int mtrl_picker_text_input_year_abbr = 2131952227;
    public static int mtrl_picker_today_description = 2131952228;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952229;
    public static int mtrl_picker_toggle_to_day_selection = 2131952230;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131952231;
    public static int mtrl_picker_toggle_to_year_selection = 2131952232;
    public static int mtrl_switch_thumb_group_name = 2131952233;
    public static int mtrl_switch_thumb_path_checked = 2131952234;
    public static int mtrl_switch_thumb_path_morphing = 2131952235;
    public static int mtrl_switch_thumb_path_name = 2131952236;
    public static int mtrl_switch_thumb_path_pressed = 2131952237;
    public static int mtrl_switch_thumb_path_unchecked = 2131952238;
    public static int mtrl_switch_track_decoration_path = 2131952239;
    public static int mtrl_switch_track_path = 2131952240;
    public static int mtrl_timepicker_cancel = 2131952241;
    public static int mtrl_timepicker_confirm = 2131952242;

    /**
     * Seven numbers are skipped after 2131952242. The five fields here take 2131952250 to
     * 2131952254.
     */
    public static int noSuchEntry = 2131952250;
    public static int notificationErrorReporter_ApplicationError = 2131952251;
    public static int notificationErrorReporter_SqlError_DatabaseError = 2131952252;
    public static int notificationErrorReporter_SqlError_DiskIOError = 2131952253;
    public static int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131952254;

    /**
     * 2131952255 is skipped. The five password-related fields fill 2131952256 to 2131952260.
     */
    public static int password_toggle_content_description = 2131952256;
    public static int path_password_eye = 2131952257;
    public static int path_password_eye_mask_strike_through = 2131952258;
    public static int path_password_eye_mask_visible = 2131952259;
    public static int path_password_strike_through = 2131952260;

    /**
     * This group starts after a gap of 205 numbers. Within it, 2131952470 is skipped between
     * searchview_navigation_content_description and side_sheet_accessibility_pane_title, so the
     * eight fields are not one contiguous block.
     */
    public static int search_menu_title = 2131952466;
    public static int searchbar_scrolling_view_behavior = 2131952467;
    public static int searchview_clear_text_content_description = 2131952468;
    public static int searchview_navigation_content_description = 2131952469;
    public static int side_sheet_accessibility_pane_title = 2131952471;
    public static int side_sheet_behavior = 2131952472;
    public static int status_bar_notification_info_overflow = 2131952473;
    public static int summary_logOperations = 2131952474;

    /**
     * 2131952479 follows 2131952474 with four numbers unused.
     */
    public static int title_logOperations = 2131952479;

    /**
     * This field holds the largest value in the table, 2131952632, exactly 999 above the first
     * field's 2131951633.
     */
    public static int unknownTrackLength = 2131952632;
}
