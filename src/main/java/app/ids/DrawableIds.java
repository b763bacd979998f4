/*
 * Holds integer identifiers as public static fields of one final class, so other code can read a
 * value such as DrawableIds.abc_vector_test instead of writing the number itself. The class has no
 * methods. It only stores numbers, which every caller shares as global state. The long first run
 * starts at 2131230766 and climbs one per field, and its names and numbers rise together. Three
 * later runs sit far above it, starting at 2131234048, 2131289856 and 2131290112. No field is
 * final, so an assignment anywhere changes the value that every later reader sees.
 */
package app.ids;

/**
 * All members are static, so an instance made through the default constructor Java supplies
 * carries no state, and the values are reached through the class name. Because the fields are not
 * final, they are not constant expressions. They cannot serve as switch case labels, and each use
 * reads the field at run time rather than a copy fixed when the using class was compiled. No two
 * fields hold the same number: the four runs do not overlap and each one rises strictly, so every
 * value maps back to exactly one name.
 */
public final class DrawableIds {

    /**
     * Opens the first run at 2131230766. Up to wf, the field k places after this one holds
     * 2131230766 + k. For example, abc_btn_check_material, four places on, holds 2131230770.
     */
    public static int a6w_notification_icon = 2131230766;

    public static int abc_ab_share_pack_mtrl_alpha = 2131230767;

    public static int abc_action_bar_item_background_material = 2131230768;

    public static int abc_btn_borderless_material = 2131230769;

    public static int abc_btn_check_material = 2131230770;

    public static int abc_btn_check_material_anim = 2131230771;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230772;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230773;

    public static int abc_btn_colored_material = 2131230774;

    public static int abc_btn_default_mtrl_shape = 2131230775;

    public static int abc_btn_radio_material = 2131230776;

    public static int abc_btn_radio_material_anim = 2131230777;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230778;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230779;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230780;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230781;

    public static int abc_cab_background_internal_bg = 2131230782;

    public static int abc_cab_background_top_material = 2131230783;

    public static int abc_cab_background_top_mtrl_alpha = 2131230784;

    public static int abc_control_background_material = 2131230785;

    public static int abc_dialog_material_background = 2131230786;

    public static int abc_edit_text_material = 2131230787;

    public static int abc_ic_ab_back_material = 2131230788;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230789;

    public static int abc_ic_clear_material = 2131230790;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230791;

    public static int abc_ic_go_search_api_material = 2131230792;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230793;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230794;

    public static int abc_ic_menu_overflow_material = 2131230795;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230796;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230797;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230798;

    public static int abc_ic_search_api_material = 2131230799;

    public static int abc_ic_voice_search_api_material = 2131230800;

    public static int abc_item_background_holo_dark = 2131230801;

    public static int abc_item_background_holo_light = 2131230802;

    public static int abc_list_divider_material = 2131230803;

    public static int abc_list_divider_mtrl_alpha = 2131230804;

    public static int abc_list_focused_holo = 2131230805;

    public static int abc_list_longpressed_holo = 2131230806;

    public static int abc_list_pressed_holo_dark = 2131230807;

    public static int abc_list_pressed_holo_light = 2131230808;

    public static int abc_list_selector_background_transition_holo_dark = 2131230809;

    public static int abc_list_selector_background_transition_holo_light = 2131230810;

    public static int abc_list_selector_disabled_holo_dark = 2131230811;

    public static int abc_list_selector_disabled_holo_light = 2131230812;

    public static int abc_list_selector_holo_dark = 2131230813;

    public static int abc_list_selector_holo_light = 2131230814;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230815;

    public static int abc_popup_background_mtrl_mult = 2131230816;

    public static int abc_ratingbar_indicator_material = 2131230817;

    public static int abc_ratingbar_material = 2131230818;

    public static int abc_ratingbar_small_material = 2131230819;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230820;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230821;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230822;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230823;

    public static int abc_scrubber_track_mtrl_alpha = 2131230824;

    public static int abc_seekbar_thumb_material = 2131230825;

    public static int abc_seekbar_tick_mark_material = 2131230826;

    public static int abc_seekbar_track_material = 2131230827;

    public static int abc_spinner_mtrl_am_alpha = 2131230828;

    public static int abc_spinner_textfield_background_material = 2131230829;

    public static int abc_star_black_48dp = 2131230830;

    public static int abc_star_half_black_48dp = 2131230831;

    public static int abc_switch_thumb_material = 2131230832;

    public static int abc_switch_track_mtrl_alpha = 2131230833;

    public static int abc_tab_indicator_material = 2131230834;

    public static int abc_tab_indicator_mtrl_alpha = 2131230835;

    public static int abc_text_cursor_material = 2131230836;

    public static int abc_text_select_handle_left_mtrl = 2131230837;

    public static int abc_text_select_handle_middle_mtrl = 2131230838;

    public static int abc_text_select_handle_right_mtrl = 2131230839;

    public static int abc_textfield_activated_mtrl_alpha = 2131230840;

    public static int abc_textfield_default_mtrl_alpha = 2131230841;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230842;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230843;

    public static int abc_textfield_search_material = 2131230844;

    public static int abc_vector_test = 2131230845;

    public static int ad = 2131230846;

    public static int ae = 2131230847;

    public static int af = 2131230848;

    public static int ag = 2131230849;

    public static int ai = 2131230850;

    public static int al = 2131230851;

    public static int am = 2131230852;

    public static int an = 2131230853;

    public static int ao = 2131230854;

    public static int aq = 2131230855;

    public static int ar = 2131230856;

    public static int as = 2131230857;

    public static int at = 2131230858;

    public static int au = 2131230859;

    public static int avd_hide_password = 2131230860;

    public static int avd_show_password = 2131230861;

    public static int aw = 2131230862;

