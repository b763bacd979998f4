/*
 * Gives more than a thousand names their own int id, each held in a public static field of one
 * final class that has no methods. Other code reads a field by name and passes or compares the
 * int; nothing here maps an int back to a name. The main table climbs from 2131361793 at
 * BOTTOM_END to 2131362988 at zzpuo, and some values in that range are skipped. Three later blocks
 * sit far above it at 2131421184, 2131421440 and 2131420928, declared in that order though not in
 * value order. The fields are not final, so they are not constant expressions: a switch case label
 * cannot name them, and each read returns what the field holds at that moment.
 */
package app.ids;

public final class ResourceIds
{
	/**
	 * The table starts one above 2131361792, and no field in this file holds 2131361792 itself.
	 * Because the ints are compared by value, two names that shared a value could not be told
	 * apart. Any new id must therefore be checked against every block in the file, not only
	 * against its neighbours in the list.
	 */
	public static int BOTTOM_END = 2131361793;
	public static int BOTTOM_START = 2131361794;
	/**
	 * The value jumps by four from BOTTOM_START, 2131361794, to 2131361798. No field in this file
	 * holds 2131361795, 2131361796 or 2131361797. A name inserted here by alphabet still needs one
	 * of those free values, or one beyond the highest value in use.
	 */
	public static int NO_DEBUG = 2131361798;
	/**
	 * OnwUFOVhR and PtRvmbdkIF fall between NO_DEBUG and SHOW_ALL because the names sort by
	 * character code: 'N' is 78, 'O' is 79, 'P' is 80 and 'S' is 83. Their values, 2131361799 and
	 * 2131361800, keep the sequence running upward without a gap.
	 */
	public static int OnwUFOVhR = 2131361799;
	public static int PtRvmbdkIF = 2131361800;
	/**
	 * SHOW_ALL takes 2131361802, so 2131361801 between PtRvmbdkIF and SHOW_ALL is held by no field
	 * here.
	 */
	public static int SHOW_ALL = 2131361802;
	public static int SHOW_PATH = 2131361803;
	public static int SHOW_PROGRESS = 2131361804;
	/**
	 * TOP_END takes 2131361806, which skips 2131361805 after SHOW_PROGRESS at 2131361804.
	 */
	public static int TOP_END = 2131361806;
	public static int TOP_START = 2131361807;
	/**
	 * Every name that begins with a capital letter comes before this first lowercase name, because
	 * capitals run from 65 to 90 in character code and 'a' is 97. The value here is TOP_START plus
	 * one, 2131361807 + 1 = 2131361808, so the lowercase names carry on the same count with no gap
	 * between the two runs.
	 */
	public static int accelerate = 2131361808;
	public static int accessibility_action_clickable_span = 2131361809;
	/**
	 * These 32 fields run without a gap from 2131361810 to 2131361841. They follow the text order
	 * of the suffix, not its numeric value, so the number in a name does not give the field's
	 * offset. For example, _0 + 3 = 2131361813 is _11, not _3, and _2 sits at _0 + 12 =
	 * 2131361822.
	 */
	public static int accessibility_custom_action_0 = 2131361810;
	public static int accessibility_custom_action_1 = 2131361811;
	/**
	 * _10 comes straight after _1, at 2131361812 against 2131361811, because the character '0' of
	 * "10" follows the end of "1" in text order. This pushes the whole _10 to _19 run ahead of _2.
	 */
	public static int accessibility_custom_action_10 = 2131361812;
	public static int accessibility_custom_action_11 = 2131361813;
	public static int accessibility_custom_action_12 = 2131361814;
	public static int accessibility_custom_action_13 = 2131361815;
	public static int accessibility_custom_action_14 = 2131361816;
	public static int accessibility_custom_action_15 = 2131361817;
	public static int accessibility_custom_action_16 = 2131361818;
	public static int accessibility_custom_action_17 = 2131361819;
	public static int accessibility_custom_action_18 = 2131361820;
	public static int accessibility_custom_action_19 = 2131361821;
	/**
	 * _2 takes 2131361822 only after all ten of _10 to _19, 2131361812 to 2131361821, and _20
	 * follows at once at 2131361823.
	 */
	public static int accessibility_custom_action_2 = 2131361822;
	public static int accessibility_custom_action_20 = 2131361823;
	public static int accessibility_custom_action_21 = 2131361824;
	public static int accessibility_custom_action_22 = 2131361825;
	public static int accessibility_custom_action_23 = 2131361826;
	public static int accessibility_custom_action_24 = 2131361827;
	public static int accessibility_custom_action_25 = 2131361828;
	public static int accessibility_custom_action_26 = 2131361829;
	public static int accessibility_custom_action_27 = 2131361830;
	public static int accessibility_custom_action_28 = 2131361831;
	public static int accessibility_custom_action_29 = 2131361832;
	/**
	 * _3 at 2131361833 comes after _29, and then _30 and _31 take 2131361834 and 2131361835 before
	 * _4. A loop that adds its counter to _0 would reach this field at counter 23, not 3.
	 */
	public static int accessibility_custom_action_3 = 2131361833;
	public static int accessibility_custom_action_30 = 2131361834;
	public static int accessibility_custom_action_31 = 2131361835;
	public static int accessibility_custom_action_4 = 2131361836;
	public static int accessibility_custom_action_5 = 2131361837;
	public static int accessibility_custom_action_6 = 2131361838;
	public static int accessibility_custom_action_7 = 2131361839;
	public static int accessibility_custom_action_8 = 2131361840;
	/**
	 * _9 closes the run at 2131361841 = _0 + 31. That matches 32 names with no value skipped, so
	 * every value from 2131361810 to 2131361841 belongs to exactly one of these names.
	 */
	public static int accessibility_custom_action_9 = 2131361841;
	/**
	 * The action_ names follow on at once, from 2131361842 for action_bar. Within them a shorter
	 * name sorts before any longer name that starts with it, so action_bar comes ahead of
	 * action_bar_activity_content.
	 */
	public static int action_bar = 2131361842;
	public static int action_bar_activity_content = 2131361843;
	public static int action_bar_container = 2131361844;
	public static int action_bar_root = 2131361845;
	public static int action_bar_spinner = 2131361846;
	public static int action_bar_subtitle = 2131361847;
	public static int action_bar_title = 2131361848;
	public static int action_container = 2131361849;
	public static int action_context_bar = 2131361850;
	public static int action_divider = 2131361851;
	public static int action_image = 2131361852;
	public static int action_menu_divider = 2131361853;
	public static int action_menu_presenter = 2131361854;
	public static int action_mode_bar = 2131361855;
	/**
	 * action_mode_bar_stub takes action_mode_bar + 1, 2131361856 against 2131361855. The shorter
	 * name comes first because it is a prefix of the longer one.
	 */
	public static int action_mode_bar_stub = 2131361856;
	public static int action_mode_close_button = 2131361857;
	public static int action_text = 2131361858;
	public static int actions = 2131361859;
	public static int activity_chooser_view_content = 2131361860;
	public static int add = 2131361861;
	/**
	 * adjust_height and adjust_width are one apart, 2131361862 and 2131361863, with 'h' (104)
	 * before 'w' (119).
	 */
	public static int adjust_height = 2131361862;
	public static int adjust_width = 2131361863;
	/**
	 * alertTitle (2131361864) and drabedexDialog_alertTitle (2131361915) are separate ids with
	 * different values. Matching on the suffix alone finds the wrong one.
	 */
	public static int alertTitle = 2131361864;
	/**
	 * aligned is 2131361865, so the run carries on from 2131361864 with nothing skipped.
	 */
	public static int aligned = 2131361865;
	public static int all = 2131361866;
	public static int always = 2131361867;
	public static int animateToEnd = 2131361868;
	public static int animateToStart = 2131361869;
	/**
	 * The seven app_translate_ fields hold 2131361870 to 2131361876 with no gap, so
	 * app_translate_progressText − app_translate_empty_list = 6. Their suffixes sort with "list"
	 * before "progress" and "progress" before "progressText".
	 */
	public static int app_translate_empty_list = 2131361870;
	public static int app_translate_imgFlag = 2131361871;
	public static int app_translate_info = 2131361872;
	public static int app_translate_language = 2131361873;
	public static int app_translate_list = 2131361874;
	public static int app_translate_progress = 2131361875;
	public static int app_translate_progressText = 2131361876;
	/**
	 * apps_container comes after every app_translate_ name because at the fourth character '_' is
	 * 95 and 's' is 115. It takes 2131361877, the next value after app_translate_progressText.
	 */
	public static int apps_container = 2131361877;
	public static int arc = 2131361878;
	public static int asConfigured = 2131361879;
	public static int async = 2131361880;
	public static int auto = 2131361881;
	public static int autoComplete = 2131361882;
	public static int autoCompleteToEnd = 2131361883;
	public static int autoCompleteToStart = 2131361884;
	/**
	 * bCDuwLhNQ sorts before barrier because its second character, 'C', is 67 while 'a' is 97. Its
	 * value, 2131361885, sits one below barrier's.
	 */
	public static int bCDuwLhNQ = 2131361885;
	public static int barrier = 2131361886;
	public static int baseline = 2131361887;
	/**
	 * The nine battery_waring_ fields take 2131361888 to 2131361896 with no gap. The next field,
	 * beginning, is 2131361898, so no field here holds 2131361897.
	 */
	public static int battery_waring_not_optimized = 2131361888;
	public static int battery_waring_not_optimized_icon = 2131361889;
	public static int battery_waring_not_optimized_message = 2131361890;
	public static int battery_waring_not_optimized_settings = 2131361891;
	public static int battery_waring_saver = 2131361892;
	public static int battery_waring_saver_divider = 2131361893;
	public static int battery_waring_saver_icon = 2131361894;
	public static int battery_waring_saver_message = 2131361895;
	public static int battery_waring_saver_settings = 2131361896;
	public static int beginning = 2131361898;
	public static int blocking = 2131361899;
	public static int bottom = 2131361900;
	public static int bounce = 2131361901;
	public static int buttonPanel = 2131361902;
	/**
	 * button_drive comes after buttonPanel because 'P' (80) sorts before '_' (95) in the sixth
	 * position. The two values are 2131361902 and 2131361903.
	 */
	public static int button_drive = 2131361903;
	public static int button_purchase = 2131361904;
	public static int cagknas = 2131361905;
	/**
	 * The five calendar_ fields run from 2131361906 to 2131361910, one value per name with nothing
	 * skipped.
	 */
	public static int calendar_imgBack = 2131361906;
	public static int calendar_imgForward = 2131361907;
	public static int calendar_layCalendar = 2131361908;
	public static int calendar_layHeader = 2131361909;
	public static int calendar_txtMonth = 2131361910;
	public static int cancel_button = 2131361911;
	public static int card_view = 2131361912;
	/**
	 * The drabedexDialog_ and drabedexPicker_ names sit between card_view and cbprswh_cam, not
	 * where their first letter would put them in the list. Their values still carry on from
	 * card_view, 2131361912, so the values follow the order of declaration. A search that assumes
	 * alphabetical order will not find these names.
	 */
	public static int drabedexDialog_additionalMessageViewContainer = 2131361913;
	public static int drabedexDialog_alertSubtitle = 2131361914;
	public static int drabedexDialog_alertTitle = 2131361915;
	public static int drabedexDialog_btnNegative = 2131361916;
	public static int drabedexDialog_btnNeutral = 2131361917;
	public static int drabedexDialog_btnNeutralImage = 2131361918;
	public static int drabedexDialog_btnPositive = 2131361919;
	public static int drabedexDialog_buttonPanel = 2131361920;
	public static int drabedexDialog_buttonPanelContainer = 2131361921;
	/**
	 * This name repeats its prefix and must be written that way for a lookup by name. Its value,
	 * 2131361922, lies between drabedexDialog_buttonPanelContainer at 2131361921 and
	 * drabedexDialog_divider1 at 2131361923.
	 */
	public static int drabedexDialog_drabedexDialog_layTitleButtons = 2131361922;
	public static int drabedexDialog_divider1 = 2131361923;
	public static int drabedexDialog_layCustomListViewContainer = 2131361924;
	public static int drabedexDialog_layMessageContainer = 2131361925;
	public static int drabedexDialog_layTitleContainer = 2131361926;
	public static int drabedexDialog_message = 2131361927;
	/**
	 * The eleven drabedexPicker_divider fields run 0a, 0b, 1, 1a, 1b, 2, 2a, 2b, 3, 3a, 3b over
	 * 2131361928 to 2131361938. The plain digit sorts before its lettered forms, so divider2 =
	 * divider0a + 5 = 2131361933.
	 */
	public static int drabedexPicker_divider0a = 2131361928;
	public static int drabedexPicker_divider0b = 2131361929;
	public static int drabedexPicker_divider1 = 2131361930;
	public static int drabedexPicker_divider1a = 2131361931;
	public static int drabedexPicker_divider1b = 2131361932;
	public static int drabedexPicker_divider2 = 2131361933;
	public static int drabedexPicker_divider2a = 2131361934;
	public static int drabedexPicker_divider2b = 2131361935;
	public static int drabedexPicker_divider3 = 2131361936;
	public static int drabedexPicker_divider3a = 2131361937;
	public static int drabedexPicker_divider3b = 2131361938;
	/**
	 * cbprswh_cam resumes the main order at 2131361939, one above drabedexPicker_divider3b at
	 * 2131361938.
	 */
	public static int cbprswh_cam = 2131361939;
	public static int center = 2131361940;
	public static int centerCrop = 2131361941;
	public static int centerInside = 2131361942;
	public static int center_horizontal = 2131361943;
	public static int center_vertical = 2131361944;
	/**
	 * The two cfPref_ fields take 2131361945 and 2131361946; "btnClear" sorts before
	 * "btnInvertSelection" because 'C' (67) is lower than 'I' (73).
	 */
	public static int cfPref_btnClear = 2131361945;
	public static int cfPref_btnInvertSelection = 2131361946;
	/**
	 * chain is 2131361947 and checkbox is 2131361949, so no field here holds 2131361948.
	 */
	public static int chain = 2131361947;
	public static int checkbox = 2131361949;
	public static int checked = 2131361950;
	public static int chronometer = 2131361951;
	public static int circle = 2131361952;
	public static int circle_center = 2131361953;
	public static int clear_text = 2131361954;
	public static int clip_horizontal = 2131361955;
	public static int clip_vertical = 2131361956;
	public static int clockwise = 2131361957;
	/**
	 * cnjbmqfz_ldyj precedes cnnCyxsljnveny because 'j' (106) is lower than 'n' (110) in the third
	 * position. They take 2131361958 and 2131361959.
	 */
	public static int cnjbmqfz_ldyj = 2131361958;
	public static int cnnCyxsljnveny = 2131361959;
	public static int collapseActionView = 2131361960;
	public static int compress = 2131361961;
	public static int confirm_button = 2131361962;
	public static int container = 2131361963;
	public static int content = 2131361964;
	public static int contentPanel = 2131361965;
	public static int contiguous = 2131361966;
	public static int coordinator = 2131361967;
	public static int cos = 2131361968;
	public static int counterclockwise = 2131361969;
	public static int cradle = 2131361970;
	/**
	 * The ten crksvDfbbigd_ fields take 2131361971 to 2131361980. Within them capitals sort before
	 * lowercase, so "azgvRt" and "azgvTd" come before "azgveT", at 2131361971, 2131361972 and
	 * 2131361973.
	 */
	public static int crksvDfbbigd_azgvRtgdTjufBzevlvhClrzob = 2131361971;
	public static int crksvDfbbigd_azgvTdEhnskjszSshin = 2131361972;
	public static int crksvDfbbigd_azgveTwwnBmuwzpmSvlzrh = 2131361973;
	public static int crksvDfbbigd_loyipxgoTjuf = 2131361974;
	/**
	 * The suffix ending 135 comes before the one ending 5 because '1' (49) is lower than '5' (53).
	 * Their values are 2131361975 and 2131361976, so a larger number in a name does not mean a
	 * larger id.
	 */
	public static int crksvDfbbigd_sjnEktfmrtm135 = 2131361975;
	public static int crksvDfbbigd_sjnEktfmrtm5 = 2131361976;
	public static int crksvDfbbigd_sjnEktfmrtmWomvnbkTpct = 2131361977;
	public static int crksvDfbbigd_srsMnxb = 2131361978;
	public static int crksvDfbbigd_urgv = 2131361979;
	public static int crksvDfbbigd_yvmkTxao = 2131361980;
	/**
	 * crksvLjau follows the crksvDfbbigd_ run because 'L' (76) sorts after 'D' (68). The
	 * crksv_mqtt_ names come next, because '_' (95) sorts after every capital. The four values run
	 * from 2131361981 to 2131361984.
	 */
	public static int crksvLjau = 2131361981;
	public static int crksvLjauPmzfyvmj = 2131361982;
	public static int crksv_mqtt_sdhuyi_cown = 2131361983;
	public static int crksv_mqtt_sdhuyi_sscl = 2131361984;
	public static int cruh_msixem = 2131361985;
	public static int custom = 2131361986;
	public static int customPanel = 2131361987;
	public static int cut = 2131361988;
	/**
	 * cvhh and cvhhPaposendLhpilg are 2131361989 and 2131361990; the shorter name, being a prefix
	 * of the longer, sorts first.
	 */
	public static int cvhh = 2131361989;
	public static int cvhhPaposendLhpilg = 2131361990;
	/**
	 * The eleven cxBatteryWarning_ fields run from 2131361991 to 2131362001 with no gap. The
	 * following cxImageList_lstMain takes 2131362002.
	 */
	public static int cxBatteryWarning_additionalSettings = 2131361991;
	public static int cxBatteryWarning_additional_actionIcon = 2131361992;
	public static int cxBatteryWarning_additional_description = 2131361993;
	public static int cxBatteryWarning_additional_lay = 2131361994;
	public static int cxBatteryWarning_additional_stateIcon = 2131361995;
	public static int cxBatteryWarning_additional_title = 2131361996;
	public static int cxBatteryWarning_btnClose = 2131361997;
	public static int cxBatteryWarning_btnQuit = 2131361998;
	public static int cxBatteryWarning_chkDontShowaAgain = 2131361999;
	public static int cxBatteryWarning_txtMessage = 2131362000;
	public static int cxBatteryWarning_viewBatterySettings = 2131362001;
	/**
	 * cxImageList_lstMain, cxInformationView_ and cxLanguageList_lstMain take 2131362002 to
	 * 2131362005 in that order, 'm' (109) before 'n' (110) and 'n' before 'a'… no: "Im" before
	 * "In" because 'm' is 109 and 'n' is 110, and 'L' (76) follows 'I' (73).
	 */
	public static int cxImageList_lstMain = 2131362002;
	public static int cxInformationView_txtTitle = 2131362003;
	public static int cxInformationView_txtValue = 2131362004;
	public static int cxLanguageList_lstMain = 2131362005;
	public static int cxLanguageSelector_layMain = 2131362006;
	public static int cxMainCoordinatorLayout = 2131362007;
	public static int cxPoll_MainCoordinatorLayout = 2131362008;
	public static int cxPoll_btnNext = 2131362009;
	public static int cxPoll_btnPrevious = 2131362010;
	public static int cxPoll_layMain = 2131362011;
	public static int cxPoll_pager = 2131362012;
	/**
	 * The cxPref names run from 2131362013 to 2131362026. "cxPrefRingtones" sorts before "cxPref_"
	 * because 'R' (82) is lower than '_' (95).
	 */
	public static int cxPrefRingtones_edtSearch = 2131362013;
	public static int cxPref_layTitleAndSummary = 2131362014;
	public static int cxPref_lstRecycler = 2131362015;
	public static int cxPref_multiple_lstRecycler = 2131362016;
	public static int cxPref_ringtoneMenu_sortByArtist = 2131362017;
	public static int cxPref_ringtoneMenu_sortByDefault = 2131362018;
	public static int cxPref_ringtoneMenu_sortByDuration = 2131362019;
	public static int cxPref_ringtoneMenu_sortByTitle = 2131362020;
	public static int cxPref_ringtoneMenu_storageBoth = 2131362021;
	public static int cxPref_ringtoneMenu_storageExternal = 2131362022;
	public static int cxPref_ringtoneMenu_storageInternal = 2131362023;
	public static int cxPref_rowNextDay_chkChecked = 2131362024;
	public static int cxPref_rowNextDay_txtDate = 2131362025;
	public static int cxPref_rowNextDay_txtDay = 2131362026;
	/**
	 * The two cxView_materialLoadingButton_ fields take 2131362027 and 2131362028, with
	 * "barProgress" before "btnButton" because 'a' (97) is lower than 't' (116).
	 */
	public static int cxView_materialLoadingButton_barProgress = 2131362027;
	public static int cxView_materialLoadingButton_btnButton = 2131362028;
	/**
	 * cx_AdsConsentFragment sorts after the cxView names because '_' (95) is higher than 'V' (86).
	 * It sorts before the cx_ads_ names because 'A' (65) is lower than 'a' (97). Its value is
	 * 2131362029.
	 */
	public static int cx_AdsConsentFragment = 2131362029;
	public static int cx_ads_consent_activity_button_buy_pro = 2131362030;
	public static int cx_ads_consent_activity_button_continue_with_ads = 2131362031;
	public static int cx_ads_consent_activity_buttons = 2131362032;
	public static int cx_ads_consent_activity_private_policy = 2131362033;
	public static int cx_ads_consent_activity_text = 2131362034;
	public static int cx_ads_consent_activity_title = 2131362035;
	public static int cx_changelog_item_changes = 2131362036;
	public static int cx_changelog_item_version = 2131362037;
	/**
	 * The six cx_seekBarPreference_ fields take 2131362038 to 2131362043, with "btnAdd" and
	 * "btnSubtract" first and "value" last.
	 */
	public static int cx_seekBarPreference_btnAdd = 2131362038;
	public static int cx_seekBarPreference_btnSubtract = 2131362039;
	public static int cx_seekBarPreference_maxValue = 2131362040;
	public static int cx_seekBarPreference_minValue = 2131362041;
	public static int cx_seekBarPreference_seekbar = 2131362042;
	public static int cx_seekBarPreference_value = 2131362043;
	public static int cx_task_barProgress = 2131362044;
	public static int cx_task_txtInformation = 2131362045;
	public static int cx_timeTextView_txtMillis = 2131362046;
	public static int cx_timeTextView_txtTime = 2131362047;
	/**
	 * dark takes 2131362048, one above cx_timeTextView_txtTime at 2131362047, so the run carries
	 * on unbroken.
	 */
	public static int dark = 2131362048;
	public static int date_picker_actions = 2131362049;
	/**
	 * The three dayOfWeek_ fields keep the same suffix order as the cxPref_rowNextDay_ ones,
	 * chkChecked, txtDate, txtDay. In both triples txtDay − chkChecked = 2, for example 2131362052
	 * − 2131362050 = 2 here and 2131362026 − 2131362024 = 2 there.
	 */
	public static int dayOfWeek_chkChecked = 2131362050;
	public static int dayOfWeek_txtDate = 2131362051;
	public static int dayOfWeek_txtDay = 2131362052;
	public static int decelerate = 2131362053;
	public static int decelerateAndComplete = 2131362054;
	public static int decor_content_parent = 2131362055;
	public static int default_activity_button = 2131362056;
	public static int deltaRelative = 2131362057;
	public static int description = 2131362058;
	public static int design_bottom_sheet = 2131362059;
	public static int design_menu_item_action_area = 2131362060;
	public static int design_menu_item_action_area_stub = 2131362061;
	public static int design_menu_item_text = 2131362062;
	public static int design_navigation_view = 2131362063;
	public static int dialog_button = 2131362064;
	/**
	 * The thirteen dialog_rating_ fields run from 2131362065 to 2131362077. dialog_rating_Poll
	 * comes first because 'P' (80) is lower than any lowercase letter that starts the other
	 * suffixes.
	 */
	public static int dialog_rating_Poll = 2131362065;
	public static int dialog_rating_btnRateLater = 2131362066;
	public static int dialog_rating_btnRateNever = 2131362067;
	public static int dialog_rating_btnSendPoll = 2131362068;
	public static int dialog_rating_button_feedback_cancel = 2131362069;
	public static int dialog_rating_button_rateApp = 2131362070;
	public static int dialog_rating_buttons = 2131362071;
	public static int dialog_rating_feedback_buttons = 2131362072;
	public static int dialog_rating_icon = 2131362073;
	public static int dialog_rating_img_RateOnGooglePlay = 2131362074;
	public static int dialog_rating_rating_bar = 2131362075;
	public static int dialog_rating_text_ThankYou = 2131362076;
	public static int dialog_rating_title = 2131362077;
	/**
	 * disableHome takes 2131362080, so 2131362078 and 2131362079 after dialog_rating_title are
	 * held by no field here.
	 */
	public static int disableHome = 2131362080;
	/**
	 * disjoint takes 2131362083, skipping 2131362081 and 2131362082.
	 */
	public static int disjoint = 2131362083;
	public static int divider = 2131362084;
	/**
	 * The four dnxbMnoc names, 2131362085 to 2131362088, precede the six dnxb_ names, 2131362089
	 * to 2131362094, because 'M' (77) is lower than '_' (95).
	 */
	public static int dnxbMnoc_fjwkvnUj_dbFjdmcojv = 2131362085;
	public static int dnxbMnoc_fjwkvnUj_dbTfjbuem = 2131362086;
	public static int dnxbMnoc_nzhWviefhi = 2131362087;
	public static int dnxbMnoc_sclql = 2131362088;
	public static int dnxb_cpwmbvc = 2131362089;
	public static int dnxb_osoDeolhsjVzrl = 2131362090;
	public static int dnxb_ubgSldohuxDzixroa = 2131362091;
	public static int dnxb_ubgSldohuxMvaj = 2131362092;
	public static int dnxb_ubgSldohuxSvcpfkcpz = 2131362093;
	public static int dnxb_utbMady = 2131362094;
	public static int dots = 2131362095;
	/**
	 * The six drag fields take 2131362096 to 2131362101 in the order Down, End, Left, Right,
	 * Start, Up, which is plain alphabetical order of the suffixes.
	 */
	public static int dragDown = 2131362096;
	public static int dragEnd = 2131362097;
	public static int dragLeft = 2131362098;
	public static int dragRight = 2131362099;
	public static int dragStart = 2131362100;
	public static int dragUp = 2131362101;
	/**
	 * The 28 drci_ fields cover 2131362102 to 2131362129 with no gap, since 2131362129 −
	 * 2131362102 = 27.
	 */
	public static int drci_abbfAka = 2131362102;
	public static int drci_bdpfdpwd = 2131362103;
	public static int drci_bfbuiirr = 2131362104;
	public static int drci_biise_qhsv = 2131362105;
	public static int drci_biise_zsovl = 2131362106;
	public static int drci_buiuinehjj = 2131362107;
	public static int drci_bvxqome = 2131362108;
	public static int drci_csiosglsl_ugc = 2131362109;
	public static int drci_fpzlopeRljocgh = 2131362110;
	public static int drci_fpzlope_jfggythom_abvz = 2131362111;
	public static int drci_fpzlope_jfggythom_aiamp = 2131362112;
	public static int drci_fpzlope_wiixetgc = 2131362113;
	/**
	 * drci_j6eOnIzr comes before drci_jcwvt because '6' (54) is lower than 'c' (99). Its value is
	 * 2131362114.
	 */
	public static int drci_j6eOnIzr = 2131362114;
	public static int drci_jcwvt = 2131362115;
	public static int drci_jcwvtAao = 2131362116;
	public static int drci_lpxz_gpulc = 2131362117;
	public static int drci_nymscdddz_fzfi = 2131362118;
	public static int drci_pfbPrj = 2131362119;
	/**
	 * drci_pswvp_1 to _4 hold 2131362120 to 2131362123, so drci_pswvp_N = 2131362119 + N; for N =
	 * 3 that gives 2131362122. This works only for these four single-digit suffixes.
	 */
	public static int drci_pswvp_1 = 2131362120;
	public static int drci_pswvp_2 = 2131362121;
	public static int drci_pswvp_3 = 2131362122;
	public static int drci_pswvp_4 = 2131362123;
	public static int drci_pvqeen = 2131362124;
	public static int drci_qjauomj = 2131362125;
	public static int drci_qjauomj_jfhkvcio = 2131362126;
	public static int drci_qjauomj_kvfvgt = 2131362127;
	public static int drci_ufdfl_whzk = 2131362128;
	public static int drci_vpzfCvjmho = 2131362129;
	public static int dropdown_menu = 2131362130;
	/**
	 * easeIn, easeInOut and easeOut take 2131362131 to 2131362133. easeIn is a prefix of
	 * easeInOut, so it comes first, and "InOut" sorts before "Out" because 'I' (73) is lower than
	 * 'O' (79).
	 */
	public static int easeIn = 2131362131;
	public static int easeInOut = 2131362132;
	public static int easeOut = 2131362133;
	public static int edge = 2131362134;
	public static int edit_query = 2131362135;
	public static int edittext_container = 2131362136;
	public static int elastic = 2131362137;
	public static int embed = 2131362138;
	public static int empty_list = 2131362139;
	public static int end = 2131362140;
	public static int endToStart = 2131362141;
	/**
	 * error_textview takes 2131362144, so 2131362142 and 2131362143 after endToStart are held by
	 * no field here. The next field, expand_activities_button at 2131362146, skips 2131362145 as
	 * well.
	 */
	public static int error_textview = 2131362144;
	public static int expand_activities_button = 2131362146;
	public static int expanded_menu = 2131362147;
	public static int fade = 2131362148;
	public static int fctbBco = 2131362149;
	public static int fill = 2131362150;
	public static int fill_horizontal = 2131362151;
	public static int fill_vertical = 2131362152;
	public static int filled = 2131362153;
	/**
	 * The three firasans_ fields are consecutive, 2131362154 to 2131362156, in the order light,
	 * medium, regular.
	 */
	public static int firasans_light = 2131362154;
	public static int firasans_medium = 2131362155;
	public static int firasans_regular = 2131362156;
	public static int fitCenter = 2131362157;
	public static int fitEnd = 2131362158;
	public static int fitStart = 2131362159;
	/**
	 * fitXY takes 2131362161, skipping 2131362160 after fitStart at 2131362159. It comes last of
	 * the fit names because 'X' (88) is higher than 'C', 'E' and 'S'.
	 */
	public static int fitXY = 2131362161;
	public static int fixed = 2131362162;
	public static int flip = 2131362163;
	public static int floating = 2131362164;
	public static int footer = 2131362165;
	public static int forever = 2131362166;
	public static int fragment_container_view_tag = 2131362167;
	public static int free_or_premium = 2131362168;
	public static int fullscreen_header = 2131362169;
	public static int gas_gauge = 2131362170;
	public static int gedubntaLatzta = 2131362171;
	public static int ghost_view = 2131362172;
	public static int ghost_view_holder = 2131362173;
	/**
	 * gone is 2131362174 and group_divider is 2131362177, so 2131362175 and 2131362176 are held by
	 * no field here. gudhyCpuqampVpvqPnvsb then takes 2131362179, which skips 2131362178.
	 */
	public static int gone = 2131362174;
	public static int group_divider = 2131362177;
	public static int gudhyCpuqampVpvqPnvsb = 2131362179;
	/**
	 * The six guidesList_ fields hold 2131362180 to 2131362185 with no gap.
	 */
	public static int guidesList_cardInfo = 2131362180;
	public static int guidesList_layProgressable = 2131362181;
	public static int guidesList_list = 2131362182;
	public static int guidesList_txtClose = 2131362183;
	public static int guidesList_txtInfo = 2131362184;
	public static int guidesList_viewAdditionalActionBar = 2131362185;
	public static int header = 2131362186;
	public static int header_title = 2131362187;
	/**
	 * home takes 2131362189, leaving 2131362188 after header_title held by no field in this file.
	 */
	public static int home = 2131362189;
	public static int homeAsUp = 2131362190;
	public static int honorRequest = 2131362191;
	public static int horizontal = 2131362192;
	/**
	 * The hw_ names come in three runs: eight hw_guideDetails_ fields at 2131362193 to 2131362200,
	 * nine hw_textGuide_ fields at 2131362201 to 2131362209, and three hw_videoEntry_ fields at
	 * 2131362210 to 2131362212. All twenty values are consecutive.
	 */
	public static int hw_guideDetails_gridFollow = 2131362193;
	public static int hw_guideDetails_imgLanguageFlag = 2131362194;
	public static int hw_guideDetails_layRecommendWorkouts = 2131362195;
	public static int hw_guideDetails_lstWorkoutPlans = 2131362196;
	public static int hw_guideDetails_txtAuthor = 2131362197;
	public static int hw_guideDetails_txtDescription = 2131362198;
	public static int hw_guideDetails_txtRecommendedWorkouts = 2131362199;
	public static int hw_guideDetails_ytPlayer = 2131362200;
	public static int hw_textGuide_imgImage = 2131362201;
	public static int hw_textGuide_layProgress = 2131362202;
	public static int hw_textGuide_progress = 2131362203;
	public static int hw_textGuide_sectionDivider = 2131362204;
	public static int hw_textGuide_txtLoading = 2131362205;
	public static int hw_textGuide_txtSource = 2131362206;
	public static int hw_textGuide_txtSubtitle = 2131362207;
	public static int hw_textGuide_txtTitle = 2131362208;
	public static int hw_textGuide_webView = 2131362209;
	public static int hw_videoEntry_imgFlag = 2131362210;
	public static int hw_videoEntry_txtAuthor = 2131362211;
	public static int hw_videoEntry_txtSummary = 2131362212;
	/**
	 * The ibl names run by their next capital, E, then H, then W. iblWorems6 comes before
	 * iblWyalwvt because 'o' (111) is lower than 'y' (121). Together they span 2131362213 to
	 * 2131362240.
	 */
	public static int iblEhnskjsz_htrav = 2131362213;
	public static int iblEhnskjsz_mhdy = 2131362214;
	public static int iblHsbuwsyLtraWiixdid_eizVvwtl = 2131362215;
	public static int iblHsbuwsyLtraWiixdid_mittAnspmcklVovdf = 2131362216;
	public static int iblHsbuwsyLtraWiixdid_mmweg = 2131362217;
	public static int iblHsbuwsyLtraWiixdid_qwqukMdul = 2131362218;
	public static int iblHsbuwsyLtraWiixdid_qzpgmprz = 2131362219;
	public static int iblHsbuwsyLtraWiixdid_uwuagThtvVryjs = 2131362220;
	/**
	 * The sixteen iblWorems6_ fields span 2131362221 to 2131362236, with the two whuv fields last.
	 */
	public static int iblWorems6_ewaCstyt = 2131362221;
	public static int iblWorems6_ewaCstytVkuvm = 2131362222;
	public static int iblWorems6_ewaDukr = 2131362223;
	public static int iblWorems6_ewaDup = 2131362224;
	public static int iblWorems6_ewaDupVpzen = 2131362225;
	public static int iblWorems6_ewaSyivt = 2131362226;
	public static int iblWorems6_ewaSyivtVkuvm = 2131362227;
	public static int iblWorems6_ewaTcdr = 2131362228;
	public static int iblWorems6_ewaTcdrVovdf = 2131362229;
	public static int iblWorems6_hdpxbkVpzen = 2131362230;
	public static int iblWorems6_hzpjnVnaio = 2131362231;
	public static int iblWorems6_msuExzg = 2131362232;
	public static int iblWorems6_ngrDier = 2131362233;
	public static int iblWorems6_ohczxve = 2131362234;
	/**
	 * whuv1 and whuv2 are adjacent, 2131362235 and 2131362236, so whuv2 = whuv1 + 1.
	 */
	public static int iblWorems6_whuv1 = 2131362235;
	public static int iblWorems6_whuv2 = 2131362236;
	public static int iblWyalwvtRprbcnj_efypsmts = 2131362237;
	public static int iblWyalwvtRprbcnj_hcmrbtIcjy = 2131362238;
	public static int iblWyalwvtRprbcnj_pidqpz = 2131362239;
	public static int iblWyalwvtRprbcnj_xakpf = 2131362240;
	public static int icon = 2131362241;
	public static int icon_group = 2131362242;
	public static int icon_only = 2131362243;
	public static int id_keyFilePath = 2131362244;
	public static int ifRoom = 2131362245;
	public static int ignore = 2131362246;
	public static int ignoreRequest = 2131362247;
	public static int image = 2131362248;
	/**
	 * imageView sorts before image_view because 'V' (86) is lower than '_' (95). The plain image,
	 * a prefix of both, takes 2131362248 ahead of them.
	 */
	public static int imageView = 2131362249;
	public static int image_view = 2131362250;
	public static int indeterminate = 2131362251;
	public static int indicator_label = 2131362252;
	public static int indicator_value = 2131362253;
	public static int info = 2131362254;
	public static int inswyVjmx_illl = 2131362255;
	public static int inswyVjmx_mlcpf = 2131362256;
	public static int inswyVjmx_yprj = 2131362257;
	public static int invisible = 2131362258;
	public static int inward = 2131362259;
	/**
	 * italic takes 2131362261, so 2131362260 after inward is held by no field here.
	 */
	public static int italic = 2131362261;
	public static int itemPositiom = 2131362262;
	public static int item_touch_helper_previous_elevation = 2131362263;
	/**
	 * The nine jgphsbuqds_ fields run from 2131362264 to 2131362272. The shorter "nghin" precedes
	 * the two names that extend it.
	 */
	public static int jgphsbuqds_agvkijCdazjsmAndxOuOzw = 2131362264;
	public static int jgphsbuqds_agvkijLpmydu = 2131362265;
	public static int jgphsbuqds_ewaPbfgdgCxnxbrddnu = 2131362266;
	public static int jgphsbuqds_lksPbfgdg = 2131362267;
	public static int jgphsbuqds_nghin = 2131362268;
	public static int jgphsbuqds_nghinTbvuvnWijso = 2131362269;
	public static int jgphsbuqds_nghinTbvuvnWmjgce = 2131362270;
	public static int jgphsbuqds_tlhxyCbbdkafVjer = 2131362271;
	public static int jgphsbuqds_ynPyikbhLkhpcu = 2131362272;
	public static int jgtdznsLbyjfs = 2131362273;
	public static int jpwsndmmLine_srsMnxb = 2131362274;
	/**
	 * The 96 jrihswha fields span 2131362275 to 2131362370 with no value skipped. The camel-case
	 * groups Baxvtw, Exzcbpjyj, Rehtmkvl, Ttn and Ui come first, and the jrihswha_ names follow.
	 */
	public static int jrihswhaBaxvtwAhuRtgdxsm_Bvnjbg = 2131362275;
	public static int jrihswhaBaxvtwAhuRtgdxsm_RzddaTiDruoeuua = 2131362276;
	public static int jrihswhaBaxvtwAhuRtgdxsm_Rzdsviy = 2131362277;
	public static int jrihswhaBaxvtwAhuRtgdxsm_lvjMhzh = 2131362278;
	public static int jrihswhaBaxvtwAhuRtgdxsm_pmqIuwi = 2131362279;
	public static int jrihswhaBaxvtwAhuRtgdxsm_tbwIukyxephoWjbiFde = 2131362280;
	public static int jrihswhaExzcbpjyjOgroa_tbyMlhu = 2131362281;
	public static int jrihswhaExzcbpjyj_agdCpcotyzvuTsgr = 2131362282;
	/**
	 * As in the crksvDfbbigd_ run, the suffix ending 135 sorts before the one ending 5, at
	 * 2131362283 and 2131362284.
	 */
	public static int jrihswhaExzcbpjyj_agdEymscddd135 = 2131362283;
	public static int jrihswhaExzcbpjyj_agdEymscddd5 = 2131362284;
	public static int jrihswhaExzcbpjyj_agdSqmbkBcdhbCfhchnxxv = 2131362285;
	public static int jrihswhaExzcbpjyj_aoiMbqo = 2131362286;
	public static int jrihswhaExzcbpjyj_iuvSqmbkEidytcjrCcewulpwi = 2131362287;
	public static int jrihswhaExzcbpjyj_iuvSqmbkRpraCilairyfo = 2131362288;
	public static int jrihswhaExzcbpjyj_swfremsEspqjzmvfOfnns = 2131362289;
	public static int jrihswhaExzcbpjyj_tloadqtenOqkvl = 2131362290;
	public static int jrihswhaRehtmkvl_atldRfujnypqSvnTb = 2131362291;
	/**
	 * g1 to g7 hold 2131362292 to 2131362298, so jrihswhaRehtmkvl_gN = 2131362291 + N; for g4 that
	 * is 2131362295.
	 */
	public static int jrihswhaRehtmkvl_g1 = 2131362292;
	public static int jrihswhaRehtmkvl_g2 = 2131362293;
	public static int jrihswhaRehtmkvl_g3 = 2131362294;
	public static int jrihswhaRehtmkvl_g4 = 2131362295;
	public static int jrihswhaRehtmkvl_g5 = 2131362296;
	public static int jrihswhaRehtmkvl_g6 = 2131362297;
	public static int jrihswhaRehtmkvl_g7 = 2131362298;
	public static int jrihswhaRehtmkvl_rcolufRfmdycli = 2131362299;
	public static int jrihswhaRehtmkvl_ypmMjjv = 2131362300;
	public static int jrihswhaTtn_khpMrvc = 2131362301;
	public static int jrihswhaTtn_rlguinicb = 2131362302;
	public static int jrihswhaTtn_slonTbSdondp_rzddaTiDruoeuua = 2131362303;
	public static int jrihswhaTtn_slonTbSdondp_rzdsviyEavzsbiTusTpwaj = 2131362304;
	public static int jrihswhaUi_efsFocyhqbnfvMoyp = 2131362305;
	public static int jrihswhaUi_efsHcurAqdrpvBam = 2131362306;
	public static int jrihswhaUi_efsKyvcSqbnfvOn = 2131362307;
	public static int jrihswhaUi_fmpkSvcpfkcpz = 2131362308;
	public static int jrihswhaUi_frlTusythLjzwvt = 2131362309;
	public static int jrihswhaUi_lowTbvzt = 2131362310;
	public static int jrihswhaUi_ohczxveHcbrawoaowWviefhiUs = 2131362311;
	public static int jrihswhaUi_ohczxveHwnnAkuijyBhi = 2131362312;
	public static int jrihswhaUi_ohczxveUgoTbjmeoLzffok = 2131362313;
	public static int jrihswhaUi_wraHiivocxjutWomvnbkUz = 2131362314;
	public static int jrihswhaUi_wraHyztwh = 2131362315;
	public static int jrihswhaUi_wraWyztwh = 2131362316;
	public static int jrihswhaUi_wzfMuza = 2131362317;
	/**
	 * jrihswha_ names start here at 2131362318 because '_' (95) sorts after every capital used in
	 * the camel-case groups above, the highest being 'U' (85).
	 */
	public static int jrihswha_bvnjbgAeqRsccpzf = 2131362318;
	public static int jrihswha_cjfmauinaThc = 2131362319;
	public static int jrihswha_cjfmauinaWvsbutf = 2131362320;
	public static int jrihswha_ddghkvlRrprPqpvfSolsl = 2131362321;
	public static int jrihswha_espqjzmvf = 2131362322;
	public static int jrihswha_pmqRlrxPudboSuiue = 2131362323;
	public static int jrihswha_rzxhuuyi = 2131362324;
	public static int jrihswha_szespeajUI = 2131362325;
	public static int jrihswha_tdxdz = 2131362326;
	/**
	 * The 28 jrihswha_tod_ fields span 2131362327 to 2131362354. RvvlvarAum leads them because its
	 * capital 'R' is lower than every lowercase first letter that follows.
	 */
	public static int jrihswha_tod_RvvlvarAum = 2131362327;
	public static int jrihswha_tod_sjnVbaiwnLmweg = 2131362328;
	public static int jrihswha_tod_srsTghExpjvfSzespeaj = 2131362329;
	public static int jrihswha_tod_wizVbaiwnLmwegImmf = 2131362330;
	public static int jrihswha_tod_zfoeqSsvndbprCszuxy = 2131362331;
	/**
	 * Cztuk1 to Cztuk5 hold 2131362332 to 2131362336 and come after Cszuxy at 2131362331, because
	 * 's' (115) is lower than 't' (116).
	 */
	public static int jrihswha_tod_zfoeqSsvndbprCztuk1 = 2131362332;
	public static int jrihswha_tod_zfoeqSsvndbprCztuk2 = 2131362333;
	public static int jrihswha_tod_zfoeqSsvndbprCztuk3 = 2131362334;
	public static int jrihswha_tod_zfoeqSsvndbprCztuk4 = 2131362335;
	public static int jrihswha_tod_zfoeqSsvndbprCztuk5 = 2131362336;
	public static int jrihswha_tod_zfoeqSsvndbprEidytcjrEbn = 2131362337;
	public static int jrihswha_tod_zfoeqSsvndbprEycOwCppas = 2131362338;
	public static int jrihswha_tod_zfoeqSsvndbprEycOwSvexs = 2131362339;
	public static int jrihswha_tod_zfoeqSsvndbprEycOwWfezcec = 2131362340;
	public static int jrihswha_tod_zfoeqSsvndbprFteayEorgqsbf = 2131362341;
	public static int jrihswha_tod_zfoeqSsvndbprFtqzkEorgqsbf = 2131362342;
	public static int jrihswha_tod_zfoeqSsvndbprFtqzkSvexs = 2131362343;
	public static int jrihswha_tod_zfoeqSsvndbprFztykbEktfmrtm = 2131362344;
	public static int jrihswha_tod_zfoeqSsvndbprRpraCstyt = 2131362345;
	public static int jrihswha_tod_zfoeqSsvndbprSezykCppas = 2131362346;
	public static int jrihswha_tod_zfoeqSsvndbprSezykOwCnqvn = 2131362347;
	public static int jrihswha_tod_zfoeqSsvndbprSezykOwWdfuxvb = 2131362348;
	public static int jrihswha_tod_zfoeqSsvndbprSpbvexEktfmrtm = 2131362349;
	public static int jrihswha_tod_zfoeqSsvndbprSpbvexSrgwo = 2131362350;
	public static int jrihswha_tod_zfoeqSsvndbprStwayEorgqsbf = 2131362351;
	public static int jrihswha_tod_zfoeqSsvndbprTshyuEorgqsbf = 2131362352;
	public static int jrihswha_tod_zfoeqSsvndbprTshyuSvexsc = 2131362353;
	public static int jrihswha_tod_zvjrephyaTmytnSdakceth = 2131362354;
	public static int jrihswha_tseRlrxPudboSuiueRpzkMiir = 2131362355;
	public static int jrihswha_ud_sncAlgdakcjkPapdd = 2131362356;
	/**
	 * The fourteen jrihswha_wctracy_ fields run from 2131362357 to 2131362370. The suffixes
	 * starting with a capital come first, and cgt… and yhh… close the group.
	 */
	public static int jrihswha_wctracy_CdixcewxnTtbr = 2131362357;
	public static int jrihswha_wctracy_Cwoxpf = 2131362358;
	public static int jrihswha_wctracy_EcrOoWwskjfs = 2131362359;
	public static int jrihswha_wctracy_EmsbljafEio = 2131362360;
	public static int jrihswha_wctracy_EmsbljafSolqa = 2131362361;
	public static int jrihswha_wctracy_Rtgd = 2131362362;
	public static int jrihswha_wctracy_RtgdTjkl = 2131362363;
	public static int jrihswha_wctracy_SiobcOnWomvnbk = 2131362364;
	public static int jrihswha_wctracy_StfsntEod = 2131362365;
	public static int jrihswha_wctracy_StfsntSuame = 2131362366;
	public static int jrihswha_wctracy_Ue = 2131362367;
	public static int jrihswha_wctracy_cgtPafxbrzAks = 2131362368;
	public static int jrihswha_wctracy_cgtVxmcneLpulcIesd = 2131362369;
	public static int jrihswha_wctracy_yhhVxmcneLpulc = 2131362370;
	public static int jumpToEnd = 2131362371;
	public static int jumpToStart = 2131362372;
	/**
	 * The ten jupfo_ fields occupy 2131362373 to 2131362382. "qzpgmprz" precedes "qzpgmprzBui",
	 * which precedes "qzpgmprz_frl", because 'B' (66) is lower than '_' (95).
	 */
	public static int jupfo_dwotzys = 2131362373;
	public static int jupfo_eiue = 2131362374;
	public static int jupfo_eiz = 2131362375;
	public static int jupfo_mmweg = 2131362376;
	public static int jupfo_qzpgmprz = 2131362377;
	public static int jupfo_qzpgmprzBui = 2131362378;
	public static int jupfo_qzpgmprz_frl = 2131362379;
	public static int jupfo_uqne = 2131362380;
	public static int jupfo_uqulz_khp = 2131362381;
	public static int jupfo_uwuag_spdy = 2131362382;
	/**
	 * key_0 to key_9 are consecutive from 2131362383, and with single digits text order equals
	 * numeric order, so key_N = key_0 + N; key_7 = 2131362390. The accessibility_custom_action_
	 * names do not follow this rule.
	 */
	public static int key_0 = 2131362383;
	public static int key_1 = 2131362384;
	public static int key_2 = 2131362385;
	public static int key_3 = 2131362386;
	public static int key_4 = 2131362387;
	public static int key_5 = 2131362388;
	public static int key_6 = 2131362389;
	public static int key_7 = 2131362390;
	public static int key_8 = 2131362391;
	public static int key_9 = 2131362392;
	/**
	 * key_back and key_next follow key_9 at key_0 + 10 = 2131362393 and key_0 + 11 = 2131362394.
	 */
	public static int key_back = 2131362393;
	public static int key_next = 2131362394;
	public static int kghSocuqogn_oyfairhgLjzwvt = 2131362395;
	/**
	 * The six khicbrbt_ fields hold 2131362396 to 2131362401, with "boy" before "lvj" before
	 * "tse".
	 */
	public static int khicbrbt_boyOr = 2131362396;
	public static int khicbrbt_boyTljnTgh = 2131362397;
	public static int khicbrbt_boyTljnWuxgduf = 2131362398;
	public static int khicbrbt_lvjMhzh = 2131362399;
	public static int khicbrbt_tseIuwi = 2131362400;
	public static int khicbrbt_tseTpg = 2131362401;
	public static int labeled = 2131362402;
	public static int layout = 2131362403;
	public static int left = 2131362404;
	public static int leftToRight = 2131362405;
	public static int legacy = 2131362406;
	public static int light = 2131362407;
	/**
	 * line1 and line3 hold consecutive values, 2131362408 and 2131362409, and no field is named
	 * line2, so the digit in these names is not an offset either.
	 */
	public static int line1 = 2131362408;
	public static int line3 = 2131362409;
	public static int linear = 2131362410;
	public static int list = 2131362411;
	public static int listMode = 2131362412;
	public static int listProgressLayout = 2131362413;
	public static int list_fragment = 2131362414;
	public static int list_item = 2131362415;
	public static int loading_bar = 2131362416;
	public static int m3_side_sheet = 2131362417;
	public static int main_layDetails = 2131362418;
	public static int marquee = 2131362419;
	public static int masked = 2131362420;
	public static int match_parent = 2131362421;
	/**
	 * The twenty material_ fields run from 2131362422 to 2131362441. The clock names come first,
	 * then hour, label, minute and the timepicker names, and value_index comes last.
	 */
	public static int material_clock_display = 2131362422;
	public static int material_clock_display_and_toggle = 2131362423;
	public static int material_clock_face = 2131362424;
	public static int material_clock_hand = 2131362425;
	public static int material_clock_level = 2131362426;
	public static int material_clock_period_am_button = 2131362427;
	public static int material_clock_period_pm_button = 2131362428;
	public static int material_clock_period_toggle = 2131362429;
	public static int material_hour_text_input = 2131362430;
	public static int material_hour_tv = 2131362431;
	public static int material_label = 2131362432;
	public static int material_minute_text_input = 2131362433;
	public static int material_minute_tv = 2131362434;
	public static int material_textinput_timepicker = 2131362435;
	public static int material_timepicker_cancel_button = 2131362436;
	public static int material_timepicker_container = 2131362437;
	public static int material_timepicker_mode_button = 2131362438;
	public static int material_timepicker_ok_button = 2131362439;
	public static int material_timepicker_view = 2131362440;
	public static int material_value_index = 2131362441;
	public static int matrix = 2131362442;
	public static int message = 2131362443;
	public static int middle = 2131362444;
	public static int mini = 2131362445;
	/**
	 * The six month_ fields take 2131362446 to 2131362451; "navigation_fragment_toggle" precedes
	 * "navigation_next" because 'f' (102) is lower than 'n' (110).
	 */
	public static int month_grid = 2131362446;
	public static int month_navigation_bar = 2131362447;
	public static int month_navigation_fragment_toggle = 2131362448;
	public static int month_navigation_next = 2131362449;
	public static int month_navigation_previous = 2131362450;
	public static int month_title = 2131362451;
	public static int moreInfo = 2131362452;
	public static int motion_base = 2131362453;
	/**
	 * The sixteen ms_ fields span 2131362454 to 2131362469. ms_bottomNavigation and
	 * ms_iconContainer come first because 'b' and 'i' are lower than 's'.
	 */
	public static int ms_bottomNavigation = 2131362454;
	public static int ms_iconContainer = 2131362455;
	public static int ms_stepCompleteButton = 2131362456;
	public static int ms_stepDivider = 2131362457;
	public static int ms_stepDoneIndicator = 2131362458;
	public static int ms_stepDottedProgressBar = 2131362459;
	public static int ms_stepIconBackground = 2131362460;
	public static int ms_stepNextButton = 2131362461;
	public static int ms_stepNumber = 2131362462;
	public static int ms_stepPager = 2131362463;
	public static int ms_stepPrevButton = 2131362464;
	public static int ms_stepProgressBar = 2131362465;
	public static int ms_stepTabsContainer = 2131362466;
	public static int ms_stepTabsInnerContainer = 2131362467;
	public static int ms_stepTabsScrollView = 2131362468;
	public static int ms_stepTitle = 2131362469;
	/**
	 * The 23 mtrl_ fields occupy 2131362470 to 2131362492, one value per name.
	 */
	public static int mtrl_anchor_parent = 2131362470;
	public static int mtrl_calendar_day_selector_frame = 2131362471;
	public static int mtrl_calendar_days_of_week = 2131362472;
	public static int mtrl_calendar_frame = 2131362473;
	public static int mtrl_calendar_main_pane = 2131362474;
	public static int mtrl_calendar_months = 2131362475;
	public static int mtrl_calendar_selection_frame = 2131362476;
	public static int mtrl_calendar_text_input_frame = 2131362477;
	public static int mtrl_calendar_year_selector_frame = 2131362478;
	public static int mtrl_card_checked_layer_id = 2131362479;
	public static int mtrl_child_content_container = 2131362480;
	public static int mtrl_internal_children_alpha_tag = 2131362481;
	public static int mtrl_motion_snapshot_view = 2131362482;
	public static int mtrl_picker_fullscreen = 2131362483;
	public static int mtrl_picker_header = 2131362484;
	public static int mtrl_picker_header_selection_text = 2131362485;
	public static int mtrl_picker_header_title_and_selection = 2131362486;
	public static int mtrl_picker_header_toggle = 2131362487;
	public static int mtrl_picker_text_input_date = 2131362488;
	public static int mtrl_picker_text_input_range_end = 2131362489;
	public static int mtrl_picker_text_input_range_start = 2131362490;
	public static int mtrl_picker_title_text = 2131362491;
	public static int mtrl_view_tag_bottom_padding = 2131362492;
	public static int multiply = 2131362493;
	/**
	 * The seven navigation_ fields run from 2131362494 to 2131362500, ending with
	 * navigation_header_container.
	 */
	public static int navigation_bar_item_active_indicator_view = 2131362494;
	public static int navigation_bar_item_icon_container = 2131362495;
	public static int navigation_bar_item_icon_view = 2131362496;
	public static int navigation_bar_item_labels_group = 2131362497;
	public static int navigation_bar_item_large_label_view = 2131362498;
	public static int navigation_bar_item_small_label_view = 2131362499;
	public static int navigation_header_container = 2131362500;
	/**
	 * The 67 nbgyydu fields span 2131362501 to 2131362567. The camel-case groups C, P and S come
	 * first, and the nbgyydu_ names follow from 2131362523.
	 */
	public static int nbgyyduCpmkwdavx_ad_zqpbp = 2131362501;
	public static int nbgyyduCpmkwdavx_cwcdx = 2131362502;
	public static int nbgyyduCpmkwdavx_cwcdxLizope = 2131362503;
	public static int nbgyyduCpmkwdavx_gmhDjum = 2131362504;
	public static int nbgyyduCpmkwdavx_jpwccLiceg = 2131362505;
	public static int nbgyyduCpmkwdavx_jpwccVimuz = 2131362506;
	public static int nbgyyduCpmkwdavx_jtwqquLbbzw = 2131362507;
	public static int nbgyyduCpmkwdavx_jtwqquVblpp = 2131362508;
	public static int nbgyyduCpmkwdavx_oibAmePiooz = 2131362509;
	public static int nbgyyduCpmkwdavx_oibDnmmuePsnaf = 2131362510;
	public static int nbgyyduCpmkwdavx_oibGnuPiooz = 2131362511;
	public static int nbgyyduCpmkwdavx_opfPaposend = 2131362512;
	public static int nbgyyduCpmkwdavx_opfPqpbp = 2131362513;
	public static int nbgyyduPsobcdzj_cnnWyalwvtCzlwcykrs = 2131362514;
	public static int nbgyyduPsobcdzj_sgcDyfotpayAaz = 2131362515;
	public static int nbgyyduSuabpByvub_aoiNffuEspqjzmv = 2131362516;
	public static int nbgyyduSuabpByvub_cshcEffrxtrl = 2131362517;
	public static int nbgyyduSuabpByvub_ildCpcotyzvu = 2131362518;
	public static int nbgyyduSuabpByvub_qobCpcotyzvu = 2131362519;
	public static int nbgyyduSuabpByvub_xaqInihe = 2131362520;
	public static int nbgyyduSuabp_jklcCdixcewxn = 2131362521;
	public static int nbgyyduSuabp_pdaIzpuo = 2131362522;
	public static int nbgyydu_cuoenuj = 2131362523;
	public static int nbgyydu_cuoenuj_cnncec = 2131362524;
	public static int nbgyydu_doieqvcPratz = 2131362525;
	public static int nbgyydu_matImmfldniwywCwotvtmli = 2131362526;
	public static int nbgyydu_matMzpe = 2131362527;
	public static int nbgyydu_matTdekm = 2131362528;
	/**
	 * nbgyydu_matTdekm_1 sits directly after nbgyydu_matTdekm, at 2131362529 against 2131362528,
	 * because a name sorts right after any shorter name that is its prefix.
	 */
	public static int nbgyydu_matTdekm_1 = 2131362529;
	public static int nbgyydu_matTnwCiegpwxns = 2131362530;
	public static int nbgyydu_meqpk_znvz_bkvf = 2131362531;
	public static int nbgyydu_meqpk_znvz_dyyvxMeifBae = 2131362532;
	public static int nbgyydu_meqpk_znvz_golpve_gtml = 2131362533;
	public static int nbgyydu_meqpk_znvz_hhcTqne = 2131362534;
	public static int nbgyydu_meqpk_znvz_hsvf_qrjrqljm = 2131362535;
	public static int nbgyydu_meqpk_znvz_qyvqtftzoIjfh = 2131362536;
	public static int nbgyydu_meqpk_znvz_qywuijnzc = 2131362537;
	public static int nbgyydu_meqpk_znvz_wmxo = 2131362538;
	public static int nbgyydu_meqpk_znvz_wxcfvtioj_wiixetgc = 2131362539;
	public static int nbgyydu_qrjrqljm = 2131362540;
	public static int nbgyydu_qrjrqljmLnncec = 2131362541;
	public static int nbgyydu_qrjrqljm_gdd = 2131362542;
	public static int nbgyydu_qrjrqljm_gdhku_bjmz = 2131362543;
	public static int nbgyydu_qrjrqljm_oibGdjlfs = 2131362544;
	public static int nbgyydu_qrjrqljm_oibRnnqodzc = 2131362545;
	public static int nbgyydu_qrjrqljm_oibRnnqodzcIjfh = 2131362546;
	public static int nbgyydu_qrjrqljm_oibScbzu = 2131362547;
	public static int nbgyydu_qrjrqljm_oibSlimeugp = 2131362548;
	public static int nbgyydu_qrjrqljm_oibSlimeugpIjfh = 2131362549;
	public static int nbgyydu_qrjrqljm_pjfbnob_wjcjvln = 2131362550;
	public static int nbgyydu_qrjrqljm_qpm = 2131362551;
	public static int nbgyydu_qrjrqljm_rbddhAjpuo = 2131362552;
	public static int nbgyydu_qrjrqljm_rbddhIkpn = 2131362553;
	public static int nbgyydu_qrjrqljm_rbddhMwseBem = 2131362554;
	public static int nbgyydu_qrjrqljm_rbddhTqulz = 2131362555;
	/**
	 * In the visw_ufu names each shorter name comes just before its longer extension, for example
	 * ufuCtnkl at 2131362557 and ufuCtnklVucht at 2131362558.
	 */
	public static int nbgyydu_qrjrqljm_visw_oine = 2131362556;
	public static int nbgyydu_qrjrqljm_visw_ufuCtnkl = 2131362557;
	public static int nbgyydu_qrjrqljm_visw_ufuCtnklVucht = 2131362558;
	public static int nbgyydu_qrjrqljm_visw_ufuDved = 2131362559;
	public static int nbgyydu_qrjrqljm_visw_ufuDvedVrflr = 2131362560;
	public static int nbgyydu_qrjrqljm_visw_ufuDvjVhcov = 2131362561;
	public static int nbgyydu_qrjrqljm_visw_ufuSzchl = 2131362562;
	public static int nbgyydu_qrjrqljm_visw_ufuSzchlVucht = 2131362563;
	public static int nbgyydu_qrjrqljm_visw_ufuTdxd = 2131362564;
	public static int nbgyydu_qrjrqljm_visw_ufuTdxdVrflr = 2131362565;
	public static int nbgyydu_qrjrqljm_ypmEvqbz = 2131362566;
	public static int nbgyydu_uxoImmfldniwyw = 2131362567;
	/**
	 * never is 2131362568 and none is 2131362570, so 2131362569 is held by no field here.
	 */
	public static int never = 2131362568;
	public static int none = 2131362570;
	public static int normal = 2131362571;
	/**
	 * notificationErrorId sorts before notification_background because 'E' (69) is lower than '_'
	 * (95). It takes 2131362572.
	 */
	public static int notificationErrorId = 2131362572;
	public static int notification_background = 2131362573;
	public static int notification_main_column = 2131362574;
	public static int notification_main_column_container = 2131362575;
	/**
	 * The twelve nrxroa6_ fields span 2131362576 to 2131362587, four "mat" names then eight "uxo"
	 * names.
	 */
	public static int nrxroa6_matCxjcy = 2131362576;
	public static int nrxroa6_matEwliwzft = 2131362577;
	public static int nrxroa6_matSdyzy = 2131362578;
	public static int nrxroa6_matThtv = 2131362579;
	public static int nrxroa6_uxoCxjcy = 2131362580;
	public static int nrxroa6_uxoCxjcyVnaio = 2131362581;
	public static int nrxroa6_uxoEwliwzft = 2131362582;
	public static int nrxroa6_uxoEwliwzftVkuvm = 2131362583;
	public static int nrxroa6_uxoSdyzy = 2131362584;
	public static int nrxroa6_uxoSdyzyVnaio = 2131362585;
	public static int nrxroa6_uxoThtv = 2131362586;
	public static int nrxroa6_uxoThtvVryjs = 2131362587;
	/**
	 * The eleven nvoobm_ fields take 2131362588 to 2131362598. "lvrvehve_Srtyljs" comes just
	 * before its extension "_wagfd".
	 */
	public static int nvoobm_bjmz_bbjnfz = 2131362588;
	public static int nvoobm_bjmz_bsrmjvr = 2131362589;
	public static int nvoobm_eprfzta_npct_vrtb = 2131362590;
	public static int nvoobm_lvrvehve_Srtyljs = 2131362591;
	public static int nvoobm_lvrvehve_Srtyljs_wagfd = 2131362592;
	public static int nvoobm_qotzyrpksPedubnta_SzpjBrl = 2131362593;
	public static int nvoobm_qotzyrpksPedubnta_vvwtl = 2131362594;
	public static int nvoobm_tfnbeg_SyvxBob = 2131362595;
	public static int nvoobm_tfnbeg_SyvxBob_wimuz = 2131362596;
	public static int nvoobm_tfvzw_szmk = 2131362597;
	public static int nvoobm_updz = 2131362598;
	public static int off = 2131362599;
	public static int on = 2131362600;
	/**
	 * The fourteen open_search_ fields hold 2131362601 to 2131362614. The single bar name comes
	 * before the thirteen view names.
	 */
	public static int open_search_bar_text_view = 2131362601;
	public static int open_search_view_background = 2131362602;
	public static int open_search_view_clear_button = 2131362603;
	public static int open_search_view_content_container = 2131362604;
	public static int open_search_view_divider = 2131362605;
	public static int open_search_view_dummy_toolbar = 2131362606;
	public static int open_search_view_edit_text = 2131362607;
	public static int open_search_view_header_container = 2131362608;
	public static int open_search_view_root = 2131362609;
	public static int open_search_view_scrim = 2131362610;
	public static int open_search_view_search_prefix = 2131362611;
	public static int open_search_view_status_bar_spacer = 2131362612;
	public static int open_search_view_toolbar = 2131362613;
	public static int open_search_view_toolbar_container = 2131362614;
	public static int outline = 2131362615;
	public static int outward = 2131362616;
	public static int packed = 2131362617;
	public static int parallax = 2131362618;
	/**
	 * parent, parentPanel, parentRelative and parent_matrix take 2131362619 to 2131362622. The
	 * capitals 'P' and 'R' sort before '_'.
	 */
	public static int parent = 2131362619;
	public static int parentPanel = 2131362620;
	public static int parentRelative = 2131362621;
	public static int parent_matrix = 2131362622;
	public static int password_toggle = 2131362623;
	public static int path = 2131362624;
	public static int pathRelative = 2131362625;
	/**
	 * percent takes 2131362627, skipping 2131362626 after pathRelative.
	 */
	public static int percent = 2131362627;
	public static int pin = 2131362628;
	/**
	 * pollIndicator, the five pollSummary_ fields and the four poll_ fields run from 2131362629 to
	 * 2131362638, capitals first and underscore names last.
	 */
	public static int pollIndicator = 2131362629;
	public static int pollSummary_btnSend = 2131362630;
	public static int pollSummary_layAnswers = 2131362631;
	public static int pollSummary_layMain = 2131362632;
	public static int pollSummary_txtAnswer = 2131362633;
	public static int pollSummary_txtQuestion = 2131362634;
	public static int poll_edtSuggestion = 2131362635;
	public static int poll_groupAnswers = 2131362636;
	public static int poll_layAnswers = 2131362637;
	public static int poll_txtQuestion = 2131362638;
	/**
	 * position takes 2131362640, so 2131362639 is held by no field here.
	 */
	public static int position = 2131362640;
	public static int postLayout = 2131362641;
	public static int prefCalendarDialog_ctrlCalendar = 2131362642;
	public static int preference_error = 2131362643;
	public static int preference_layInnerLayout = 2131362644;
	public static int preference_layOuterContainer = 2131362645;
	public static int preference_txtTag = 2131362646;
	public static int preference_widget_bottom = 2131362647;
	public static int preference_widget_frame2 = 2131362648;
	public static int pressed = 2131362649;
	public static int prfEditText_Picker = 2131362650;
	public static int prfEditText_txt = 2131362651;
	public static int prfNumberPicker_pckNumber = 2131362652;
	public static int prfNumberPicker_pckNumberDecimal = 2131362653;
	public static int prfNumberPicker_txtDecimal = 2131362654;
	public static int prfNumberPicker_txtSelectionName = 2131362655;
	/**
	 * The fourteen prfSunriseSunset_ fields hold 2131362656 to 2131362669 with no gap.
	 */
	public static int prfSunriseSunset_btnAddSubtract = 2131362656;
	public static int prfSunriseSunset_edtLatitute = 2131362657;
	public static int prfSunriseSunset_edtLongitude = 2131362658;
	public static int prfSunriseSunset_layChangeTime = 2131362659;
	public static int prfSunriseSunset_layGps = 2131362660;
	public static int prfSunriseSunset_pickerHours = 2131362661;
	public static int prfSunriseSunset_pickerMinutes = 2131362662;
	public static int prfSunriseSunset_prfGetLocation = 2131362663;
	public static int prfSunriseSunset_prfLocationName = 2131362664;
	public static int prfSunriseSunset_radDawn = 2131362665;
	public static int prfSunriseSunset_radDusk = 2131362666;
	public static int prfSunriseSunset_radSunrise = 2131362667;
	public static int prfSunriseSunset_radSunset = 2131362668;
	public static int prfSunriseSunset_txtNoGpsPermissionInfo = 2131362669;
	/**
	 * progresBar comes before progress because at the eighth character 'B' (66) is lower than 's'
	 * (115). It takes 2131362670.
	 */
	public static int progresBar = 2131362670;
	public static int progress = 2131362671;
	/**
	 * progressBar, progressBarLay, progressBarText and the progressTextView_ names precede
	 * progress_bar because capitals sort before '_'.
	 */
	public static int progressBar = 2131362672;
	public static int progressBarLay = 2131362673;
	public static int progressBarText = 2131362674;
	public static int progressTextView_bar = 2131362675;
	public static int progressTextView_txt = 2131362676;
	public static int progress_bar = 2131362677;
	public static int progress_circular = 2131362678;
	public static int progress_horizontal = 2131362679;
	public static int promoApps_lstApps = 2131362680;
	public static int promo_control_layout = 2131362681;
	public static int promo_image_layout = 2131362682;
	public static int promo_txtSeparator = 2131362683;
	/**
	 * The five r6l_ fields come before radio because '6' (54) is lower than 'a' (97). They take
	 * 2131362684 to 2131362688.
	 */
	public static int r6l_cnubjnbdRldceqtf_ysnEnvmklNikvuwmjuqpnn = 2131362684;
	public static int r6l_cnubjnbdRldceqtf_ysnInzizjkAcngacIonp = 2131362685;
	public static int r6l_gxsspuo_oyfairhgljs = 2131362686;
	public static int r6l_vjz_xomvnbkvlgicxb = 2131362687;
	public static int r6l_wjjvMeif_kfhrgt = 2131362688;
	/**
	 * radio is 2131362689 and rect is 2131362691, leaving 2131362690 held by no field here.
	 */
	public static int radio = 2131362689;
	public static int rect = 2131362691;
	public static int rectangles = 2131362692;
	public static int report_drawn = 2131362693;
	public static int reverseSawtooth = 2131362694;
	public static int right = 2131362695;
	public static int rightToLeft = 2131362696;
	public static int right_icon = 2131362697;
	public static int right_side = 2131362698;
	/**
	 * The five ringtone_ fields, 2131362699 to 2131362703, precede the nine ringtones_ fields,
	 * 2131362704 to 2131362712, because '_' (95) is lower than 's' (115).
	 */
	public static int ringtone_album = 2131362699;
	public static int ringtone_artist = 2131362700;
	public static int ringtone_duration = 2131362701;
	public static int ringtone_sdcard = 2131362702;
	public static int ringtone_title = 2131362703;
	public static int ringtones_barLoading = 2131362704;
	public static int ringtones_btnCancelCloseSearch = 2131362705;
	public static int ringtones_btnLoad = 2131362706;
	public static int ringtones_btnSearch = 2131362707;
	public static int ringtones_btnSort = 2131362708;
	public static int ringtones_btnStorage = 2131362709;
	public static int ringtones_layButtonsContainer = 2131362710;
	public static int ringtones_laySearchContainer = 2131362711;
	public static int ringtones_list = 2131362712;
	/**
	 * robotoLight and robotoRegular sort before the three roboto_ names because 'L' and 'R' are
	 * lower than '_'. All five take 2131362713 to 2131362717.
	 */
	public static int robotoLight = 2131362713;
	public static int robotoRegular = 2131362714;
	public static int roboto_light = 2131362715;
	public static int roboto_medium = 2131362716;
	public static int roboto_regular = 2131362717;
	/**
	 * rodidA6W sorts before rodidAqx because '6' (54) is lower than 'q' (113). Its four fields
	 * take 2131362718 to 2131362721.
	 */
	public static int rodidA6W_boyEevltvhsc = 2131362718;
	public static int rodidA6W_tseAifok = 2131362719;
	public static int rodidA6W_tseTpkfv1 = 2131362720;
	public static int rodidA6W_tseTpkfv2 = 2131362721;
	/**
	 * The fifteen rodidAqx_ fields span 2131362722 to 2131362736, capital-led suffixes first.
	 */
	public static int rodidAqx_BzpozLctrcgo = 2131362722;
	public static int rodidAqx_Cjyshtn = 2131362723;
	public static int rodidAqx_Dzgdsfjve = 2131362724;
	public static int rodidAqx_Epwz = 2131362725;
	public static int rodidAqx_FdcdirmvAcovhuqds = 2131362726;
	public static int rodidAqx_FdcdirmvAcovhuqdsPchcrwpPdzslz = 2131362727;
	public static int rodidAqx_FjwkvnUj = 2131362728;
	public static int rodidAqx_PmtuhtsPbawmh = 2131362729;
	public static int rodidAqx_TzclzOzUft = 2131362730;
	public static int rodidAqx_Vzcrpfh = 2131362731;
	public static int rodidAqx_ailkfkctfIbpx = 2131362732;
	public static int rodidAqx_ddghkvlFvgsljtm = 2131362733;
	public static int rodidAqx_lvjMhzh = 2131362734;
	public static int rodidAqx_szazyrnfeAbkuzbjcn = 2131362735;
	public static int rodidAqx_szazyrnfeLwmnoafs = 2131362736;
	public static int roundRect = 2131362737;
	public static int rounded = 2131362738;
	/**
	 * rowImageList_, rowLanguageSelector_ and rowPromo_ run from 2131362739 to 2131362756, with
	 * the thirteen rowPromo_ fields at 2131362744 to 2131362756.
	 */
	public static int rowImageList_imgExerciseImage = 2131362739;
	public static int rowImageList_txtName = 2131362740;
	public static int rowLanguageSelector_chkLanguage = 2131362741;
	public static int rowLanguageSelector_imgFlag = 2131362742;
	public static int rowLanguageSelector_txtLanguageState = 2131362743;
	public static int rowPromo_imgDownloadFromGp = 2131362744;
	public static int rowPromo_imgIcon = 2131362745;
	/**
	 * imgRating1 to imgRating5 hold 2131362746 to 2131362750, so rowPromo_imgRatingN = 2131362745
	 * + N; imgRating3 is 2131362748.
	 */
	public static int rowPromo_imgRating1 = 2131362746;
	public static int rowPromo_imgRating2 = 2131362747;
	public static int rowPromo_imgRating3 = 2131362748;
	public static int rowPromo_imgRating4 = 2131362749;
	public static int rowPromo_imgRating5 = 2131362750;
	public static int rowPromo_layMain = 2131362751;
	public static int rowPromo_txtAppDescription = 2131362752;
	public static int rowPromo_txtAppName = 2131362753;
	public static int rowPromo_txtDownloads = 2131362754;
	public static int rowPromo_txtRating = 2131362755;
	public static int rowPromo_viewDivider = 2131362756;
	/**
	 * row_index_key follows every rowPromo_ name because '_' (95) is higher than 'P' (80). It
	 * takes 2131362757.
	 */
	public static int row_index_key = 2131362757;
	public static int rqs_pjc = 2131362758;
	public static int save_non_transition_alpha = 2131362759;
	public static int save_overlay_view = 2131362760;
	public static int sawtooth = 2131362761;
	public static int scale = 2131362762;
	public static int screen = 2131362763;
	public static int screen_main = 2131362764;
	public static int screen_wait = 2131362765;
	/**
	 * scrollIndicatorDown takes 2131362767, skipping 2131362766 after screen_wait.
	 */
	public static int scrollIndicatorDown = 2131362767;
	public static int scrollIndicatorUp = 2131362768;
	public static int scrollView = 2131362769;
	public static int scrollable = 2131362770;
	/**
	 * The ten search_ fields occupy 2131362771 to 2131362780 in alphabetical order of their
	 * suffixes.
	 */
	public static int search_badge = 2131362771;
	public static int search_bar = 2131362772;
	public static int search_button = 2131362773;
	public static int search_close_btn = 2131362774;
	public static int search_edit_frame = 2131362775;
	public static int search_go_btn = 2131362776;
	public static int search_mag_icon = 2131362777;
	public static int search_plate = 2131362778;
	public static int search_src_text = 2131362779;
	public static int search_voice_btn = 2131362780;
	public static int select_dialog_listview = 2131362781;
	public static int selected = 2131362782;
	public static int selection_type = 2131362783;
	public static int settings_tts_layTtsEngineSettings = 2131362784;
	public static int sgcFylva = 2131362785;
	public static int shortcut = 2131362786;
	public static int showCustom = 2131362787;
	public static int showHome = 2131362788;
	public static int showTitle = 2131362789;
	public static int sin = 2131362790;
	/**
	 * slide takes 2131362792, leaving 2131362791 after sin held by no field here.
	 */
	public static int slide = 2131362792;
	public static int snackbar_action = 2131362793;
	public static int snackbar_text = 2131362794;
	/**
	 * The ten soundSelector_ fields run from 2131362797 to 2131362806. They start two values above
	 * snackbar_text at 2131362794, so 2131362795 and 2131362796 are skipped.
	 */
	public static int soundSelector_btnPlay = 2131362797;
	public static int soundSelector_dividerPlay = 2131362798;
	public static int soundSelector_dividerSelectSound = 2131362799;
	public static int soundSelector_dividerTitle = 2131362800;
	public static int soundSelector_laySelectors = 2131362801;
	public static int soundSelector_prfSelectSound = 2131362802;
	public static int soundSelector_radCustom = 2131362803;
	public static int soundSelector_radStandard = 2131362804;
	public static int soundSelector_txtPro = 2131362805;
	public static int soundSelector_txtTile = 2131362806;
	public static int spacer = 2131362807;
	public static int special_effects_controller_view_tag = 2131362808;
	public static int spline = 2131362809;
	public static int split_action_bar = 2131362810;
	public static int spread = 2131362811;
	public static int spread_inside = 2131362812;
	public static int square = 2131362813;
	public static int src_atop = 2131362814;
	public static int src_in = 2131362815;
	public static int src_over = 2131362816;
	public static int srtdcSfbuiirr_glftgscbLizope = 2131362817;
	/**
	 * The fourteen st_filePicker_ fields span 2131362818 to 2131362831. The nine item_ names sit
	 * between back and list.
	 */
	public static int st_filePicker_back = 2131362818;
	public static int st_filePicker_item_check = 2131362819;
	public static int st_filePicker_item_date = 2131362820;
	public static int st_filePicker_item_extension = 2131362821;
	public static int st_filePicker_item_icon = 2131362822;
	public static int st_filePicker_item_icon_item = 2131362823;
	public static int st_filePicker_item_icon_lay = 2131362824;
	public static int st_filePicker_item_name = 2131362825;
	public static int st_filePicker_item_size = 2131362826;
	public static int st_filePicker_list = 2131362827;
	public static int st_filePicker_longPressInfo = 2131362828;
	public static int st_filePicker_path = 2131362829;
	public static int st_filePicker_select_all_checkbox = 2131362830;
	public static int st_filePicker_select_all_layout = 2131362831;
	public static int standard = 2131362832;
	public static int start = 2131362833;
	public static int startHorizontal = 2131362834;
	public static int startToEnd = 2131362835;
	public static int startVertical = 2131362836;
	public static int state_btnCancel = 2131362837;
	public static int state_button = 2131362838;
	public static int staticLayout = 2131362839;
	public static int staticPostLayout = 2131362840;
	public static int stop = 2131362841;
	public static int stretch = 2131362842;
	public static int submenuarrow = 2131362843;
	public static int submit_area = 2131362844;
	public static int swiperefresh = 2131362845;
	public static int tabMode = 2131362846;
	public static int tabs = 2131362847;
	/**
	 * The thirteen tag_ fields hold 2131362848 to 2131362860 without a gap.
	 */
	public static int tag_accessibility_actions = 2131362848;
	public static int tag_accessibility_clickable_spans = 2131362849;
	public static int tag_accessibility_heading = 2131362850;
	public static int tag_accessibility_pane_title = 2131362851;
	public static int tag_on_apply_window_listener = 2131362852;
	public static int tag_on_receive_content_listener = 2131362853;
	public static int tag_on_receive_content_mime_types = 2131362854;
	public static int tag_screen_reader_focusable = 2131362855;
	public static int tag_state_description = 2131362856;
	public static int tag_transition_group = 2131362857;
	public static int tag_unhandled_key_event_manager = 2131362858;
	public static int tag_unhandled_key_listeners = 2131362859;
	public static int tag_window_insets_animation_callback = 2131362860;
	/**
	 * The seven task_ fields occupy 2131362861 to 2131362867: five btn names, then container, then
	 * pager.
	 */
	public static int task_btnNext = 2131362861;
	public static int task_btnPause = 2131362862;
	public static int task_btnPrevious = 2131362863;
	public static int task_btnStart = 2131362864;
	public static int task_btnStop = 2131362865;
	public static int task_container = 2131362866;
	public static int task_pager = 2131362867;
	public static int tbchowu_tcmzksmcvj = 2131362868;
	public static int text = 2131362869;
	public static int text2 = 2131362870;
	/**
	 * textSpacerNoButtons takes 2131362872, skipping 2131362871 after text2. text_input_end_icon
	 * then skips 2131362874 and 2131362875.
	 */
	public static int textSpacerNoButtons = 2131362872;
	public static int textSpacerNoTitle = 2131362873;
	public static int text_input_end_icon = 2131362876;
	public static int text_input_error_icon = 2131362877;
	public static int text_input_start_icon = 2131362878;
	public static int textinput_counter = 2131362879;
	public static int textinput_error = 2131362880;
	public static int textinput_helper_text = 2131362881;
	public static int textinput_placeholder = 2131362882;
	public static int textinput_prefix_text = 2131362883;
	public static int textinput_suffix_text = 2131362884;
	public static int thumbnail = 2131362885;
	public static int thumbnail_progress = 2131362886;
	public static int time = 2131362887;
	public static int timePreference_pckTime = 2131362888;
	/**
	 * The five timepicker_ fields take 2131362889 to 2131362893, straight after
	 * timePreference_pckTime. "timeP" sorts before "timep" because 'P' (80) is lower than 'p'
	 * (112).
	 */
	public static int timepicker_btnAmPm = 2131362889;
	public static int timepicker_btnSetNow = 2131362890;
	public static int timepicker_keyboard = 2131362891;
	public static int timepicker_npHour = 2131362892;
	public static int timepicker_npMinutes = 2131362893;
	/**
	 * The timer_ lay and np groups both run Hours, Millis, Minutes, Seconds, four values apart:
	 * timer_npMinutes − timer_layMinutes = 2131362900 − 2131362896 = 4. The txt group also holds
	 * MaxAllowedValue and MinAllowedValue, so timer_txtMinutes is layMinutes + 10 = 2131362906,
	 * not + 8.
	 */
	public static int timer_layHours = 2131362894;
	public static int timer_layMillis = 2131362895;
	public static int timer_layMinutes = 2131362896;
	public static int timer_laySeconds = 2131362897;
	public static int timer_npHour = 2131362898;
	public static int timer_npMillis = 2131362899;
	public static int timer_npMinutes = 2131362900;
	public static int timer_npSeconds = 2131362901;
	public static int timer_txtHours = 2131362902;
	public static int timer_txtMaxAllowedValue = 2131362903;
	public static int timer_txtMillis = 2131362904;
	public static int timer_txtMinAllowedValue = 2131362905;
	public static int timer_txtMinutes = 2131362906;
	public static int timer_txtSeconds = 2131362907;
	public static int title = 2131362908;
	public static int titleDividerNoCustom = 2131362909;
	public static int title_template = 2131362910;
	public static int tk_zkdokiem_htxLftd = 2131362911;
	public static int tngr_ejmx = 2131362912;
	/**
	 * top takes 2131362914, so 2131362913 after tngr_ejmx is held by no field here.
	 */
	public static int top = 2131362914;
	public static int topPanel = 2131362915;
	public static int touch_outside = 2131362916;
	/**
	 * The five transition_ fields take 2131362919 to 2131362923. They start above touch_outside at
	 * 2131362916, skipping 2131362917 and 2131362918.
	 */
	public static int transition_current_scene = 2131362919;
	public static int transition_layout_save = 2131362920;
	public static int transition_position = 2131362921;
	public static int transition_scene_layoutid_cache = 2131362922;
	public static int transition_transform = 2131362923;
	public static int translateApp_btnMail = 2131362924;
	public static int translateApp_layMain = 2131362925;
	public static int translateApp_txtQuestion = 2131362926;
	public static int triangle = 2131362927;
	public static int triple_button_negative = 2131362928;
	public static int triple_button_positive = 2131362929;
	/**
	 * ttsMenu_AdvacedSettings at 2131362930 precedes the ten ttsSelection_ fields, 2131362931 to
	 * 2131362940. The two ttsSoundSelector_ fields follow at 2131362941 and 2131362942.
	 */
	public static int ttsMenu_AdvacedSettings = 2131362930;
	public static int ttsSelection_divider1 = 2131362931;
	public static int ttsSelection_divider2 = 2131362932;
	public static int ttsSelection_divider3 = 2131362933;
	public static int ttsSelection_dividerVoices = 2131362934;
	public static int ttsSelection_lstInstalledLanguages = 2131362935;
	public static int ttsSelection_lstTtsEngine = 2131362936;
	public static int ttsSelection_lstVoices = 2131362937;
	public static int ttsSelection_prfOpenDeviceTtsSettings = 2131362938;
	public static int ttsSelection_prfTtsLanguageData = 2131362939;
	public static int ttsSelection_sepTtsEngine = 2131362940;
	public static int ttsSoundSelector_divider = 2131362941;
	public static int ttsSoundSelector_edtTtsText = 2131362942;
	public static int uepkoa_tbyjfs = 2131362943;
	public static int unchecked = 2131362944;
	public static int uniform = 2131362945;
	public static int unis_cffu = 2131362946;
	public static int unlabeled = 2131362947;
	public static int unxaksji_sgtcli_zzpuo = 2131362948;
	public static int up = 2131362949;
	public static int urhqbrqbjoi = 2131362950;
	public static int urhqbrqbjoi_khpilg = 2131362951;
	public static int uriosutFsabxduk_cnnMkro = 2131362952;
	public static int useLogo = 2131362953;
	/**
	 * vSKqtzozyf sorts before vertical because 'S' (83) is lower than 'e' (101). It takes
	 * 2131362954.
	 */
	public static int vSKqtzozyf = 2131362954;
	public static int vertical = 2131362955;
	/**
	 * viewFollow_ names precede view_ names because 'F' (70) is lower than '_' (95). The four
	 * view_tree_ fields follow at 2131362959 to 2131362962.
	 */
	public static int viewFollow_txtLink = 2131362956;
	public static int viewFollow_txtSource = 2131362957;
	public static int view_offset_helper = 2131362958;
	public static int view_tree_lifecycle_owner = 2131362959;
	public static int view_tree_on_back_pressed_dispatcher_owner = 2131362960;
	public static int view_tree_saved_state_registry_owner = 2131362961;
	public static int view_tree_view_model_store_owner = 2131362962;
	public static int visible = 2131362963;
	public static int visible_removing_fragment_view_tag = 2131362964;
	/**
	 * The eleven vktfmrtmt fields span 2131362965 to 2131362975. Dzezpcm, Ldds and Omody are
	 * ordered by their capitals D, L and O.
	 */
	public static int vktfmrtmtDzezpcm_oibDnnw = 2131362965;
	public static int vktfmrtmtDzezpcm_ppfn = 2131362966;
	public static int vktfmrtmtDzezpcm_qtgmajxuijy = 2131362967;
	public static int vktfmrtmtDzezpcm_vboqn = 2131362968;
	public static int vktfmrtmtLdds_ccjg = 2131362969;
	/**
	 * yo1 to yo6 hold 2131362970 to 2131362975, so vktfmrtmtOmody_yoN = 2131362969 + N; yo4 is
	 * 2131362973.
	 */
	public static int vktfmrtmtOmody_yo1 = 2131362970;
	public static int vktfmrtmtOmody_yo2 = 2131362971;
	public static int vktfmrtmtOmody_yo3 = 2131362972;
	public static int vktfmrtmtOmody_yo4 = 2131362973;
	public static int vktfmrtmtOmody_yo5 = 2131362974;
	public static int vktfmrtmtOmody_yo6 = 2131362975;
	public static int vzehi_mqtt = 2131362976;
	public static int wide = 2131362977;
	public static int withText = 2131362978;
	public static int with_icon = 2131362979;
	public static int withinBounds = 2131362980;
	public static int wrap = 2131362981;
	public static int wrap_content = 2131362982;
	/**
	 * The three xhxrobLqtt_ fields, 2131362983 to 2131362985, come before the two xnaObmfz_
	 * fields, 2131362986 and 2131362987, because 'h' (104) is lower than 'n' (110).
	 */
	public static int xhxrobLqtt_ewaCffft = 2131362983;
	public static int xhxrobLqtt_ewaIhwb = 2131362984;
	public static int xhxrobLqtt_nzyuIesd = 2131362985;
	public static int xnaObmfz_ihrEevltvhs = 2131362986;
	public static int xnaObmfz_tseEevltvhsNx = 2131362987;
	/**
	 * zzpuo holds the main table's top value, 2131362988, which is 1196 above 2131361792. The next
	 * block up starts at 2131420928, 57940 higher, so no field in this file holds any value from
	 * 2131362989 to 2131420927.
	 */
	public static int zzpuo = 2131362988;

