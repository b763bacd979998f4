/*
 * Holds a flat table of named int identifiers as public static fields of one final class, with no
 * methods, no logic and no instance state. Other code reads a field by name, for example
 * StringIds.Rate, and gets whatever int the field holds at that moment; nothing here computes,
 * checks or groups the values. Fields are declared in ASCII order of their names, so upper-case
 * names come before lower-case ones. The values rise strictly in that same order, so no two fields
 * share a value and a value found at run time maps back to exactly one name.
 */
package com.drabedex.preference;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so only the
 * implicit one exists; an instance would carry no data of its own, and every use goes through the
 * static fields.
 */
public final class StringIds {
    /**
     * Each field is static but not final, so none is a compile-time constant. A reader gets the
     * value held at run time rather than a copy inlined when the reader was compiled, any code
     * that can see the field can reassign it, and the field cannot be used as a switch case label
     * or as an annotation argument, since both need constant expressions. The four Rate names hold
     * the unbroken run 2131951633 to 2131951636.
     */
    public static int Rate = 2131951633;
    public static int RateInfo = 2131951634;
    public static int RateNoThanks = 2131951635;
    public static int RateRemindMeLater = 2131951636;
    /**
     * The abc_ fields form one unbroken run from 2131951644 to 2131951670, each one above the
     * last. The step of eight from RateRemindMeLater (2131951636) to here shows the table skips
     * values between groups, so a field's value cannot be worked out from its position.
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
     * Values run from 2131951675 to 2131951681 here, then btnEulaAccept jumps to 2131951683,
     * skipping 2131951682. This is another point where position and value part ways.
     */
    public static int appbar_scrolling_view_behavior = 2131951675;
    public static int bottom_sheet_behavior = 2131951676;
    public static int bottomsheet_action_collapse = 2131951677;
    public static int bottomsheet_action_expand = 2131951678;
    public static int bottomsheet_action_expand_halfway = 2131951679;
    public static int bottomsheet_drag_handle_clicked = 2131951680;
    public static int bottomsheet_drag_handle_content_description = 2131951681;
    public static int btnEulaAccept = 2131951683;
    public static int btnEulaClose = 2131951684;
    public static int character_counter_content_description = 2131951685;
    public static int character_counter_overflowed_content_description = 2131951686;
    public static int character_counter_pattern = 2131951687;
    public static int clear_text_end_icon_content_description = 2131951689;
    /**
     * The step from clear_text_end_icon_content_description (2131951689) to this field
     * (2131951700) is eleven, and the step to cx_Warning below is thirty-nine, the widest gaps in
     * the first part of the table.
     */
    public static int common_google_play_services_unknown_issue = 2131951700;
    /**
     * cx_Warning comes before cx_appExpiration_ because the capital W sorts ahead of every
     * lower-case letter in ASCII. The same rule puts Rate and its siblings at the top of the whole
     * table.
     */
    public static int cx_Warning = 2131951739;
    public static int cx_appExpiration_PleaseDownloadLatestAppVersion = 2131951740;
    public static int cx_appExpiration_ThisAppVersionHasExpired = 2131951741;
    public static int cx_appExpiration_ThisAppVersionWillExpireOn = 2131951742;
    /**
     * The cx_appVersionUtils_ fields hold 2131951751 to 2131951761 without a break, after a gap of
     * nine from cx_appExpiration_ThisAppVersionWillExpireOn (2131951742).
     */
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
     * From here through cx_batteryWarning_xiaomi_backgroundSettingsSummary there are thirty-one
     * fields holding the unbroken run 2131951762 to 2131951792; 2131951792 minus 2131951762 plus
     * one gives the same thirty-one. Inside the group, samsungPowerManagement_ names sort before
     * samsung_ names because P comes before the underscore in ASCII.
     */
    public static int cx_batteryWarning_BatterySettings = 2131951762;
    public static int cx_batteryWarning_Failed = 2131951763;
    public static int cx_batteryWarning_batteryOptimizationInfo = 2131951764;
    public static int cx_batteryWarning_close_app_on_screen_lock = 2131951765;
    public static int cx_batteryWarning_close_app_on_screen_lock_summary = 2131951766;
    public static int cx_batteryWarning_deviceSpecificBatterySettings = 2131951767;
    public static int cx_batteryWarning_deviceSpecificBatterySettingsSummary = 2131951768;
    public static int cx_batteryWarning_dont_show_again = 2131951769;
    public static int cx_batteryWarning_huaweiAndroidPie = 2131951770;
    public static int cx_batteryWarning_huaweiAndroidPieSummary = 2131951771;
    public static int cx_batteryWarning_huaweiAppLaunch = 2131951772;
    public static int cx_batteryWarning_huaweiAppLaunchSummary = 2131951773;
    public static int cx_batteryWarning_lge_summary = 2131951774;
    public static int cx_batteryWarning_lge_title = 2131951775;
    public static int cx_batteryWarning_nokia_summary = 2131951776;
    public static int cx_batteryWarning_nokia_title = 2131951777;
    public static int cx_batteryWarning_optimization_for_app_off = 2131951778;
    public static int cx_batteryWarning_optimization_for_app_on = 2131951779;
    public static int cx_batteryWarning_samsungPowerManagement_summary = 2131951780;
    public static int cx_batteryWarning_samsungPowerManagement_title = 2131951781;
    public static int cx_batteryWarning_samsung_summary = 2131951782;
    public static int cx_batteryWarning_samsung_title = 2131951783;
    public static int cx_batteryWarning_saver_off = 2131951784;
    public static int cx_batteryWarning_saver_on = 2131951785;
    public static int cx_batteryWarning_sony_summary = 2131951786;
    public static int cx_batteryWarning_sony_title = 2131951787;
    public static int cx_batteryWarning_turnOffBatteryOptimizationsFirst = 2131951788;
    public static int cx_batteryWarning_xiaomi_autostart = 2131951789;
    public static int cx_batteryWarning_xiaomi_autostart_summary = 2131951790;
    public static int cx_batteryWarning_xiaomi_backgroundSettings = 2131951791;
    public static int cx_batteryWarning_xiaomi_backgroundSettingsSummary = 2131951792;
    /**
     * The cx_button_ fields continue straight on from the battery group, taking 2131951793 to
     * 2131951796 with no gap.
     */
    public static int cx_button_add = 2131951793;
    public static int cx_button_close = 2131951794;
    public static int cx_button_grant = 2131951795;
    public static int cx_button_subtract = 2131951796;
    /**
     * Two values, 2131951797 and 2131951798, are skipped before this field, and 2131951801 is
     * skipped after the next one.
     */
    public static int cx_filesWontBePlayedNoPermission = 2131951799;
    public static int cx_filesWontBePlayedNoPermission_ReloadView = 2131951800;
    /**
     * The ringtone, sunrisesunset and timer preference fields form one run of twenty-eight, from
     * 2131951802 to 2131951829. In the timer names, millis sits between maxValueReached and
     * minAllowedValue because comparing the third letter, l comes before n.
     */
    public static int cx_preferences_ringtone_alarmclock = 2131951802;
    public static int cx_preferences_ringtone_gettingRingtoneName = 2131951803;
    public static int cx_preferences_ringtone_notification = 2131951804;
    public static int cx_preferences_ringtone_search = 2131951805;
    public static int cx_preferences_ringtone_sortBy_artist = 2131951806;
    public static int cx_preferences_ringtone_sortBy_default = 2131951807;
    public static int cx_preferences_ringtone_sortBy_duration = 2131951808;
    public static int cx_preferences_ringtone_sortBy_title = 2131951809;
    public static int cx_preferences_ringtone_storage_both = 2131951810;
    public static int cx_preferences_ringtone_storage_external = 2131951811;
    public static int cx_preferences_ringtone_storage_internal = 2131951812;
    public static int cx_preferences_sunrisesunset_CantCalculateTimeForLocation = 2131951813;
    public static int cx_preferences_sunrisesunset_CoordinatesWerentSet = 2131951814;
    public static int cx_preferences_sunrisesunset_Dawn = 2131951815;
    public static int cx_preferences_sunrisesunset_Dusk = 2131951816;
    public static int cx_preferences_sunrisesunset_GetCurrentLocation = 2131951817;
    public static int cx_preferences_sunrisesunset_Latitude = 2131951818;
    public static int cx_preferences_sunrisesunset_Longitude = 2131951819;
    public static int cx_preferences_sunrisesunset_NoGpsPermissionInfo = 2131951820;
    public static int cx_preferences_sunrisesunset_Sunrise = 2131951821;
    public static int cx_preferences_sunrisesunset_Sunset = 2131951822;
    public static int cx_preferences_sunrisesunset_TurnOnGps = 2131951823;
    public static int cx_preferences_sunrisesunset_WrongValue = 2131951824;
    public static int cx_preferences_timer_maxAllowedValue = 2131951825;
    public static int cx_preferences_timer_maxValueReached = 2131951826;
    public static int cx_preferences_timer_millis = 2131951827;
    public static int cx_preferences_timer_minAllowedValue = 2131951828;
    public static int cx_preferences_timer_smallerValueThanMinValueSet = 2131951829;
    /**
     * After a jump of forty-one from cx_preferences_timer_smallerValueThanMinValueSet
     * (2131951829), the calendar fields take the eighteen values 2131951870 to 2131951887 in
     * unbroken order.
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
     * Only single fields or short runs follow from here, with gaps between them. For example
     * err_UseDifferentAppToPickAFile holds 2131951928, thirty-six above this field, and err_ sorts
     * before error_ because the underscore comes before o.
     */
    public static int dow_DaysOfWeekNotSet = 2131951892;
    public static int err_UseDifferentAppToPickAFile = 2131951928;
    public static int error_a11y_label = 2131951929;
    public static int error_icon_content_description = 2131951930;
    public static int exposed_dropdown_menu_content_description = 2131951931;
    public static int fab_transformation_scrim_behavior = 2131951932;
    public static int fab_transformation_sheet_behavior = 2131951933;
    public static int hide_bottom_view_on_scroll_behavior = 2131951956;
    public static int icon_content_description = 2131951959;
    public static int incorrectValue = 2131951960;
    public static int item_view_role_description = 2131951965;
    /**
     * The jump from item_view_role_description (2131951965) to this field (2131952095) is one
     * hundred thirty, the widest gap in the first half of the table.
     */
    public static int killActivities_btnGoToDeveloperSettings = 2131952095;
    public static int killActivities_dialogMessage = 2131952096;
    public static int killActivities_dialogWarning = 2131952097;
    public static int languageState_NEW = 2131952126;
    public static int languageState_UPDATED = 2131952127;
    /**
     * The m3_, material_ and metric_utils_ fields form one unbroken run of forty-one, from
     * 2131952134 to 2131952174. m3_ sorts before material_ because the digit 3 comes before any
     * letter.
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
     * The mtrl_ fields hold the sixty-two values 2131952181 to 2131952242 with no break;
     * 2131952242 minus 2131952181 plus one gives sixty-two, matching the sixty-two fields from
     * here through mtrl_timepicker_confirm.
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
    public static int mtrl_exceed_max_badge_number_content_description = 2131952194;
    public static int mtrl_exceed_max_badge_number_suffix = 2131952195;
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
     * noSuchEntry comes before the notificationErrorReporter_ fields because the capital S sorts
     * ahead of the lower-case t. Those fields run on to 2131952254, then
     * password_toggle_content_description skips 2131952255.
     */
    public static int noSuchEntry = 2131952250;
    public static int notificationErrorReporter_ApplicationError = 2131952251;
    public static int notificationErrorReporter_SqlError_DatabaseError = 2131952252;
    public static int notificationErrorReporter_SqlError_DiskIOError = 2131952253;
    public static int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131952254;
    public static int password_toggle_content_description = 2131952256;
    public static int path_password_eye = 2131952257;
    public static int path_password_eye_mask_strike_through = 2131952258;
    public static int path_password_eye_mask_visible = 2131952259;
    public static int path_password_strike_through = 2131952260;
    /**
     * Here the values jump by two hundred two from path_password_strike_through (2131952260), the
     * widest gap anywhere in the table.
     */
    public static int ringtonePreference_selectFile = 2131952462;
    public static int search_menu_title = 2131952466;
    public static int searchbar_scrolling_view_behavior = 2131952467;
    public static int searchview_clear_text_content_description = 2131952468;
    public static int searchview_navigation_content_description = 2131952469;
    /**
     * side_sheet_, status_bar_ and summary_logOperations take the unbroken run 2131952471 to
     * 2131952474, then title_logOperations skips four values to 2131952479.
     */
    public static int side_sheet_accessibility_pane_title = 2131952471;
    public static int side_sheet_behavior = 2131952472;
    public static int status_bar_notification_info_overflow = 2131952473;
    public static int summary_logOperations = 2131952474;
    public static int title_logOperations = 2131952479;
    public static int tp_setNow = 2131952622;
    /**
     * This last field holds the largest value, so the table spans 2131951633 to 2131952632, a
     * difference of 999, spread over two hundred eighty-four fields. Because ordering by name and
     * ordering by value match throughout, a field added out of name order would also break the
     * rising order of the values.
     */
    public static int unknownTrackLength = 2131952632;
}