    public static int ax = 2131230863;

    public static int az = 2131230864;

    public static int ba = 2131230865;

    /**
     * Sits between ba and bb because the run follows the character-code order of names: "ba" sorts
     * before "baseline", and "baseline" sorts before "bb". A new field placed out of that order
     * while the values keep rising would break the match between name order and number order that
     * lets a reader find a value from its name.
     */
    public static int baseline_add_black_24 = 2131230866;

    public static int baseline_av_timer_white_24 = 2131230867;

    public static int baseline_brightness = 2131230868;

    public static int baseline_brightness_4_white_24 = 2131230869;

    public static int baseline_brightness_4_white_24_disabled = 2131230870;

    public static int baseline_brightness_4_white_24_normal = 2131230871;

    public static int baseline_cached_white_24 = 2131230872;

    public static int baseline_card_giftcard_white_36 = 2131230873;

    public static int baseline_folder_black_36 = 2131230874;

    public static int baseline_gps_fixed_white_24 = 2131230875;

    public static int baseline_insert_drive_file_black_24 = 2131230876;

    public static int baseline_keyboard_arrow_left_white_36 = 2131230877;

    public static int baseline_keyboard_arrow_right_white_36 = 2131230878;

    public static int baseline_remove_black_24 = 2131230879;

    public static int bb = 2131230880;

    public static int bd = 2131230881;

    public static int be = 2131230882;

    public static int bf = 2131230883;

    public static int bg = 2131230884;

    public static int bh = 2131230885;

    public static int bi = 2131230886;

    public static int bj = 2131230887;

    public static int bl = 2131230888;

    public static int bm = 2131230889;

    /**
     * A shorter name sorts before any longer name it prefixes, so bm_empty_list comes right after
     * bm at 2131230889 and before bn, and it takes 2131230890.
     */
    public static int bm_empty_list = 2131230890;

    public static int bn = 2131230891;

    public static int bo = 2131230892;

    public static int bq = 2131230893;

    public static int br = 2131230894;

    public static int bs = 2131230895;

    public static int bt = 2131230896;

    /**
     * These btn_checkbox_ and btn_radio_ names sort after bt, which holds 2131230896, because the
     * shorter name comes first. The eight of them fill 2131230897 through 2131230904, with
     * checkbox before radio by spelling.
     */
    public static int btn_checkbox_checked_mtrl = 2131230897;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230898;

    public static int btn_checkbox_unchecked_mtrl = 2131230899;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230900;

    public static int btn_radio_off_mtrl = 2131230901;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230902;

    public static int btn_radio_on_mtrl = 2131230903;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230904;

    public static int bv = 2131230905;

    public static int bw = 2131230906;

    public static int by = 2131230907;

    public static int bz = 2131230908;

    public static int ca = 2131230909;

    public static int cc = 2131230910;

    public static int cd = 2131230911;

    public static int cf = 2131230912;

    public static int cg = 2131230913;

    public static int ch = 2131230914;

    /**
     * Worked check of the run's rule: chart_toast is 149 places after a6w_notification_icon, so it
     * holds 2131230766 + 149 = 2131230915.
     */
    public static int chart_toast = 2131230915;

    public static int ci = 2131230916;

    public static int ck = 2131230917;

    public static int cl = 2131230918;

    public static int cm = 2131230919;

    public static int cn = 2131230920;

    public static int co = 2131230921;

    /**
     * The 19 fields that begin with common_ occupy 2131230922 through 2131230940, between co and
     * cr. Within the group, icon variants come before text variants, and dark before disabled
     * before light, all by plain spelling.
     */
    public static int common_full_open_on_phone = 2131230922;

    public static int common_google_signin_btn_icon_dark = 2131230923;

    public static int common_google_signin_btn_icon_dark_focused = 2131230924;

    public static int common_google_signin_btn_icon_dark_normal = 2131230925;

    public static int common_google_signin_btn_icon_dark_normal_background = 2131230926;

    public static int common_google_signin_btn_icon_disabled = 2131230927;

    public static int common_google_signin_btn_icon_light = 2131230928;

    public static int common_google_signin_btn_icon_light_focused = 2131230929;

    public static int common_google_signin_btn_icon_light_normal = 2131230930;

    public static int common_google_signin_btn_icon_light_normal_background = 2131230931;

    public static int common_google_signin_btn_text_dark = 2131230932;

    public static int common_google_signin_btn_text_dark_focused = 2131230933;

    public static int common_google_signin_btn_text_dark_normal = 2131230934;

    public static int common_google_signin_btn_text_dark_normal_background = 2131230935;

    public static int common_google_signin_btn_text_disabled = 2131230936;

    public static int common_google_signin_btn_text_light = 2131230937;

    public static int common_google_signin_btn_text_light_focused = 2131230938;

    public static int common_google_signin_btn_text_light_normal = 2131230939;

    public static int common_google_signin_btn_text_light_normal_background = 2131230940;

    public static int cr = 2131230941;

    public static int cu = 2131230942;

    public static int cv = 2131230943;

    public static int cw = 2131230944;

    public static int cx = 2131230945;

    public static int cx_ic_2_privacy = 2131230946;

    public static int cx_list_divider_material_dark = 2131230947;

    public static int cx_list_divider_material_dark_inset = 2131230948;

    public static int cx_list_divider_material_light = 2131230949;

    public static int cx_list_divider_material_light_inset = 2131230950;

    public static int cxpoll_blue_radius = 2131230951;

    public static int cy = 2131230952;

    public static int cz = 2131230953;

    public static int de = 2131230954;

    public static int default_calendar_arrow_left_normal = 2131230955;

    public static int default_calendar_arrow_left_selected = 2131230956;

    public static int design_fab_background = 2131230957;

    public static int design_ic_visibility = 2131230958;

