/*
 * Maps layout names to int ids that other code reads; the class only declares data and has no
 * methods, shared behaviour or call order of its own. Every value here has the high half 0x7f0d,
 * which keeps it apart from the menu ids (0x7f0f....) and the string ids (0x7f12.... and
 * 0x7f13....) declared beside it. The values fall into four runs. The main table holds 285 ids
 * counting up by one from 0x7f0d0000. Three short blocks start at 0x7f0de700, 0x7f0de800 and
 * 0x7f0de900. No two fields hold the same value, so each id maps back to exactly one name here.
 */
package app.ids;

/**
 * Declared final with no constructor, so Java supplies a public no-argument one. An instance can
 * be made but carries no instance state, and every field is read through the class itself. Because
 * the fields are static, one copy of each exists per loaded class, and a write to one is seen by
 * every reader.
 */
public final class LayoutIds {
	/**
	 * The main table starts here at 2131558400, which is 0x7f0d0000, and each following line adds
	 * one. A field's offset in the table is its value minus 2131558400; abc_action_mode_bar at
	 * 2131558404 is offset 4, or 0x7f0d0004. The fields are not final, so none is a constant
	 * expression: a switch cannot use them as case labels, javac reads them at run time rather
	 * than copying the number into callers, and any class can assign a new value.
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
	public static int afk_gsa_cgsdgsdg = 2131558428;
	public static int afk_gsa_jfasw = 2131558429;
	public static int afk_gsa_jfasw_hafva = 2131558430;
	public static int drabedex_battery_settings_list = 2131558431;
	public static int drabedex_battery_settings_list_item = 2131558432;
	public static int drabedex_battery_settings_list_item_divider = 2131558433;
	public static int drabedex_battery_warning_dialog = 2131558434;
	public static int drabedex_custom_dialog_material = 2131558435;
	/**
	 * custom_dialog takes 2131558436, one past the drabedex field above it, so values follow the
	 * order of declaration rather than the order of names. Putting a new field between two lines
	 * and renumbering would shift the value of every field after it. Any id saved under the old
	 * numbering would then name a different field here.
	 */
	public static int custom_dialog = 2131558436;
	public static int cx_ads_consent_activity = 2131558437;
	public static int cx_ads_consent_fragment = 2131558438;
	public static int cx_app_translate = 2131558439;
	public static int cx_app_translate_container = 2131558440;
	public static int cx_app_translate_item = 2131558441;
	public static int cx_control_progresstextview = 2131558442;
	public static int cx_fragment_ttsengineselection = 2131558443;
	public static int cx_material_loading_button = 2131558444;
	public static int cx_picker_keyboard = 2131558445;
	public static int cx_picker_keyboard_small = 2131558446;
	public static int cx_pref_row_multiple_v3 = 2131558447;
	public static int cx_preference = 2131558448;
	public static int cx_preference_dialog_imagelist = 2131558449;
	public static int cx_preference_dialog_multipleitemslist_v2 = 2131558450;
	public static int cx_preference_row_imagelist = 2131558451;
	public static int cx_preference_row_nextday = 2131558452;
	public static int cx_value_label_view = 2131558453;
	public static int cx_view_changelog = 2131558454;
	public static int cx_view_information = 2131558455;
	public static int cx_view_text_timetextview = 2131558456;
	public static int cx_view_ttssoundselector_material = 2131558457;
	public static int cx_view_whistlesoundselector_material = 2131558458;
	public static int cxpoll_activity_poll = 2131558459;
	public static int cxpoll_fragment_poll = 2131558460;
	public static int cxpoll_fragment_pollintro = 2131558461;
	public static int cxpoll_fragment_pollsummary = 2131558462;
	public static int cxpoll_view_checkbox = 2131558463;
	public static int cxpoll_view_poll_multiple = 2131558464;
	public static int cxpoll_view_poll_single = 2131558465;
	public static int cxpoll_view_poll_suggestion = 2131558466;
	public static int cxpoll_view_pollsummary = 2131558467;
	public static int cxpoll_view_radio = 2131558468;
	public static int cxrating_dialog_rateapp = 2131558469;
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
	public static int df_ffisbnnb_gasdw = 2131558485;
	public static int expandable_list_childitem = 2131558486;
	public static int expandable_list_groupitem = 2131558487;
	public static int fragment_forum = 2131558488;
	public static int fragment_more_drabedex = 2131558489;
	public static int image_compare_view = 2131558490;
	public static int image_loader_view = 2131558491;
	/**
	 * m3_alert_dialog at 2131558492 is offset 92, which is 0x5c, giving 0x7f0d005c. To turn an id
	 * seen in hex back into a field, reverse this: subtract 0x7f0d0000 and count that many lines
	 * down from the top of the table.
	 */
	public static int m3_alert_dialog = 2131558492;
	public static int m3_alert_dialog_actions = 2131558493;
	public static int m3_alert_dialog_title = 2131558494;
	public static int m3_auto_complete_simple_item = 2131558495;
	public static int m3_side_sheet_dialog = 2131558496;
	public static int material_chip_input_combo = 2131558497;
	public static int material_clock_display = 2131558498;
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
	public static int morecaynax_app = 2131558511;
	public static int morecaynax_apps_group = 2131558512;
	public static int ms_dot = 2131558513;
	public static int ms_step_tab = 2131558514;
	public static int ms_step_tab_container = 2131558515;
	public static int ms_stepper_layout = 2131558516;
	public static int ms_tabs_container = 2131558517;
	/**
	 * mtrl_alert_dialog at 2131558518 and m3_alert_dialog at 2131558492 are distinct values 26
	 * apart. Every name here gets its own number even where two names differ only in prefix, so
	 * code comparing ids tells them apart.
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
	public static int multiple_choice_item = 2131558550;
	public static int notification_action = 2131558551;
	public static int notification_action_tombstone = 2131558552;
	public static int notification_template_custom_big = 2131558553;
	public static int notification_template_icon_group = 2131558554;
	public static int notification_template_part_chronometer = 2131558555;
	public static int notification_template_part_time = 2131558556;
	public static int preference_control_calendar = 2131558557;
	public static int preference_control_seekbar = 2131558558;
	public static int preference_control_switch = 2131558559;
	public static int preference_control_timepicker_material = 2131558560;
	public static int preference_control_timer = 2131558561;
	public static int preference_control_toggle = 2131558562;
	public static int preference_dialog_calendar = 2131558563;
	public static int preference_dialog_edittext = 2131558564;
	public static int preference_dialog_integer_picker = 2131558565;
	public static int preference_dialog_list = 2131558566;
	public static int preference_dialog_multipleitemslist = 2131558567;
	public static int preference_dialog_numberpicker = 2131558568;
	public static int preference_dialog_recycler = 2131558569;
	public static int preference_dialog_ringtone = 2131558570;
	public static int preference_dialog_sunrisesunset = 2131558571;
	public static int preference_dialog_timepicker = 2131558572;
	public static int preference_dialog_timer = 2131558573;
	public static int preference_language = 2131558574;
	public static int preference_recycler_item_single_choice = 2131558575;
	public static int preference_recycler_item_twolines = 2131558576;
	public static int preference_row_daysofweek = 2131558577;
	public static int preference_row_language_selector = 2131558578;
	public static int preference_row_ringtone = 2131558579;
	public static int preference_separator_material = 2131558580;
	public static int preference_simple_list_item_multiple_choice_material = 2131558581;
	public static int preference_simple_list_item_single_choice_material = 2131558582;
	public static int preference_simple_list_item_twolines = 2131558583;
	public static int preference_v2 = 2131558584;
	public static int progressable_container = 2131558585;
	public static int progressable_container_wrap = 2131558586;
	public static int promo_fragment_guide_text_details = 2131558587;
	public static int promo_fragment_guide_video_details = 2131558588;
	public static int promo_fragment_guides_list = 2131558589;
	public static int promo_fragment_guides_list_container = 2131558590;
	public static int promo_fragment_guides_list_view = 2131558591;
	public static int promo_row_guide_text = 2131558592;
	public static int promo_row_guide_youtubevideo = 2131558593;
	public static int promo_separator = 2131558594;
	public static int promo_view_follow = 2131558595;
	/**
	 * The r6l_ fields run from here at 2131558596 (offset 196, 0x7f0d00c4) through r6l_vjvvdhzc at
	 * 2131558675 (offset 275, 0x7f0d0113). That is 80 ids in one unbroken stretch of the table.
	 */
	public static int r6l_bxx_fxzcbpjy_yxgd = 2131558596;
	public static int r6l_bxx_iinenyp_yrproa_queh = 2131558597;
	public static int r6l_bxx_iinenyp_zgta = 2131558598;
	public static int r6l_bxx_iinenyp_zgta_ujvf_1 = 2131558599;
	public static int r6l_bxx_meqpk_ccjg_vojems = 2131558600;
	public static int r6l_bxx_meqpk_ccjg_wdnn = 2131558601;
	public static int r6l_bxx_xedody6 = 2131558602;
	public static int r6l_bxx_xedody6_cvcs_1 = 2131558603;
	public static int r6l_bxx_xedody6_cvcs_2 = 2131558604;
	public static int r6l_bxx_xomvnbk_irhivct_jtzx = 2131558605;
	public static int r6l_frfe_wjcjvlnshihywt_iomtyvenry = 2131558606;
	public static int r6l_frfe_wjcjvlnshihywt_wemehjrf = 2131558607;
	public static int r6l_gxsspuo_qljocg_drxuw_ddlkvx = 2131558608;
	public static int r6l_kluqwioj_alnfexov_cite = 2131558609;
	public static int r6l_kluqwioj_alnfexov_fffrxtrlj = 2131558610;
	public static int r6l_kluqwioj_trce_evywf = 2131558611;
	public static int r6l_kluqwioj_trce_iolufb = 2131558612;
	public static int r6l_kluqwioj_trce_iolufb_720 = 2131558613;
	public static int r6l_ogfzdinp_nrfcrgm_rumn = 2131558614;
	public static int r6l_paboneie_dflbbjh_bvunamj = 2131558615;
	public static int r6l_paboneie_dflbbjh_bvunamj_crflrh = 2131558616;
	public static int r6l_paboneie_dflbbjh_bvunamj_jfhknxboa = 2131558617;
	public static int r6l_paboneie_dflbbjh_bvunamj_wiixetgc = 2131558618;
	public static int r6l_paboneie_dflbbjh_bvunamj_wyikb = 2131558619;
	public static int r6l_paboneie_dflbbjh_cbjmeo = 2131558620;
	public static int r6l_paboneie_dflbbjh_ufdfl_odarccf = 2131558621;
	public static int r6l_paboneie_dflbbjh_ufdfl_odarccf_qywuijnzc = 2131558622;
	public static int r6l_paboneie_dflbbjh_yiwoe_gdykctna = 2131558623;
	public static int r6l_paboneie_dflbbjh_yiwoe_snyztfaiov = 2131558624;
	public static int r6l_paboneie_dflbbjh_yswhrzdr = 2131558625;
	public static int r6l_paboneie_dflbbjh_yswhrzdr_kig = 2131558626;
	public static int r6l_paboneie_dflbbjh_yswhrzdr_sikgda = 2131558627;
	public static int r6l_paboneie_dflbbjh_yswhrzdr_tidcasdne = 2131558628;
	public static int r6l_paboneie_dflbbjh_yswhrzdr_toietbd = 2131558629;
	public static int r6l_paboneie_dflbbjh_yswhrzdr_vgggn = 2131558630;
	public static int r6l_paboneie_dflbbjhccbof_dyevigrgxcx = 2131558631;
	public static int r6l_paboneie_dflbbjhccbof_wcdhb = 2131558632;
	public static int r6l_paboneie_dflbbjhccbof_zidytcjr = 2131558633;
	public static int r6l_paboneie_dztres_bnnqodzc = 2131558634;
	public static int r6l_paboneie_dztres_drnm = 2131558635;
	public static int r6l_paboneie_dztres_gxsspuo_sfgy = 2131558636;
	public static int r6l_paboneie_dztres_vnwmm = 2131558637;
	public static int r6l_paboneie_dztres_vnwmm_dedt = 2131558638;
	public static int r6l_paboneie_dztres_wjjv = 2131558639;
	public static int r6l_paboneie_h6q_etgeuua_ldds = 2131558640;
	public static int r6l_paboneie_hsilgp6g = 2131558641;
	public static int r6l_paboneie_hsilgp6g_dwotvtmli = 2131558642;
	public static int r6l_paboneie_hsilgpdz = 2131558643;
	public static int r6l_paboneie_hsilgpdz_dwotvtmli = 2131558644;
	public static int r6l_paboneie_loyipxgob_lftvtkz = 2131558645;
	public static int r6l_paboneie_loyipxgob_tjso = 2131558646;
	public static int r6l_paboneie_ozmkbgm_ujau = 2131558647;
	public static int r6l_paboneie_sfuuvcu_je = 2131558648;
	public static int r6l_paboneie_sfuuvcu_je_doiezpeyi = 2131558649;
	public static int r6l_paboneie_svpvy_zsbu = 2131558650;
	public static int r6l_paboneie_zkukvhhslt = 2131558651;
	public static int r6l_paboneie_zkukvhhslt_doiezpeyi = 2131558652;
	public static int r6l_paboneie_zkukvhhslt_hagwdyp = 2131558653;
	public static int r6l_paboneie_ztbvqjzoujau = 2131558654;
	public static int r6l_paboneie_zvnkvcuc = 2131558655;
	public static int r6l_paboneie_zvnkvcuc_cidkpazuulvficbn = 2131558656;
	public static int r6l_paboneie_zvnkvcuc_cidkpazuulvficbn_kpnolhuvl = 2131558657;
	public static int r6l_paboneie_zvnkvcuc_dwotvtmli = 2131558658;
	public static int r6l_paboneie_zvnkvcuc_dwvnoonde_kgh = 2131558659;
	public static int r6l_paboneie_zvnkvcuc_dwvnoonde_kgh_mxobbiipq = 2131558660;
	public static int r6l_paboneie_zvnkvcuc_dwvnoonde_srtdc = 2131558661;
	public static int r6l_paboneie_zvnkvcuc_dwvnoonde_srtdc_dwotvtmli = 2131558662;
	public static int r6l_paboneie_zvnkvcuc_fffrxtrlj = 2131558663;
	public static int r6l_paboneie_zvnkvcuc_fffrxtrlj_tbchkroms = 2131558664;
	public static int r6l_paboneie_zvnkvcuc_fffrxtrljiiqtf = 2131558665;
	public static int r6l_paboneie_zvnkvcuc_fffrxtrljiiqtf_lpvuadydy = 2131558666;
	public static int r6l_paboneie_zvnkvcuc_smniiody = 2131558667;
	public static int r6l_paboneie_zvnkvcuc_smniiody_wfaioswfz = 2131558668;
	public static int r6l_paboneie_zvnkvcuc_vq = 2131558669;
	public static int r6l_paboneie_zvnkvcuc_vq_cjyshzhve = 2131558670;
	public static int r6l_paboneie_zyuir = 2131558671;
	public static int r6l_paboneie_zyuir_kyalwvt_aqvxlvfh = 2131558672;
	public static int r6l_paboneie_zyuir_kyalwvt_nntgfvgtr = 2131558673;
	public static int r6l_svbof_qtdd_jrttf_rumn = 2131558674;
	public static int r6l_vjvvdhzc = 2131558675;
	public static int row_promo_apps = 2131558676;
	public static int row_promo_divider = 2131558677;
	public static int select_dialog_item_material = 2131558678;
	public static int select_dialog_multichoice_material = 2131558679;
	public static int select_dialog_singlechoice_material = 2131558680;
	public static int st_file_picker = 2131558681;
	public static int st_file_picker_item = 2131558682;
	public static int support_simple_spinner_dropdown_item = 2131558683;
	/**
	 * triple_toggle_button ends the main table at 2131558684, offset 284 or 0x7f0d011c, so the
	 * table holds 285 ids. Nothing in this class uses 2131558685 through 2131617535. The next
	 * value declared, fragment_workout, is 2131617536. A field appended to the table with the next
	 * number in sequence therefore stays clear of the later blocks for 58,851 values.
	 */
	public static int triple_toggle_button = 2131558684;

