/*
 * Holds integer identifiers for drawables, one public static int field per drawable name. Lets
 * callers refer to a drawable through a named field instead of a bare number. The fields are
 * grouped by name prefix, and blank lines between groups do not affect any value. The values rise
 * in step with the declaration order. Within a run they go up by one, as abc_btn_check_material
 * through abc_btn_check_to_on_mtrl_015 go from 2131230770 to 2131230773. Between some groups they
 * skip ahead, as abc_vector_test is 2131230845 and the next field, avd_hide_password, is
 * 2131230860. The class has no methods and no other state.
 */
package app.res;

/**
 * The annotation turns off unused-member warnings for the whole class, so fields that nothing
 * reads raise no warnings; removing it does not change behaviour. The class is final and cannot be
 * subclassed. It declares no constructor, so the default public constructor still allows
 * instances, but such an instance holds nothing because every field is static.
 */
@SuppressWarnings("unused")
public final class DrawableIds
{
    /**
     * One declaration statement declares every field. Entries are separated by commas and the
     * statement ends at the semicolon after triple_toggle_button_on, so a new entry needs a comma
     * after the one before it. Two lines each hold two declarations: mtrl_ic_arrow_drop_up with
     * mtrl_ic_cancel, and mtrl_popupmenu_background_overlay with mtrl_switch_thumb. The fields are
     * static but not final, so any value can be reassigned at run time, and every reader in the
     * process sees the change. Because they are not constant variables, other classes read them at
     * run time rather than inlining them, and none can serve as a switch case label.
     */
    public static int
        abc_ab_share_pack_mtrl_alpha = 2131230767,

        abc_action_bar_item_background_material = 2131230768,

        abc_btn_borderless_material = 2131230769,

        abc_btn_check_material = 2131230770,
        abc_btn_check_material_anim = 2131230771,
        abc_btn_check_to_on_mtrl_000 = 2131230772,
        abc_btn_check_to_on_mtrl_015 = 2131230773,

        abc_btn_colored_material = 2131230774,

        abc_btn_default_mtrl_shape = 2131230775,

        abc_btn_radio_material = 2131230776,
        abc_btn_radio_material_anim = 2131230777,
        abc_btn_radio_to_on_mtrl_000 = 2131230778,
        abc_btn_radio_to_on_mtrl_015 = 2131230779,

        abc_btn_switch_to_on_mtrl_00001 = 2131230780,
        abc_btn_switch_to_on_mtrl_00012 = 2131230781,

        abc_cab_background_internal_bg = 2131230782,
        abc_cab_background_top_material = 2131230783,
        abc_cab_background_top_mtrl_alpha = 2131230784,

        abc_control_background_material = 2131230785,

        abc_dialog_material_background = 2131230786,

        abc_edit_text_material = 2131230787,

        abc_ic_ab_back_material = 2131230788,
        abc_ic_arrow_drop_right_black_24dp = 2131230789,
        abc_ic_clear_material = 2131230790,
        abc_ic_commit_search_api_mtrl_alpha = 2131230791,

        abc_ic_go_search_api_material = 2131230792,

        abc_ic_menu_copy_mtrl_am_alpha = 2131230793,
        abc_ic_menu_cut_mtrl_alpha = 2131230794,
        abc_ic_menu_overflow_material = 2131230795,

        abc_ic_menu_paste_mtrl_am_alpha = 2131230796,
        abc_ic_menu_selectall_mtrl_alpha = 2131230797,
        abc_ic_menu_share_mtrl_alpha = 2131230798,

        abc_ic_search_api_material = 2131230799,

        abc_ic_voice_search_api_material = 2131230800,

        abc_item_background_holo_dark = 2131230801,
        abc_item_background_holo_light = 2131230802,

        abc_list_divider_material = 2131230803,
        abc_list_divider_mtrl_alpha = 2131230804,

        abc_list_focused_holo = 2131230805,
        abc_list_longpressed_holo = 2131230806,
        abc_list_pressed_holo_dark = 2131230807,
        abc_list_pressed_holo_light = 2131230808,
        abc_list_selector_background_transition_holo_dark = 2131230809,
        abc_list_selector_background_transition_holo_light = 2131230810,
        abc_list_selector_disabled_holo_dark = 2131230811,
        abc_list_selector_disabled_holo_light = 2131230812,
        abc_list_selector_holo_dark = 2131230813,
        abc_list_selector_holo_light = 2131230814,

        abc_menu_hardkey_panel_mtrl_mult = 2131230815,

        abc_popup_background_mtrl_mult = 2131230816,

        abc_ratingbar_indicator_material = 2131230817,
        abc_ratingbar_material = 2131230818,
        abc_ratingbar_small_material = 2131230819,