    public static int design_ic_visibility_off = 2131230959;

    public static int design_password_eye = 2131230960;

    public static int design_snackbar_background = 2131230961;

    public static int dj = 2131230962;

    public static int dk = 2131230963;

    public static int dm = 2131230964;

    public static int download_from_gp = 2131230965;

    public static int dz = 2131230966;

    public static int ec = 2131230967;

    public static int ee = 2131230968;

    public static int eg = 2131230969;

    public static int eh = 2131230970;

    public static int er = 2131230971;

    public static int es = 2131230972;

    public static int es_ct = 2131230973;

    public static int et = 2131230974;

    public static int fi = 2131230975;

    public static int fj = 2131230976;

    public static int fk = 2131230977;

    public static int fm = 2131230978;

    public static int fo = 2131230979;

    public static int folder_open_40px = 2131230980;

    public static int fr = 2131230981;

    public static int ga = 2131230982;

    public static int gb = 2131230983;

    public static int gd = 2131230984;

    public static int ge = 2131230985;

    /**
     * Names like this one stand as written. The value follows its neighbours in the run: ge holds
     * 2131230985 and the next field holds 2131230987.
     */
    public static int gedubnta_bb_gvci_yxurc = 2131230986;

    public static int gedubnta_hjchgfhkna_rxmw_ldrga = 2131230987;

    public static int gedubnta_pmtlhis_udzy_mqhho = 2131230988;

    public static int gedubnta_sznnuuuil_vyup_mibss = 2131230989;

    public static int gf = 2131230990;

    public static int gg = 2131230991;

    public static int gh = 2131230992;

    public static int gi = 2131230993;

    public static int gl = 2131230994;

    public static int gm = 2131230995;

    public static int gn = 2131230996;

    public static int googleg_disabled_color_18 = 2131230997;

    public static int googleg_standard_color_18 = 2131230998;

    public static int gp = 2131230999;

    public static int gq = 2131231000;

    public static int gr = 2131231001;

    public static int gs = 2131231002;

    public static int gt = 2131231003;

    public static int gu = 2131231004;

    public static int gw = 2131231005;

    public static int gy = 2131231006;

    public static int hardware_keyboard_holo_dark = 2131231007;

    public static int hardware_keyboard_holo_light = 2131231008;

    public static int hk = 2131231009;

    public static int hm = 2131231010;

    public static int hn = 2131231011;

    public static int hr = 2131231012;

    public static int ht = 2131231013;

    public static int hu = 2131231014;

    public static int ic_arrow_back_black_24 = 2131231015;

    public static int ic_arrow_back_white_24dp = 2131231016;

    public static int ic_arrow_forward_white_24dp = 2131231017;

    public static int ic_chevron_left = 2131231018;

    public static int ic_chevron_right = 2131231019;

    public static int ic_clear_black_24 = 2131231020;

    public static int ic_clock_black_24dp = 2131231021;

    public static int ic_done_black_24dp = 2131231022;

    public static int ic_group_expander_holo_light = 2131231023;

    public static int ic_group_expander_holo_light_collapse = 2131231024;

    public static int ic_group_expander_holo_light_expand = 2131231025;

    public static int ic_help_black_24dp = 2131231026;

    public static int ic_imageloader_no_image = 2131231027;

    public static int ic_keyboard_black_24dp = 2131231028;

    public static int ic_launcher = 2131231029;

    public static int ic_launcher_play_store_small = 2131231030;

    public static int ic_m3_chip_check = 2131231031;

    public static int ic_m3_chip_checked_circle = 2131231032;

    public static int ic_m3_chip_close = 2131231033;

    public static int ic_mtrl_checked_circle = 2131231034;

    public static int ic_mtrl_chip_checked_black = 2131231035;

    public static int ic_mtrl_chip_checked_circle = 2131231036;

    public static int ic_mtrl_chip_close_circle = 2131231037;

    public static int ic_notification_drabedex = 2131231038;

    public static int ic_notification_drabedex_samll = 2131231039;

    public static int ic_open_in_browser_white_24dp = 2131231040;

    public static int ic_play_circle_outline_black_36dp = 2131231041;

    public static int ic_play_circle_outline_white_36dp = 2131231042;

    public static int ic_search_black_24 = 2131231043;

    public static int ic_settings_black_24dp = 2131231044;

    public static int ic_settings_white_24dp = 2131231045;

    public static int ic_shop_white_36dp = 2131231046;

    public static int ic_star_rate_white_18dp = 2131231047;

    public static int ic_warning_black_24dp = 2131231048;

    /**
     * The icon_ fields come after every ic_ field, because '_' has a lower character code than
     * 'o'. The shared prefix "ic" does not keep the two groups together, and icon_st at 2131231057
     * is followed directly by id.
     */
    public static int icon_a6w = 2131231049;

    public static int icon_abs = 2131231050;

    public static int icon_alarmclock = 2131231051;

    public static int icon_bm = 2131231052;

    public static int icon_cgc = 2131231053;

    public static int icon_chime = 2131231054;

    public static int icon_hiit = 2131231055;

    public static int icon_hw = 2131231056;

    public static int icon_st = 2131231057;

    public static int id = 2131231058;

    public static int ie = 2131231059;

    public static int il = 2131231060;

    public static int im = 2131231061;

    public static int in = 2131231062;

    public static int io = 2131231063;

    public static int iq = 2131231064;

    public static int ir = 2131231065;

    public static int is = 2131231066;

    public static int it = 2131231067;

    public static int je = 2131231068;

    public static int jm = 2131231069;

    public static int jo = 2131231070;

    public static int jp = 2131231071;

    public static int ke = 2131231072;

    public static int kg = 2131231073;

    public static int kh = 2131231074;

    public static int ki = 2131231075;

