/*
 * Holds integer ids for drawable resources, one static field per name. The fields are not final,
 * so the compiler does not inline them and each read goes through the field. Any code may reassign
 * them, which changes what every later reader gets.
 */
package app.resourceids2;

/**
 * Fields are grouped by name prefix in alphabetical order, and their values rise in that same
 * order.
 */
public final class DrawableIds {
    /**
     * Because these are not constant expressions, they cannot be used as case labels in a switch
     * statement; compare them with if chains instead.
     */
    public static int abc_ab_share_pack_mtrl_alpha=2131230767;
    public static int abc_action_bar_item_background_material=2131230768;
    public static int abc_btn_borderless_material=2131230769;
    public static int abc_btn_check_material=2131230770;
    /**
     * Values are not consecutive: this one skips a number after the previous field, so an id
     * cannot be computed by adding an offset to a neighbour.
     */
    public static int abc_btn_check_to_on_mtrl_000=2131230772;
    public static int abc_btn_check_to_on_mtrl_015=2131230773;
    public static int abc_btn_colored_material=2131230774;
    public static int abc_btn_default_mtrl_shape=2131230775;
    public static int abc_btn_radio_material=2131230776;
    public static int abc_btn_radio_to_on_mtrl_000=2131230778;
    public static int abc_btn_radio_to_on_mtrl_015=2131230779;
    public static int abc_btn_switch_to_on_mtrl_00001=2131230780;
    public static int abc_btn_switch_to_on_mtrl_00012=2131230781;
    public static int abc_cab_background_internal_bg=2131230782;
    public static int abc_cab_background_top_material=2131230783;
    public static int abc_cab_background_top_mtrl_alpha=2131230784;
    public static int abc_control_background_material=2131230785;
    public static int abc_edit_text_material=2131230787;
    public static int abc_ic_commit_search_api_mtrl_alpha=2131230791;
    public static int abc_ic_menu_copy_mtrl_am_alpha=2131230793;
    public static int abc_ic_menu_cut_mtrl_alpha=2131230794;
    public static int abc_ic_menu_paste_mtrl_am_alpha=2131230796;
    public static int abc_ic_menu_selectall_mtrl_alpha=2131230797;
    public static int abc_ic_menu_share_mtrl_alpha=2131230798;
    /**
     * The holo_dark and holo_light pairs differ only in suffix; each member of a pair has its own
     * id, one apart.
     */
    public static int abc_item_background_holo_dark=2131230801;
    public static int abc_item_background_holo_light=2131230802;
    public static int abc_list_divider_mtrl_alpha=2131230804;
    public static int abc_list_focused_holo=2131230805;
    public static int abc_list_longpressed_holo=2131230806;
    public static int abc_list_pressed_holo_dark=2131230807;
    public static int abc_list_pressed_holo_light=2131230808;
    public static int abc_list_selector_background_transition_holo_dark=2131230809;
    public static int abc_list_selector_background_transition_holo_light=2131230810;
    public static int abc_list_selector_disabled_holo_dark=2131230811;
    public static int abc_list_selector_disabled_holo_light=2131230812;
    public static int abc_list_selector_holo_dark=2131230813;
    public static int abc_list_selector_holo_light=2131230814;
    public static int abc_menu_hardkey_panel_mtrl_mult=2131230815;
    public static int abc_popup_background_mtrl_mult=2131230816;
    public static int abc_ratingbar_indicator_material=2131230817;
    public static int abc_ratingbar_small_material=2131230819;
    public static int abc_scrubber_control_off_mtrl_alpha=2131230820;
    public static int abc_scrubber_control_to_pressed_mtrl_000=2131230821;
    public static int abc_scrubber_control_to_pressed_mtrl_005=2131230822;
    public static int abc_scrubber_primary_mtrl_alpha=2131230823;
    public static int abc_scrubber_track_mtrl_alpha=2131230824;
    public static int abc_seekbar_thumb_material=2131230825;
    public static int abc_seekbar_track_material=2131230827;
    public static int abc_spinner_mtrl_am_alpha=2131230828;
    public static int abc_spinner_textfield_background_material=2131230829;
    public static int abc_switch_thumb_material=2131230832;
    public static int abc_switch_track_mtrl_alpha=2131230833;
    public static int abc_tab_indicator_material=2131230834;
    public static int abc_tab_indicator_mtrl_alpha=2131230835;
    public static int abc_text_cursor_material=2131230836;
    public static int abc_textfield_activated_mtrl_alpha=2131230840;
    public static int abc_textfield_default_mtrl_alpha=2131230841;
    public static int abc_textfield_search_activated_mtrl_alpha=2131230842;
    public static int abc_textfield_search_default_mtrl_alpha=2131230843;
    public static int abc_textfield_search_material=2131230844;
    /**
     * From here the values leave the abc_ range by a wide gap, so treat each id as opaque rather
     * than relying on its distance from others.
     */
    public static int notification_template_icon_bg=2131231214;
    /**
     * The three seek_thumb states take consecutive ids, in the order disabled, normal, pressed.
     */
    public static int seek_thumb_disabled=2131231381;
    public static int seek_thumb_normal=2131231382;
    public static int seek_thumb_pressed=2131231383;
}