	/**
	 * Readable names the workout screens use (the block from 0x7f0ae800); no original id held
	 * them.
	 */
	public static int ICON_VIEW = 2131421184;
	/**
	 * LABEL_VIEW is ICON_VIEW + 1. This block has sixteen fields, 2131421184 to 2131421199, and is
	 * declared before the workout_ block at the end of the class even though its values are
	 * higher.
	 */
	public static int LABEL_VIEW = 2131421185;
	/**
	 * The four exercise_ fields follow at 2131421186 to 2131421189, continuing the block's count
	 * without a gap.
	 */
	public static int exercise_button = 2131421186;
	public static int exercise_card = 2131421187;
	public static int exercise_description = 2131421188;
	public static int exercise_image = 2131421189;
	/**
	 * The nine levelEditor fields take 2131421190 to 2131421198. As in the main table, the suffix
	 * ending 135 sorts before the one ending 5.
	 */
	public static int levelEditorCycleRestTime = 2131421190;
	public static int levelEditorExercise135 = 2131421191;
	public static int levelEditorExercise5 = 2131421192;
	public static int levelEditorExerciseTime = 2131421193;
	public static int levelEditorName = 2131421194;
	public static int levelEditorRestTime = 2131421195;
	public static int levelEditorSeriesRestTime = 2131421196;
	public static int levelEditorTimeToStart = 2131421197;
	public static int levelEditorWorkoutType = 2131421198;
	/**
	 * levelMenuCopy ends this block at 2131421199. The next block starts at 2131421440, 241 values
	 * higher, and no field here holds the values between them.
	 */
	public static int levelMenuCopy = 2131421199;
	// Readable ids the settings screens use that the table lacked.
	public static int PREF_ITEM_1 = 2131421440;
	/**
	 * PREF_ITEM_1 to PREF_ITEM_7 hold 2131421440 to 2131421446, so PREF_ITEM_N = 2131421439 + N;
	 * PREF_ITEM_4 is 2131421443.
	 */
	public static int PREF_ITEM_2 = 2131421441;
	public static int PREF_ITEM_3 = 2131421442;
	public static int PREF_ITEM_4 = 2131421443;
	public static int PREF_ITEM_5 = 2131421444;
	public static int PREF_ITEM_6 = 2131421445;
	public static int PREF_ITEM_7 = 2131421446;
	/**
	 * TOGGLE_SUBSCRIPTION_PREF comes right after PREF_ITEM_7 at 2131421447. This block is not in
	 * alphabetical order, so its values follow the order in which the fields are declared.
	 */
	public static int TOGGLE_SUBSCRIPTION_PREF = 2131421447;
	/**
	 * FIRST to FOURTH_LIST_PREF take 2131421448 to 2131421451 in the order of their ordinal words,
	 * so FOURTH_LIST_PREF − FIRST_LIST_PREF = 3.
	 */
	public static int FIRST_LIST_PREF = 2131421448;
	public static int SECOND_LIST_PREF = 2131421449;
	public static int THIRD_LIST_PREF = 2131421450;
	public static int FOURTH_LIST_PREF = 2131421451;
	/**
	 * FIRST_TOGGLE_PREF and SECOND_TOGGLE_PREF follow the list group at 2131421452 and 2131421453.
	 */
	public static int FIRST_TOGGLE_PREF = 2131421452;
	public static int SECOND_TOGGLE_PREF = 2131421453;
	/**
	 * TUTORIAL_PREF and TUTORIAL_SUMMARY_PREF are adjacent at 2131421454 and 2131421455.
	 */
	public static int TUTORIAL_PREF = 2131421454;
	public static int TUTORIAL_SUMMARY_PREF = 2131421455;
	/**
	 * FOCUS_VIEW closes the block at 2131421456, making seventeen fields from 2131421440.
	 */
	public static int FOCUS_VIEW = 2131421456;
	/** The run screen's views. */
	public static int workout_title = 2131420928;
	/**
	 * The workout_ block is declared last but holds the lowest values of the three later blocks,
	 * 2131420928 to 2131420935. That is 256 below ICON_VIEW, so the 248 values from 2131420936 to
	 * 2131421183 are held by no field here.
	 */
	public static int workout_stage_progress = 2131420929;
	public static int workout_time = 2131420930;
	public static int workout_prev = 2131420931;
	public static int workout_next = 2131420932;
	/**
	 * workout_start, workout_pause and workout_skip take 2131420933 to 2131420935. These eight
	 * values, 2131420928 to 2131420935, run one per field with no gap.
	 */
	public static int workout_start = 2131420933;
	public static int workout_pause = 2131420934;
	public static int workout_skip = 2131420935;
}