    public static int km = 2131231076;

    public static int kn = 2131231077;

    public static int kp = 2131231078;

    public static int kr = 2131231079;

    public static int kw = 2131231080;

    public static int ky = 2131231081;

    public static int kz = 2131231082;

    public static int la = 2131231083;

    public static int lb = 2131231084;

    public static int lc = 2131231085;

    public static int li = 2131231086;

    public static int lk = 2131231087;

    public static int loading_thumbnail = 2131231088;

    public static int lr = 2131231089;

    public static int ls = 2131231090;

    public static int lt = 2131231091;

    public static int lu = 2131231092;

    public static int lv = 2131231093;

    public static int ly = 2131231094;

    /**
     * A digit sorts below every letter, so the m3_ names come straight after ly, which holds
     * 2131231094, and before ma. They start at 2131231095 and end at 2131231106.
     */
    public static int m3_appbar_background = 2131231095;

    public static int m3_avd_hide_password = 2131231096;

    public static int m3_avd_show_password = 2131231097;

    public static int m3_bottom_sheet_drag_handle = 2131231098;

    public static int m3_password_eye = 2131231099;

    public static int m3_popupmenu_background_overlay = 2131231100;

    public static int m3_radiobutton_ripple = 2131231101;

    public static int m3_selection_control_ripple = 2131231102;

    public static int m3_tabs_background = 2131231103;

    public static int m3_tabs_line_indicator = 2131231104;

    public static int m3_tabs_rounded_line_indicator = 2131231105;

    public static int m3_tabs_transparent_background = 2131231106;

    public static int ma = 2131231107;

    public static int material_cursor_drawable = 2131231108;

    public static int material_ic_calendar_black_24dp = 2131231109;

    public static int material_ic_clear_black_24dp = 2131231110;

    public static int material_ic_edit_black_24dp = 2131231111;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231112;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231113;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231114;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231115;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231116;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231117;

    public static int mc = 2131231118;

    public static int md = 2131231119;

    public static int me = 2131231120;

    public static int mf = 2131231121;

    public static int mg = 2131231122;

    public static int mh = 2131231123;

    public static int mk = 2131231124;

    public static int ml = 2131231125;

    public static int mm = 2131231126;

    public static int mn = 2131231127;

    public static int mo = 2131231128;

    public static int mp = 2131231129;

    public static int mq = 2131231130;

    public static int mr = 2131231131;

    public static int ms = 2131231132;

    /**
     * The ms_ entries follow ms itself at 2131231132 and end before mt at 2131231148. That leaves
     * exactly the 15 values 2131231133 through 2131231147 for the 15 fields between them.
     */
    public static int ms_animated_vector_circle_to_warning_24dp = 2131231133;

    public static int ms_animated_vector_warning_to_circle_24dp = 2131231134;

    public static int ms_circle = 2131231135;

    public static int ms_colorable_progress_bar = 2131231136;

    public static int ms_default_button_background = 2131231137;

    public static int ms_ic_alert = 2131231138;

    public static int ms_ic_check = 2131231139;

    public static int ms_ic_chevron_end = 2131231140;

    public static int ms_ic_chevron_left = 2131231141;

    public static int ms_ic_chevron_right = 2131231142;

    public static int ms_ic_chevron_start = 2131231143;

    public static int ms_tab_container_pre_lollipop_background = 2131231144;

    public static int ms_vector_circle_24dp = 2131231145;

    public static int ms_vector_warning_24dp = 2131231146;

    public static int ms_vertical_tab_divider = 2131231147;

    public static int mt = 2131231148;

    public static int mtrl_bottomsheet_drag_handle = 2131231149;

    public static int mtrl_checkbox_button = 2131231150;

    public static int mtrl_checkbox_button_checked_unchecked = 2131231151;

    public static int mtrl_checkbox_button_icon = 2131231152;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231153;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231154;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231155;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231156;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231157;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231158;

    public static int mtrl_checkbox_button_unchecked_checked = 2131231159;

    public static int mtrl_dialog_background = 2131231160;

    public static int mtrl_dropdown_arrow = 2131231161;

    public static int mtrl_ic_arrow_drop_down = 2131231162;

    public static int mtrl_ic_arrow_drop_up = 2131231163;

    public static int mtrl_ic_cancel = 2131231164;

    public static int mtrl_ic_check_mark = 2131231165;

    public static int mtrl_ic_checkbox_checked = 2131231166;

    public static int mtrl_ic_checkbox_unchecked = 2131231167;

    public static int mtrl_ic_error = 2131231168;

    public static int mtrl_ic_indeterminate = 2131231169;

    public static int mtrl_navigation_bar_item_background = 2131231170;

    public static int mtrl_popupmenu_background = 2131231171;

    public static int mtrl_popupmenu_background_overlay = 2131231172;

    /**
     * The ten mtrl_switch_thumb fields take 2131231173 through 2131231182 in spelling order. The
     * bare name mtrl_switch_thumb therefore comes before every longer variant, and _checked sorts
     * before _pressed, which sorts before _unchecked.
     */
    public static int mtrl_switch_thumb = 2131231173;

    public static int mtrl_switch_thumb_checked = 2131231174;

    public static int mtrl_switch_thumb_checked_pressed = 2131231175;

    public static int mtrl_switch_thumb_checked_unchecked = 2131231176;

    public static int mtrl_switch_thumb_pressed = 2131231177;

    public static int mtrl_switch_thumb_pressed_checked = 2131231178;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131231179;

    public static int mtrl_switch_thumb_unchecked = 2131231180;

    public static int mtrl_switch_thumb_unchecked_checked = 2131231181;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131231182;

    public static int mtrl_switch_track = 2131231183;

    public static int mtrl_switch_track_decoration = 2131231184;