        abc_scrubber_control_off_mtrl_alpha = 2131230820,
        abc_scrubber_control_to_pressed_mtrl_000 = 2131230821,
        abc_scrubber_control_to_pressed_mtrl_005 = 2131230822,
        abc_scrubber_primary_mtrl_alpha = 2131230823,
        abc_scrubber_track_mtrl_alpha = 2131230824,

        abc_seekbar_thumb_material = 2131230825,
        abc_seekbar_tick_mark_material = 2131230826,
        abc_seekbar_track_material = 2131230827,

        abc_spinner_mtrl_am_alpha = 2131230828,
        abc_spinner_textfield_background_material = 2131230829,

        abc_star_black_48dp = 2131230830,

        abc_star_half_black_48dp = 2131230831,

        abc_switch_thumb_material = 2131230832,
        abc_switch_track_mtrl_alpha = 2131230833,

        abc_tab_indicator_material = 2131230834,
        abc_tab_indicator_mtrl_alpha = 2131230835,

        abc_text_cursor_material = 2131230836,
        abc_text_select_handle_left_mtrl = 2131230837,
        abc_text_select_handle_middle_mtrl = 2131230838,
        abc_text_select_handle_right_mtrl = 2131230839,
        abc_textfield_activated_mtrl_alpha = 2131230840,
        abc_textfield_default_mtrl_alpha = 2131230841,
        abc_textfield_search_activated_mtrl_alpha = 2131230842,
        abc_textfield_search_default_mtrl_alpha = 2131230843,
        abc_textfield_search_material = 2131230844,
        abc_vector_test = 2131230845,

        avd_hide_password = 2131230860,
        avd_show_password = 2131230861,

        btn_checkbox_checked_mtrl = 2131230897,
        btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230898,
        btn_checkbox_unchecked_mtrl = 2131230899,
        btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230900,
        btn_radio_off_mtrl = 2131230901,
        btn_radio_off_to_on_mtrl_animation = 2131230902,
        btn_radio_on_mtrl = 2131230903,
        btn_radio_on_to_off_mtrl_animation = 2131230904,

        cx_ic_2_privacy = 2131230946,
        cx_list_divider_material_dark = 2131230947,
        cx_list_divider_material_dark_inset = 2131230948,
        cx_list_divider_material_light = 2131230949,
        cx_list_divider_material_light_inset = 2131230950,

        design_fab_background = 2131230957,
        design_ic_visibility = 2131230958,
        design_ic_visibility_off = 2131230959,
        design_password_eye = 2131230960,
        design_snackbar_background = 2131230961,

        hardware_keyboard_holo_dark = 2131231007,
        hardware_keyboard_holo_light = 2131231008,

        ic_arrow_back_black_24 = 2131231015,
        ic_clear_black_24 = 2131231020,
        ic_clock_black_24dp = 2131231021,
        ic_done_black_24dp = 2131231022,
        ic_group_expander_holo_light = 2131231023,
        ic_group_expander_holo_light_collapse = 2131231024,
        ic_group_expander_holo_light_expand = 2131231025,
        ic_help_black_24dp = 2131231026,
        ic_imageloader_no_image = 2131231027,
        ic_keyboard_black_24dp = 2131231028,
        ic_launcher = 2131231029,
        ic_m3_chip_check = 2131231031,
        ic_m3_chip_checked_circle = 2131231032,
        ic_m3_chip_close = 2131231033,
        ic_mtrl_checked_circle = 2131231034,
        ic_mtrl_chip_checked_black = 2131231035,
        ic_mtrl_chip_checked_circle = 2131231036,
        ic_mtrl_chip_close_circle = 2131231037,
        ic_notification_drabedex = 2131231038,
        ic_notification_drabedex_samll = 2131231039,
        ic_search_black_24 = 2131231043,
        ic_settings_black_24dp = 2131231044,
        ic_warning_black_24dp = 2131231048,

        m3_appbar_background = 2131231095,
        m3_avd_hide_password = 2131231096,
        m3_avd_show_password = 2131231097,
        m3_bottom_sheet_drag_handle = 2131231098,
        m3_password_eye = 2131231099,
        m3_popupmenu_background_overlay = 2131231100,
        m3_radiobutton_ripple = 2131231101,
        m3_selection_control_ripple = 2131231102,
        m3_tabs_background = 2131231103,
        m3_tabs_line_indicator = 2131231104,
        m3_tabs_rounded_line_indicator = 2131231105,
        m3_tabs_transparent_background = 2131231106,

