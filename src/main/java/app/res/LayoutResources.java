/*
 * Holds a table of named integer identifiers, one public static int field per name, with no
 * methods and no instance state, so callers read a field by name and pass its number on. The field
 * name is the only link between a caller and its number, and the table itself neither loads nor
 * checks anything. Each value is larger than the one above it, so no two names in this class share
 * a number.
 */
package app.res;

/**
 * Being final, the class cannot be extended; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no data because every field is static.
 */
public final class LayoutResources {
    /**
     * None of these fields is final, so none is a compile-time constant: readers get the current
     * value at each use, the fields cannot serve as switch case labels, and an assignment anywhere
     * changes what every later reader sees.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * The numbers jump from 2131558427 on abc_tooltip to 2131558431 here, so no identifier may be
     * derived from another by adding an offset: 2131558427 + 1 names no field in this class.
     */
    public static int drabedex_battery_settings_list = 2131558431;
    public static int drabedex_battery_settings_list_item = 2131558432;
    public static int drabedex_battery_settings_list_item_divider = 2131558433;
    public static int drabedex_battery_warning_dialog = 2131558434;
    public static int drabedex_custom_dialog_material = 2131558435;
    /**
     * This entry follows the drabedex_ entries because the table runs in value order, not name
     * order; its 2131558436 follows 2131558435 directly.
     */
    public static int custom_dialog = 2131558436;
    public static int cx_ads_consent_activity = 2131558437;
    public static int cx_ads_consent_fragment = 2131558438;
    /**
     * Gaps open inside one prefix too: cx_ads_consent_fragment is 2131558438 and this is
     * 2131558444, and the next jump within the cx_ entries goes from 2131558446 to 2131558453.
     */
    public static int cx_material_loading_button = 2131558444;
    public static int cx_picker_keyboard = 2131558445;
    public static int cx_picker_keyboard_small = 2131558446;
    public static int cx_value_label_view = 2131558453;
    public static int cx_view_changelog = 2131558454;
    public static int cx_view_text_timetextview = 2131558456;
    /**
     * From here to design_text_input_start_icon the values rise by exactly one, 2131558470 to
     * 2131558484, but the neighbours outside the run (2131558456 before, 2131558486 after) show
     * that the step of one holds only locally.
     */
    public static int design_bottom_navigation_item = 2131558470;
    public static int design_bottom_sheet_dialog = 2131558471;
    public static int design_layout_snackbar = 2131558472;
    public static int design_layout_snackbar_include = 2131558473;
    public static int design_layout_tab_icon = 2131558474;
    public static int design_layout_tab_text = 2131558475;
    public static int design_menu_item_action_area = 2131558476;
    public static int design_navigation_item = 2131558477;
    public static int design_navigation_item_header = 2131558478;
    public static int design_navigation_item_separator = 2131558479;
    public static int design_navigation_item_subheader = 2131558480;
    public static int design_navigation_menu = 2131558481;
    public static int design_navigation_menu_item = 2131558482;
    public static int design_text_input_end_icon = 2131558483;
    public static int design_text_input_start_icon = 2131558484;
    public static int expandable_list_childitem = 2131558486;
    public static int expandable_list_groupitem = 2131558487;
    public static int image_compare_view = 2131558490;
    public static int image_loader_view = 2131558491;
    /**
     * The m3_alert_dialog entries and the mtrl_alert_dialog entries further down are separate
     * fields with unrelated numbers, 2131558492 against 2131558518, so the chosen name alone
     * decides which value a caller gets.
     */
    public static int m3_alert_dialog = 2131558492;
    public static int m3_alert_dialog_actions = 2131558493;
    public static int m3_alert_dialog_title = 2131558494;
    public static int m3_auto_complete_simple_item = 2131558495;
    public static int m3_side_sheet_dialog = 2131558496;
    public static int material_chip_input_combo = 2131558497;
    public static int material_clock_display = 2131558498;
    /**
     * StringResources also has a field with this name, set to 2131952150 rather than 2131558499;
     * the class a caller names decides which number it reads.
     */
    public static int material_clock_display_divider = 2131558499;
    public static int material_clock_period_toggle = 2131558500;
    public static int material_clock_period_toggle_land = 2131558501;
    public static int material_clockface_textview = 2131558502;
    public static int material_clockface_view = 2131558503;
    public static int material_radial_view_group = 2131558504;
    public static int material_textinput_timepicker = 2131558505;
    public static int material_time_chip = 2131558506;
    public static int material_time_input = 2131558507;
    public static int material_timepicker = 2131558508;
    public static int material_timepicker_dialog = 2131558509;
    public static int material_timepicker_textinput_display = 2131558510;
    /**
     * The mtrl_ entries form one unbroken run of thirty-two values, 2131558518 through 2131558549.
     */
    public static int mtrl_alert_dialog = 2131558518;
    public static int mtrl_alert_dialog_actions = 2131558519;
    public static int mtrl_alert_dialog_title = 2131558520;
    public static int mtrl_alert_select_dialog_item = 2131558521;
    public static int mtrl_alert_select_dialog_multichoice = 2131558522;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558523;
    public static int mtrl_auto_complete_simple_item = 2131558524;
    public static int mtrl_calendar_day = 2131558525;
    public static int mtrl_calendar_day_of_week = 2131558526;
    public static int mtrl_calendar_days_of_week = 2131558527;
    public static int mtrl_calendar_horizontal = 2131558528;
    public static int mtrl_calendar_month = 2131558529;
    public static int mtrl_calendar_month_labeled = 2131558530;
    public static int mtrl_calendar_month_navigation = 2131558531;
    public static int mtrl_calendar_months = 2131558532;
    public static int mtrl_calendar_vertical = 2131558533;
    public static int mtrl_calendar_year = 2131558534;
    public static int mtrl_layout_snackbar = 2131558535;
    public static int mtrl_layout_snackbar_include = 2131558536;
    public static int mtrl_navigation_rail_item = 2131558537;
    public static int mtrl_picker_actions = 2131558538;
    public static int mtrl_picker_dialog = 2131558539;
    public static int mtrl_picker_fullscreen = 2131558540;
    public static int mtrl_picker_header_dialog = 2131558541;
    public static int mtrl_picker_header_fullscreen = 2131558542;
    public static int mtrl_picker_header_selection_text = 2131558543;
    public static int mtrl_picker_header_title_text = 2131558544;
    public static int mtrl_picker_header_toggle = 2131558545;
    public static int mtrl_picker_text_input_date = 2131558546;
    public static int mtrl_picker_text_input_date_range = 2131558547;
    public static int mtrl_search_bar = 2131558548;
    public static int mtrl_search_view = 2131558549;
    /**
     * The notification_ entries take 2131558551 to 2131558556; the next field jumps to 2131558585.
     */
    public static int notification_action = 2131558551;
    public static int notification_action_tombstone = 2131558552;
    public static int notification_template_custom_big = 2131558553;
    public static int notification_template_icon_group = 2131558554;
    public static int notification_template_part_chronometer = 2131558555;
    public static int notification_template_part_time = 2131558556;
    public static int progressable_container = 2131558585;
    public static int progressable_container_wrap = 2131558586;
    /**
     * After progressable_container_wrap at 2131558586 the numbering resumes at 2131558678, the
     * largest gap in this table.
     */
    public static int select_dialog_item_material = 2131558678;
    public static int select_dialog_multichoice_material = 2131558679;
    public static int select_dialog_singlechoice_material = 2131558680;
    public static int support_simple_spinner_dropdown_item = 2131558683;
    /**
     * At 2131558684 this is the largest value in the class; a number between 2131558400 and
     * 2131558684 is not thereby a field's value, since the gaps above leave many numbers in that
     * range unused.
     */
    public static int triple_toggle_button = 2131558684;
}