    public static int mtrl_tabs_default_indicator = 2131231185;

    public static int mu = 2131231186;

    public static int mv = 2131231187;

    public static int mvssy_miceg_48gr = 2131231188;

    public static int mw = 2131231189;

    public static int mx = 2131231190;

    public static int my = 2131231191;

    public static int mz = 2131231192;

    public static int na = 2131231193;

    public static int navigation_back = 2131231194;

    public static int navigation_cancel = 2131231195;

    public static int navigation_empty_icon = 2131231196;

    public static int nc = 2131231197;

    public static int ne = 2131231198;

    public static int nf = 2131231199;

    public static int ng = 2131231200;

    public static int ni = 2131231201;

    public static int nl = 2131231202;

    public static int no = 2131231203;

    /**
     * Placed after no and before noise_background because "no_" sorts before "noi", since '_' is
     * below 'i'. It holds 2131231204.
     */
    public static int no_thumbnail = 2131231204;

    public static int noise_background = 2131231205;

    /**
     * The notification_ group fills 2131231206 through 2131231216.
     * notify_panel_notification_icon_bg then takes 2131231217, because after the shared "notif"
     * the letter 'i' sorts before 'y'.
     */
    public static int notification_action_background = 2131231206;

    public static int notification_bg = 2131231207;

    public static int notification_bg_low = 2131231208;

    public static int notification_bg_low_normal = 2131231209;

    public static int notification_bg_low_pressed = 2131231210;

    public static int notification_bg_normal = 2131231211;

    public static int notification_bg_normal_pressed = 2131231212;

    public static int notification_icon_background = 2131231213;

    public static int notification_template_icon_bg = 2131231214;

    public static int notification_template_icon_low_bg = 2131231215;

    public static int notification_tile_bg = 2131231216;

    public static int notify_panel_notification_icon_bg = 2131231217;

    public static int np = 2131231218;

    public static int nr = 2131231219;

    public static int nu = 2131231220;

    public static int nyl_sl_tjso_ncvlwydk = 2131231221;

    public static int nz = 2131231222;

    public static int om = 2131231223;

    public static int outline_arrow_back_white_24 = 2131231224;

    public static int outline_clear_24 = 2131231225;

    public static int outline_clear_black_24 = 2131231226;

    public static int outline_sd_card_24 = 2131231227;

    public static int pa = 2131231228;

    public static int pe = 2131231229;

    public static int pf = 2131231230;

    public static int pg = 2131231231;

    public static int ph = 2131231232;

    /**
     * The picker_ fields fill the fifteen values 2131231233 through 2131231247, between ph and pk.
     * The _2 and _3 suffixes follow the unsuffixed name, as the shorter name sorts first.
     */
    public static int picker_button_normal = 2131231233;

    public static int picker_horizontal_foreground = 2131231234;

    public static int picker_keyboard_btn_background = 2131231235;

    public static int picker_keyboard_btn_center_normal = 2131231236;

    public static int picker_keyboard_btn_center_pressed = 2131231237;

    public static int picker_keyboard_btn_left = 2131231238;

    public static int picker_keyboard_btn_left_normal = 2131231239;

    public static int picker_keyboard_btn_left_pressed = 2131231240;

    public static int picker_keyboard_row_center = 2131231241;

    public static int picker_material_horizontal_foreground = 2131231242;

    public static int picker_material_horizontal_foreground_2 = 2131231243;

    public static int picker_material_horizontal_foreground_3 = 2131231244;

    public static int picker_material_vertical_foreground = 2131231245;

    public static int picker_material_vertical_foreground_2 = 2131231246;

    public static int picker_vertical_foreground = 2131231247;

    public static int pk = 2131231248;

    public static int pl = 2131231249;

    public static int pm = 2131231250;

    public static int pn = 2131231251;

    public static int pr = 2131231252;

    public static int progress_horizontal_material_dark = 2131231253;

    public static int progress_horizontal_material_light = 2131231254;

    public static int promo_socialmedia_facebook = 2131231255;

    public static int promo_socialmedia_google_plus = 2131231256;

    public static int promo_socialmedia_instagram = 2131231257;

    public static int promo_socialmedia_snapchat = 2131231258;

    public static int promo_socialmedia_twitter = 2131231259;

    public static int promo_socialmedia_web = 2131231260;

    public static int ps = 2131231261;

    public static int pt = 2131231262;

    public static int pw = 2131231263;

    public static int py = 2131231264;

    public static int qa = 2131231265;

    /**
     * The r6l_ group sorts before rate_app2 because '6' is below every letter. Its 92 fields hold
     * 2131231266 through 2131231357 with no break, so inserting one here would shift every later
     * value in the run if the one-per-field rise is kept.
     */
    public static int r6l_bne_qrjrqljm_udfsipvuag = 2131231266;

    public static int r6l_cqbzf_xlqk_lvq_hscmm = 2131231267;

    public static int r6l_cqbzf_xlqk_qyvis = 2131231268;

    public static int r6l_cujljnb_lleo_vr_ccbbjsotbz = 2131231269;

    public static int r6l_cujljnb_lleo_vr_climeugp = 2131231270;

    public static int r6l_cujljnb_lleo_vr_cnubjnbd = 2131231271;

    public static int r6l_cujljnb_lleo_vr_kkpcu = 2131231272;

    public static int r6l_cujljnb_lleo_vr_ogfzdinpr = 2131231273;

    public static int r6l_cujljnb_lleo_vr_qnu_qrj = 2131231274;

    public static int r6l_cujljnb_lleo_vr_rrtbprt = 2131231275;

    public static int r6l_cujljnb_lleo_vr_wxsm = 2131231276;

    public static int r6l_cujljnb_lleo_vr_zaposend = 2131231277;