        material_cursor_drawable = 2131231108,
        material_ic_calendar_black_24dp = 2131231109,
        material_ic_clear_black_24dp = 2131231110,
        material_ic_edit_black_24dp = 2131231111,
        material_ic_keyboard_arrow_left_black_24dp = 2131231112,
        material_ic_keyboard_arrow_next_black_24dp = 2131231113,
        material_ic_keyboard_arrow_previous_black_24dp = 2131231114,
        material_ic_keyboard_arrow_right_black_24dp = 2131231115,
        material_ic_menu_arrow_down_black_24dp = 2131231116,
        material_ic_menu_arrow_up_black_24dp = 2131231117,

        mtrl_bottomsheet_drag_handle = 2131231149,
        mtrl_checkbox_button = 2131231150,
        mtrl_checkbox_button_checked_unchecked = 2131231151,
        mtrl_checkbox_button_icon = 2131231152,

        mtrl_checkbox_button_icon_checked_indeterminate = 2131231153,
        mtrl_checkbox_button_icon_checked_unchecked = 2131231154,
        mtrl_checkbox_button_icon_indeterminate_checked = 2131231155,
        mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231156,
        mtrl_checkbox_button_icon_unchecked_checked = 2131231157,
        mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231158,
        mtrl_checkbox_button_unchecked_checked = 2131231159,
        mtrl_dialog_background = 2131231160,
        mtrl_dropdown_arrow = 2131231161,
        mtrl_ic_arrow_drop_down = 2131231162,

        mtrl_ic_arrow_drop_up = 2131231163,              mtrl_ic_cancel = 2131231164,
        mtrl_ic_check_mark = 2131231165,
        mtrl_ic_checkbox_checked = 2131231166,
        mtrl_ic_checkbox_unchecked = 2131231167,
        mtrl_ic_error = 2131231168,
        mtrl_ic_indeterminate = 2131231169,
        mtrl_navigation_bar_item_background = 2131231170,
        mtrl_popupmenu_background = 2131231171,

        mtrl_popupmenu_background_overlay = 2131231172,  mtrl_switch_thumb = 2131231173,
        mtrl_switch_thumb_checked = 2131231174,
        mtrl_switch_thumb_checked_pressed = 2131231175,
        mtrl_switch_thumb_checked_unchecked = 2131231176,
        mtrl_switch_thumb_pressed = 2131231177,
        mtrl_switch_thumb_pressed_checked = 2131231178,
        mtrl_switch_thumb_pressed_unchecked = 2131231179,
        mtrl_switch_thumb_unchecked = 2131231180,
        mtrl_switch_thumb_unchecked_checked = 2131231181,
        mtrl_switch_thumb_unchecked_pressed = 2131231182,
        mtrl_switch_track = 2131231183,
        mtrl_switch_track_decoration = 2131231184,
        mtrl_tabs_default_indicator = 2131231185,

        navigation_empty_icon = 2131231196,

        noise_background = 2131231205,
        notification_action_background = 2131231206,
        notification_bg = 2131231207,
        notification_bg_low = 2131231208,
        notification_bg_low_normal = 2131231209,
        notification_bg_low_pressed = 2131231210,
        notification_bg_normal = 2131231211,
        notification_bg_normal_pressed = 2131231212,
        notification_icon_background = 2131231213,
        notification_template_icon_bg = 2131231214,
        notification_template_icon_low_bg = 2131231215,
        notification_tile_bg = 2131231216,
        notify_panel_notification_icon_bg = 2131231217,
        picker_button_normal = 2131231233,
        picker_horizontal_foreground = 2131231234,
        picker_keyboard_btn_background = 2131231235,
        picker_keyboard_btn_center_normal = 2131231236,
        picker_keyboard_btn_center_pressed = 2131231237,
        picker_keyboard_btn_left = 2131231238,
        picker_keyboard_btn_left_normal = 2131231239,
        picker_keyboard_btn_left_pressed = 2131231240,
        picker_keyboard_row_center = 2131231241,
        picker_material_horizontal_foreground = 2131231242,
        picker_material_horizontal_foreground_2 = 2131231243,
        picker_material_horizontal_foreground_3 = 2131231244,
        picker_material_vertical_foreground = 2131231245,
        picker_material_vertical_foreground_2 = 2131231246,
        picker_vertical_foreground = 2131231247,
        progress_horizontal_material_dark = 2131231253,
        progress_horizontal_material_light = 2131231254,
        ripple_circle_mask = 2131231366,
        ripple_circle_shadow = 2131231367,
        ripple_shadow_rectangle = 2131231368,
        test_level_drawable = 2131231406,
        tooltip_frame_dark = 2131231418,
        tooltip_frame_light = 2131231419,
        triple_toggle_button_off = 2131231421,
        triple_toggle_button_on = 2131231422;
}