	/**
	 * Readable names the workout screens use (the block from 0x7f0de800); no original id held
	 * them.
	 */
	public static int ITEM_IMAGE = 2131617792;
	/**
	 * The workout-screen block counts up from 2131617792 (0x7f0de800). ITEM_IMAGE is offset 0,
	 * fragmentLevelEditor is offset 1 at 2131617793 (0x7f0de801), and fragment_exercise is offset
	 * 2 at 2131617794 (0x7f0de802). The block starts 0x100, or 256, values below the settings
	 * block at 0x7f0de900, so it has room for 253 more ids before reaching it.
	 */
	public static int fragmentLevelEditor = 2131617793;
	public static int fragment_exercise = 2131617794;
	// Readable ids the settings screens use that the table lacked.
	public static int LAYOUT_SETTINGS = 2131618048;
	/**
	 * LAYOUT_EXERCISES_SETTINGS is 2131618049, or 0x7f0de901, one past LAYOUT_SETTINGS at
	 * 0x7f0de900. This is the highest value in the class. It is still below Integer.MAX_VALUE
	 * (2147483647, 0x7fffffff) by 15,865,598, so every id here is a positive int.
	 */
	public static int LAYOUT_EXERCISES_SETTINGS = 2131618049;
	/** The run screen and a stage screen's exercise image. */
	public static int fragment_workout = 2131617536;
	/**
	 * fragment_phase_image is 2131617537, or 0x7f0de701, one past fragment_workout at 0x7f0de700.
	 * Though declared last, this pair is numerically the lowest of the three added blocks, sitting
	 * 0x100 below the workout-screen block at 0x7f0de800. Where a field sits in the source says
	 * nothing about where its value falls.
	 */
	public static int fragment_phase_image = 2131617537;
}