    public static int r6l_cujljnb_lleo_ytjout = 2131231278;

    public static int r6l_gxsspuo_devltvhs_00i = 2131231279;

    public static int r6l_gxsspuo_devltvhs_00j = 2131231280;

    public static int r6l_gxsspuo_devltvhs_01_uhpxa = 2131231281;

    public static int r6l_gxsspuo_devltvhs_01i = 2131231282;

    public static int r6l_gxsspuo_devltvhs_01j = 2131231283;

    public static int r6l_gxsspuo_devltvhs_02_uhpxa = 2131231284;

    public static int r6l_gxsspuo_devltvhs_02i = 2131231285;

    public static int r6l_gxsspuo_devltvhs_03_uhpxa = 2131231286;

    public static int r6l_gxsspuo_devltvhs_03i = 2131231287;

    public static int r6l_gxsspuo_devltvhs_03j = 2131231288;

    public static int r6l_gxsspuo_devltvhs_04_uhpxa = 2131231289;

    public static int r6l_gxsspuo_devltvhs_04i = 2131231290;

    public static int r6l_gxsspuo_devltvhs_05_uhpxa = 2131231291;

    public static int r6l_gxsspuo_devltvhs_05i = 2131231292;

    public static int r6l_gxsspuo_devltvhs_05j = 2131231293;

    public static int r6l_gxsspuo_devltvhs_06_uhpxa = 2131231294;

    public static int r6l_gxsspuo_devltvhs_06i = 2131231295;

    public static int r6l_gxsspuo_klmyc_bsnrvu = 2131231296;

    public static int r6l_gxsspuo_klmyc_efypsmts = 2131231297;

    public static int r6l_gxsspuo_klmyc_efypsmts_mzjbaibjbn = 2131231298;

    public static int r6l_gxsspuo_klmyc_efypsmtswlq = 2131231299;

    public static int r6l_gxsspuo_klmyc_ksbh_pbry = 2131231300;

    public static int r6l_gxsspuo_klmyc_riccpu = 2131231301;

    public static int r6l_gxsspuo_klmyc_toch = 2131231302;

    public static int r6l_gxsspuo_klmyc_wobm = 2131231303;

    public static int r6l_gxsspuo_oyfairhg_ljzdlz = 2131231304;

    public static int r6l_gxsspuo_oyfairhg_ymiz = 2131231305;

    public static int r6l_kluqpnwlq_sutxvfydol = 2131231306;

    public static int r6l_lubvl_dxznv = 2131231307;

    public static int r6l_mqbzu_ozfncy_jpwcc = 2131231308;

    public static int r6l_mqbzu_ozfncy_jpwcc_wgf_aqljmvq = 2131231309;

    public static int r6l_mqbzu_ozfncy_jpwcc_wgf_ynyduc = 2131231310;

    public static int r6l_mqbzu_ozfncy_jpwcc_wo_izqtrf = 2131231311;

    public static int r6l_mqbzu_ozfncy_jpwcc_wo_kcdzjyu = 2131231312;

    public static int r6l_mqbzu_ozfncy_jtwqqu = 2131231313;

    public static int r6l_mqbzu_ozfncy_jtwqqu_pfa_mvigry = 2131231314;

    public static int r6l_mqbzu_ozfncy_jtwqqu_pfa_oyvmjrs = 2131231315;

    public static int r6l_mqbzu_ozfncy_jtwqqu_pn_aqljmvq = 2131231316;

    public static int r6l_mqbzu_ozfncy_jtwqqu_pn_ynyduc = 2131231317;

    public static int r6l_njss_ldds_znvz_pkllosopyc_1 = 2131231318;

    public static int r6l_njss_ldds_znvz_pkllosopyc_2 = 2131231319;

    public static int r6l_njss_pczsv_vrpzubxvve = 2131231320;

    public static int r6l_njss_sxsdklfv_rvolljpx = 2131231321;

    public static int r6l_njss_sxsdklfv_rvolljpx_zem_hfebov = 2131231322;

    public static int r6l_njss_sxsdklfv_rvolljpx_zm_eiizpz = 2131231323;

    public static int r6l_njss_wjcjvln_cgcqafat_czqpqiegpz = 2131231324;

    public static int r6l_svbof_xzlwrlv_pbsv_bpgbwd = 2131231325;

    public static int r6l_svbof_xzlwrlv_pbsv_bpgbwd_fh_adfwjm = 2131231326;

    public static int r6l_svbof_xzlwrlv_pbsv_bpgbwd_fh_cgscbfl = 2131231327;

    public static int r6l_svbof_xzlwrlv_pbsv_bpgbwd_fzw_ccbvbt = 2131231328;

    public static int r6l_svbof_xzlwrlv_pbsv_bpgbwd_fzw_efobtme = 2131231329;

    public static int r6l_svbof_xzlwrlv_pzv_qpptjd = 2131231330;

    public static int r6l_svbof_xzlwrlv_pzv_qpptjd_ufldna = 2131231331;

    public static int r6l_svbof_xzlwrlv_pzv_qpptjd_wiyjftr = 2131231332;

    public static int r6l_vrhpu_dn_jrgvep = 2131231333;

    public static int r6l_vrhpu_dn_jrgvep_xxsubl = 2131231334;

    public static int r6l_vrhpu_dn_jrgvep_zafatey = 2131231335;

    public static int r6l_vrhpu_dn_kvfvgt = 2131231336;

    public static int r6l_vrhpu_dn_kvfvgt_xxsubl = 2131231337;

    public static int r6l_vrhpu_dn_kvfvgt_zafatey = 2131231338;

    public static int r6l_vrhpu_dn_nrfcrgm = 2131231339;

    public static int r6l_vrhpu_dn_nrfcrgm_wpznag = 2131231340;

    public static int r6l_vrhpu_dn_nrfcrgm_ysmtszo = 2131231341;

    public static int r6l_vrhpu_gtra_ckrb_ljdshrjfmk_1 = 2131231342;

    public static int r6l_vrhpu_gtra_ckrb_ljdshrjfmk_2 = 2131231343;

    public static int r6l_vrhpu_ksnaf_snryqapcod = 2131231344;

    public static int r6l_vrhpu_nngluocr_gevnisy_tb = 2131231345;

    public static int r6l_vrhpu_nngluocr_gevnisy_tb_eiizpz = 2131231346;

    public static int r6l_vrhpu_nngluocr_gevnisy_tb_glvfhsn = 2131231347;

    public static int r6l_vrhpu_nngluocr_qrndscos = 2131231348;

    public static int r6l_vrhpu_nngluocr_qrndscos_nmw_ebgaku = 2131231349;

    public static int r6l_vrhpu_nngluocr_qrndscos_nu_hfebov = 2131231350;

    public static int r6l_vrhpu_wem_eyog = 2131231351;

    public static int r6l_vrhpu_wem_gfrl = 2131231352;

    public static int r6l_vrhpu_wem_glvixceb = 2131231353;

    public static int r6l_vrhpu_wem_gulft = 2131231354;

    public static int r6l_vrhpu_wem_jnfc = 2131231355;

    public static int r6l_vrtb_ddghkvl = 2131231356;

    public static int r6l_xxuqgixlspfh_vrcx = 2131231357;

    public static int rate_app2 = 2131231358;

    /**
     * The six rate_star_small fields hold 2131231359 through 2131231364, right after rate_app2.
     * half comes before off, which comes before on, and dark comes before light within each, all
     * by spelling.
     */
    public static int rate_star_small_half_holo_dark = 2131231359;

    public static int rate_star_small_half_holo_light = 2131231360;

    public static int rate_star_small_off_holo_dark = 2131231361;

    public static int rate_star_small_off_holo_light = 2131231362;

    public static int rate_star_small_on_holo_dark = 2131231363;

    public static int rate_star_small_on_holo_light = 2131231364;

    public static int re = 2131231365;

    public static int ripple_circle_mask = 2131231366;

    public static int ripple_circle_shadow = 2131231367;

    public static int ripple_shadow_rectangle = 2131231368;

    public static int ro = 2131231369;

    public static int rpiwyw_icope = 2131231370;

    public static int rs = 2131231371;

    public static int ru = 2131231372;

    public static int rw = 2131231373;

    public static int rypfw_dtpcf_hj_hfgxtslbbjoi_bsfwb_hbyxam_2 = 2131231374;

    public static int sa = 2131231375;

    public static int sb = 2131231376;

    public static int sc = 2131231377;

    public static int sd = 2131231378;

    public static int se = 2131231379;

    public static int search_40px = 2131231380;

    public static int seek_thumb_disabled = 2131231381;

    public static int seek_thumb_normal = 2131231382;

    public static int seek_thumb_pressed = 2131231383;

    public static int sg = 2131231384;

    public static int sh = 2131231385;

    public static int si = 2131231386;

    public static int sj = 2131231387;

    public static int sk = 2131231388;

    public static int sl = 2131231389;

    public static int sm = 2131231390;

    public static int sn = 2131231391;

    public static int snhsvrom_pczml_cgudbo_xpjtz_24 = 2131231392;

    public static int so = 2131231393;

    public static int sort_40px = 2131231394;

    public static int sort_by_alpha_40px = 2131231395;

    public static int sr = 2131231396;

    public static int ss = 2131231397;

    public static int st = 2131231398;

    public static int storage_40px = 2131231399;

    public static int sv = 2131231400;

    public static int sx = 2131231401;

    public static int sy = 2131231402;

    public static int sz = 2131231403;

    public static int tc = 2131231404;

    public static int td = 2131231405;

    public static int test_level_drawable = 2131231406;

    public static int tf = 2131231407;

    public static int tg = 2131231408;

    public static int th = 2131231409;

    public static int timelapse_40px = 2131231410;

    public static int tj = 2131231411;

    public static int tk = 2131231412;

    public static int tl = 2131231413;

    public static int tm = 2131231414;

    public static int tn = 2131231415;

    public static int tnnbkg_tpgj = 2131231416;

    public static int to = 2131231417;

    public static int tooltip_frame_dark = 2131231418;

    public static int tooltip_frame_light = 2131231419;

    public static int tr = 2131231420;

    public static int triple_toggle_button_off = 2131231421;

    public static int triple_toggle_button_on = 2131231422;

    public static int tt = 2131231423;

    public static int tv = 2131231424;

    public static int tw = 2131231425;

    public static int tz = 2131231426;

    public static int ua = 2131231427;

    public static int uepkoa_aiayzv = 2131231428;

    public static int ug = 2131231429;

    public static int um = 2131231430;

    public static int us = 2131231431;

    public static int uy = 2131231432;

    public static int uz = 2131231433;

    public static int va = 2131231434;

    public static int vc = 2131231435;

    public static int ve = 2131231436;

    public static int vg = 2131231437;

    public static int vi = 2131231438;

    public static int vn = 2131231439;

    public static int vu = 2131231440;

    public static int wf = 2131231441;

    /**
     * Holds 2131231443, two above wf. No field in this class holds 2131231442, the only break in
     * the first run. From here to zw, the field k places after a6w_notification_icon holds
     * 2131230766 + k + 1. For zw, k is 710, which gives 2131231477.
     */
    public static int wlw_tts_init_cloud = 2131231443;

    public static int wlw_tts_init_head = 2131231444;

    public static int ws = 2131231445;

    public static int xexr_ybbuemy_offf_awqqu = 2131231446;

    public static int xexr_ybbuemy_offf_sobt = 2131231447;

    public static int ye = 2131231448;

    public static int yt = 2131231449;

    /**
     * Names like this one stand as written. The yvxh_ group fills the eleven values 2131231450
     * through 2131231460, and the ikh_ forms sort before the wpbjfdnzazie_ form.
     */
    public static int yvxh_fpzlope_ikh_caoi_eqtawwdk = 2131231450;

    public static int yvxh_fpzlope_ikh_caoi_owsmvw = 2131231451;

    public static int yvxh_fpzlope_ikh_cgsfrpct_izqtrf = 2131231452;

    public static int yvxh_fpzlope_ikh_cgsfrpct_ytrhsfvq = 2131231453;

    public static int yvxh_fpzlope_ikh_cpicn_ljsvmklu = 2131231454;

    public static int yvxh_fpzlope_ikh_cpicn_vprhlk = 2131231455;

    public static int yvxh_fpzlope_ikh_ficz_eqtawwdk = 2131231456;

    public static int yvxh_fpzlope_ikh_ficz_owsmvw = 2131231457;

    public static int yvxh_fpzlope_ikh_sdfgjsl_dddzicyu = 2131231458;

    public static int yvxh_fpzlope_ikh_sdfgjsl_njclhc = 2131231459;

    public static int yvxh_wpbjfdnzazie_xq_ymiz_24cw = 2131231460;

    public static int za = 2131231461;

    public static int zm = 2131231462;

    /**
     * The fourteen zp_ fields run from 2131231463 to 2131231476 and stop one below zw, whose value
     * 2131231477 closes the first run.
     */
    public static int zp_bycjnjcvehvem_jwwdn_36dk = 2131231463;

    public static int zp_bycjnjcvehvem_nrhsef_xhded_36uc = 2131231464;

    public static int zp_dekmqd_rshav_36sd = 2131231465;

    public static int zp_dekmqd_wwzjb_24sd = 2131231466;

    public static int zp_eentbjoi_zujqve_krrum_24oo = 2131231467;

    public static int zp_grjsm_wctsl_24qe = 2131231468;

    public static int zp_hbjoamaop_dyckr_24mq = 2131231469;

    public static int zp_hkp_nbczd_icutx_24mq = 2131231470;

    public static int zp_jsmfw_lvmds_vcnry_24lq = 2131231471;

    public static int zp_ocbjoomzys_nbzgt_36ex = 2131231472;

    public static int zp_omcjwo_ipv = 2131231473;

    public static int zp_qrnds_cdcbsv_sypqu_24ep = 2131231474;

    public static int zp_rywf_xhded_24uc = 2131231475;

    public static int zp_wxop_puowhuv_nuxho_24ep = 2131231476;

    public static int zw = 2131231477;

    /**
     * The two list-row backgrounds of the dark theme config (AppUpdateConfig); no original id held
     * them, so they sit apart from the block above.
     */
    public static int CONFIG_IMAGE_1 = 2131234048;

    /**
     * One above CONFIG_IMAGE_1, at 2131234049. The pair lies 2571 and 2572 above zw, so 2570
     * values between the two runs are held by no field.
     */
    public static int CONFIG_IMAGE_2 = 2131234049;

    /**
     * Readable names the workout screens use (the block from 0x7f08e800); no original id held
     * them.
     */
    public static int ICON_01 = 2131290112;
    /**
     * ICON_0n holds 2131290111 + n, so ICON_02 is 2131290113 and ICON_06 is 2131290117. Any
     * arithmetic that steps from ICON_01 by an offset depends on this run staying contiguous.
     */
    public static int ICON_02 = 2131290113;
    public static int ICON_03 = 2131290114;
    public static int ICON_04 = 2131290115;
    public static int ICON_05 = 2131290116;
    public static int ICON_06 = 2131290117;
    /**
     * exercise_image_n holds ICON_01 + 5 + n. For example, exercise_image_1 is 2131290118,
     * directly after ICON_06, and exercise_image_6 is 2131290123.
     */
    public static int exercise_image_1 = 2131290118;
    public static int exercise_image_2 = 2131290119;
    public static int exercise_image_3 = 2131290120;
    public static int exercise_image_4 = 2131290121;
    public static int exercise_image_5 = 2131290122;
    public static int exercise_image_6 = 2131290123;
    /**
     * Closes the run at 2131290124, the thirteenth value counting from ICON_01. It does not follow
     * the ICON_ or exercise_image_ naming, but it continues the count without a break.
     */
    public static int saveIcon24 = 2131290124;

    /** The exercise images of the run's stage screens: 0a/0b at rest, then each exercise. */
    public static int phase_image_0a = 2131289856;
    /**
     * The phase run starts 256 below ICON_01, at 2131289856 against 2131290112, even though it is
     * declared later. Declaration order has no effect on these values, which come only from the
     * initializers.
     */
    public static int phase_image_0b = 2131289857;
    public static int phase_image_1a = 2131289858;
    public static int phase_image_1b = 2131289859;
    public static int phase_image_2a = 2131289860;
    /**
     * Only stages 0, 1, 3 and 5 have a b field, so a value cannot be computed from the stage
     * digit. phase_image_2a is the base plus 4, which is 2131289860, and phase_image_3a is the
     * base plus 5, which is 2131289861, not the base plus twice the stage.
     */
    public static int phase_image_3a = 2131289861;
    public static int phase_image_3b = 2131289862;
    public static int phase_image_4a = 2131289863;
    public static int phase_image_5a = 2131289864;
    public static int phase_image_5b = 2131289865;
    /**
     * Ends the run at 2131289866, the eleventh value. No field in this class holds anything from
     * 2131289867 through 2131290111, the span below ICON_01.
     */
    public static int phase_image_6a = 2131289866;
}
