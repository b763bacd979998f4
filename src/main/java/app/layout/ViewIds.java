/*
 * Holds a flat set of named int values as public static fields, with no methods, constructors or
 * logic of its own. Other code reads a field by name wherever it needs that number, so the class
 * works only as a lookup table resolved at the point of use. Reading down the class, each value is
 * larger than the one before it, so no two fields share a value. The values skip some numbers,
 * though, and the names are not in alphabetical order throughout. Fields that share a name prefix
 * sit together in one run, so related values stay numerically close.
 */
package app.layout;

/** Resource ids of the views and layout constants used in the app's layouts. */
public final class ViewIds {
    /**
     * The fields are static but not final, so none of them is a compile-time constant. A switch
     * statement cannot use them as case labels, and callers must compare with == instead. Any
     * class can also assign a new value, and every later read of the field sees it, while a copy
     * already held in a local variable keeps the old one.
     */
    public static int BOTTOM_END = 2131361793;
    public static int BOTTOM_START = 2131361794;
    /**
     * Values here are not consecutive. BOTTOM_START is 2131361794 and NO_DEBUG is 2131361798, so
     * no field holds 2131361795 to 2131361797. Code must not derive one value from a neighbour by
     * adding an offset unless the run in question has no gap.
     */
    public static int NO_DEBUG = 2131361798;
    public static int SHOW_ALL = 2131361802;
    public static int SHOW_PATH = 2131361803;
    public static int SHOW_PROGRESS = 2131361804;
    public static int TOP_END = 2131361806;
    public static int TOP_START = 2131361807;
    /**
     * The upper-case names above all hold smaller values than the lower-case names that start
     * here, so the two naming styles form separate runs rather than being interleaved.
     */
    public static int accelerate = 2131361808;
    public static int accessibility_action_clickable_span = 2131361809;
    /**
     * The 32 accessibility_custom_action_ fields run without a gap from 2131361810 to 2131361841,
     * but they follow the name as text, not the number in it. The suffix is therefore not an
     * offset: _0 is 2131361810 and _1 is 2131361811, then _10 to _19 take 2131361812 to
     * 2131361821, and _2 is 2131361822. Adding 2 to the _0 value gives the _10 field, so code that
     * picks action n must go through the named field.
     */
    public static int accessibility_custom_action_0 = 2131361810;
    public static int accessibility_custom_action_1 = 2131361811;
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
    public static int accessibility_custom_action_3 = 2131361833;
    public static int accessibility_custom_action_30 = 2131361834;
    public static int accessibility_custom_action_31 = 2131361835;
    public static int accessibility_custom_action_4 = 2131361836;
    public static int accessibility_custom_action_5 = 2131361837;
    public static int accessibility_custom_action_6 = 2131361838;
    public static int accessibility_custom_action_7 = 2131361839;
    public static int accessibility_custom_action_8 = 2131361840;
    public static int accessibility_custom_action_9 = 2131361841;
    /**
     * The action_ fields that follow run without gaps from 2131361842 (action_bar) to 2131361858
     * (action_text). The field actions, at 2131361859, is separate and shares its value with no
     * action_ name.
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
    public static int action_mode_bar_stub = 2131361856;
    public static int action_mode_close_button = 2131361857;
    public static int action_text = 2131361858;
    public static int actions = 2131361859;
    public static int activity_chooser_view_content = 2131361860;
    public static int add = 2131361861;
    /**
     * alertTitle (2131361864) is a different id from drabedexDialog_alertTitle (2131361915). The
     * same holds for buttonPanel and drabedexDialog_buttonPanel. Layouts that use the prefixed names
     * are not matched by the plain ones.
     */
    public static int alertTitle = 2131361864;
    public static int aligned = 2131361865;
    public static int animateToEnd = 2131361868;
    public static int animateToStart = 2131361869;
    /**
     * Between animateToStart at 2131361869 and arc at 2131361878 the values jump by nine, so these
     * neighbouring names are not one step apart and no arithmetic links them.
     */
    public static int arc = 2131361878;
    public static int asConfigured = 2131361879;
    public static int async = 2131361880;
    public static int auto = 2131361881;
    public static int autoComplete = 2131361882;
    public static int autoCompleteToEnd = 2131361883;
    public static int autoCompleteToStart = 2131361884;
    public static int barrier = 2131361886;
    public static int baseline = 2131361887;
    /**
     * The battery_waring_ fields, spelled as they stand, hold nine consecutive values from
     * 2131361888 to 2131361896. They are separate from the cxBatteryWarning_ fields further down,
     * which start at 2131361991, so a view tagged with one prefix is not found by a lookup that
     * uses the other.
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
    public static int blocking = 2131361899;
    public static int bottom = 2131361900;
    public static int bounce = 2131361901;
    public static int buttonPanel = 2131361902;
    /**
     * The five calendar_ fields take 2131361906 to 2131361910 without a gap. cancel_button follows
     * at 2131361911, and the drabedexDialog_ run starts two steps later at 2131361913.
     */
    public static int calendar_imgBack = 2131361906;
    public static int calendar_imgForward = 2131361907;
    public static int calendar_layCalendar = 2131361908;
    public static int calendar_layHeader = 2131361909;
    public static int calendar_txtMonth = 2131361910;
    public static int cancel_button = 2131361911;
    /**
     * The drabedexDialog_ fields sit by value between cancel_button and center rather than with
     * other names starting with d. A search that scans for a name should therefore not rely on the
     * field's place in the list. Together with the doubled-prefix field, the group holds the
     * unbroken values 2131361913 to 2131361927.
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
     * The drabedexDialog_ prefix appears twice in this name. A lookup must use it exactly as
     * written, because drabedexDialog_layTitleButtons has no field here.
     */
    public static int drabedexDialog_drabedexDialog_layTitleButtons = 2131361922;
    /**
     * drabedexDialog_divider1 (2131361923) is the only divider in the dialog group. The picker
     * dividers below use a separate drabedexPicker_ prefix and their own values, so the two cannot
     * be swapped.
     */
    public static int drabedexDialog_divider1 = 2131361923;
    public static int drabedexDialog_layCustomListViewContainer = 2131361924;
    public static int drabedexDialog_layMessageContainer = 2131361925;
    public static int drabedexDialog_layTitleContainer = 2131361926;
    public static int drabedexDialog_message = 2131361927;
    /**
     * The drabedexPicker_divider ids are ordered by name, so divider0a and divider0b come before
     * divider1, and each letter pair sits next to its number. For example, divider1 is 2131361930
     * and divider1a is 2131361931.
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
     * After drabedexPicker_divider3b at 2131361938, the run resumes at 2131361940 with center, so
     * no field holds 2131361939. center, centerCrop and centerInside then take three consecutive
     * values.
     */
    public static int center = 2131361940;
    public static int centerCrop = 2131361941;
    public static int centerInside = 2131361942;
    /**
     * The two cfPref_ fields are adjacent, at 2131361945 for btnClear and 2131361946 for
     * btnInvertSelection, and they share no value with the cxPref_ fields.
     */
    public static int cfPref_btnClear = 2131361945;
    public static int cfPref_btnInvertSelection = 2131361946;
    public static int chain = 2131361947;
    public static int checkbox = 2131361949;
    public static int checked = 2131361950;
    public static int chronometer = 2131361951;
    public static int circle = 2131361952;
    public static int circle_center = 2131361953;
    public static int clear_text = 2131361954;
    public static int clockwise = 2131361957;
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
     * custom is 2131361986, sixteen above cradle at 2131361970, so the short names on either side
     * of this point do not form one unbroken block.
     */
    public static int custom = 2131361986;
    public static int customPanel = 2131361987;
    public static int cut = 2131361988;
    /**
     * The eleven cxBatteryWarning_ fields hold 2131361991 to 2131362001 in a single run. Names
     * must be used exactly as written, including cxBatteryWarning_chkDontShowaAgain, because no
     * field carries any other spelling of that name.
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
    public static int cxImageList_lstMain = 2131362002;
    public static int cxInformationView_txtTitle = 2131362003;
    public static int cxInformationView_txtValue = 2131362004;
    public static int cxLanguageList_lstMain = 2131362005;
    public static int cxLanguageSelector_layMain = 2131362006;
    public static int cxMainCoordinatorLayout = 2131362007;
    /**
     * cxPrefRingtones_edtSearch (2131362013) carries a different prefix from the cxPref_ fields
     * that follow. It sits six above cxMainCoordinatorLayout at 2131362007, so no field holds
     * 2131362008 to 2131362012.
     */
    public static int cxPrefRingtones_edtSearch = 2131362013;
    public static int cxPref_layTitleAndSummary = 2131362014;
    public static int cxPref_lstRecycler = 2131362015;
    public static int cxPref_multiple_lstRecycler = 2131362016;
    /**
     * The ringtone menu fields split into four sort entries at 2131362017 to 2131362020 and three
     * storage entries at 2131362021 to 2131362023. Within each group the values follow name order:
     * Artist, Default, Duration, Title, then Both, External, Internal. Code that maps a menu
     * position to one of these must name the field rather than count from the first one.
     */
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
    public static int cxView_materialLoadingButton_barProgress = 2131362027;
    public static int cxView_materialLoadingButton_btnButton = 2131362028;
    /**
     * Fields from here on use a cx_ prefix with an underscore, a separate name family from the
     * cxView_ and cxPref_ names above, even where the words after the prefix look alike. For
     * example, cx_task_barProgress is 2131362044, while cxView_materialLoadingButton_barProgress
     * is 2131362027.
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
     * The six cx_seekBarPreference_ fields take 2131362038 to 2131362043. btnAdd and btnSubtract
     * sit next to each other at the start, and value comes last.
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
    public static int date_picker_actions = 2131362049;
    /**
     * dayOfWeek_ and cxPref_rowNextDay_ use the same three suffixes, chkChecked, txtDate and
     * txtDay, but hold different values. For example, chkChecked is 2131362050 here and 2131362024
     * under cxPref_rowNextDay_, so a layout is only matched by the set that shares its prefix.
     */
    public static int dayOfWeek_chkChecked = 2131362050;
    public static int dayOfWeek_txtDate = 2131362051;
    public static int dayOfWeek_txtDay = 2131362052;
    public static int decelerate = 2131362053;
    public static int decelerateAndComplete = 2131362054;
    public static int decor_content_parent = 2131362055;
    public static int default_activity_button = 2131362056;
    public static int deltaRelative = 2131362057;
    public static int design_bottom_sheet = 2131362059;
    public static int design_menu_item_action_area = 2131362060;
    public static int design_menu_item_action_area_stub = 2131362061;
    public static int design_menu_item_text = 2131362062;
    public static int design_navigation_view = 2131362063;
    public static int dialog_button = 2131362064;
    public static int disjoint = 2131362083;
    public static int divider = 2131362084;
    /**
     * The six drag directions hold consecutive values from 2131362096 to 2131362101, in name
     * order: Down, End, Left, Right, Start, Up. No fixed offset links a direction to its opposite:
     * Down and Up are five apart, while Left and Right are one apart.
     */
    public static int dragDown = 2131362096;
    public static int dragEnd = 2131362097;
    public static int dragLeft = 2131362098;
    public static int dragRight = 2131362099;
    public static int dragStart = 2131362100;
    public static int dragUp = 2131362101;
    public static int dropdown_menu = 2131362130;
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
    public static int expand_activities_button = 2131362146;
    public static int expanded_menu = 2131362147;
    public static int fade = 2131362148;
    public static int fill = 2131362150;
    public static int filled = 2131362153;
    /**
     * firasans_light, firasans_medium and firasans_regular take 2131362154 to 2131362156. The
     * roboto names further down come in two spellings, each with its own values.
     */
    public static int firasans_light = 2131362154;
    public static int firasans_medium = 2131362155;
    public static int firasans_regular = 2131362156;
    public static int fitCenter = 2131362157;
    public static int fitEnd = 2131362158;
    public static int fitStart = 2131362159;
    public static int fitXY = 2131362161;
    public static int fixed = 2131362162;
    public static int flip = 2131362163;
    public static int floating = 2131362164;
    public static int footer = 2131362165;
    public static int forever = 2131362166;
    public static int fragment_container_view_tag = 2131362167;
    public static int fullscreen_header = 2131362169;
    public static int ghost_view = 2131362172;
    public static int ghost_view_holder = 2131362173;
    public static int gone = 2131362174;
    public static int group_divider = 2131362177;
    public static int header = 2131362186;
    public static int header_title = 2131362187;
    public static int home = 2131362189;
    public static int honorRequest = 2131362191;
    public static int horizontal = 2131362192;
    /**
     * icon at 2131362241 is 49 above horizontal at 2131362192, the largest jump so far in this
     * class, and none of the values between them is held here.
     */
    public static int icon = 2131362241;
    public static int icon_group = 2131362242;
    public static int ignore = 2131362246;
    public static int ignoreRequest = 2131362247;
    public static int image = 2131362248;
    /**
     * imageView (2131362249) and image_view (2131362250) are separate fields with adjacent values,
     * so a layout that names one is not found with the other.
     */
    public static int imageView = 2131362249;
    public static int image_view = 2131362250;
    public static int indeterminate = 2131362251;
    public static int indicator_label = 2131362252;
    public static int indicator_value = 2131362253;
    public static int info = 2131362254;
    public static int invisible = 2131362258;
    public static int inward = 2131362259;
    public static int italic = 2131362261;
    public static int itemPositiom = 2131362262;
    public static int item_touch_helper_previous_elevation = 2131362263;
    /**
     * jumpToEnd at 2131362371 is 108 above item_touch_helper_previous_elevation at 2131362263, the
     * widest gap between neighbouring values in the class.
     */
    public static int jumpToEnd = 2131362371;
    public static int jumpToStart = 2131362372;
    /**
     * In this run the name suffix equals the offset. key_n is 2131362383 + n for n from 0 to 9, so
     * key_7 is 2131362383 + 7 = 2131362390. That sum holds only while none of the ten fields has
     * been reassigned, since they are not final.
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
     * key_back and key_next continue the run at 2131362393 and 2131362394. A loop over key_0 + n
     * must stop at n = 9, or it reaches the values of these two fields.
     */
    public static int key_back = 2131362393;
    public static int key_next = 2131362394;
    public static int labeled = 2131362402;
    public static int layout = 2131362403;
    public static int left = 2131362404;
    public static int leftToRight = 2131362405;
    public static int legacy = 2131362406;
    public static int line1 = 2131362408;
    public static int line3 = 2131362409;
    public static int linear = 2131362410;
    /**
     * listMode (2131362412) and list_item (2131362415) are unrelated names three apart. tabMode, a
     * similar-looking name, is far off at 2131362846.
     */
    public static int listMode = 2131362412;
    public static int list_item = 2131362415;
    public static int loading_bar = 2131362416;
    public static int m3_side_sheet = 2131362417;
    public static int marquee = 2131362419;
    public static int masked = 2131362420;
    public static int match_parent = 2131362421;
    /**
     * The material_ fields from material_clock_display to material_value_index form one unbroken
     * run of twenty values, from 2131362422 to 2131362441. The period buttons sit next to each
     * other, at 2131362427 for am and 2131362428 for pm.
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
    public static int month_grid = 2131362446;
    public static int month_navigation_bar = 2131362447;
    public static int month_navigation_fragment_toggle = 2131362448;
    public static int month_navigation_next = 2131362449;
    public static int month_navigation_previous = 2131362450;
    public static int month_title = 2131362451;
    public static int motion_base = 2131362453;
    /**
     * The 23 mtrl_ fields run from 2131362470 to 2131362492 without a gap, starting seventeen
     * above motion_base at 2131362453.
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
    public static int navigation_bar_item_active_indicator_view = 2131362494;
    public static int navigation_bar_item_icon_container = 2131362495;
    public static int navigation_bar_item_icon_view = 2131362496;
    public static int navigation_bar_item_labels_group = 2131362497;
    public static int navigation_bar_item_large_label_view = 2131362498;
    public static int navigation_bar_item_small_label_view = 2131362499;
    public static int navigation_header_container = 2131362500;
    /**
     * none at 2131362570 is seventy above navigation_header_container at 2131362500, and no field
     * holds a value in between.
     */
    public static int none = 2131362570;
    public static int normal = 2131362571;
    public static int notificationErrorId = 2131362572;
    public static int notification_background = 2131362573;
    public static int notification_main_column = 2131362574;
    public static int notification_main_column_container = 2131362575;
    /**
     * off and on hold adjacent values, 2131362599 and 2131362600. They are two distinct ints, so a
     * test for one state must compare against that state's own field.
     */
    public static int off = 2131362599;
    public static int on = 2131362600;
    /**
     * The open_search_ fields run from 2131362601 to 2131362614 without a gap. They begin with
     * open_search_bar_text_view, whose prefix differs from the open_search_view_ names after it.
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
    public static int parent = 2131362619;
    public static int parentPanel = 2131362620;
    public static int parentRelative = 2131362621;
    public static int parent_matrix = 2131362622;
    public static int password_toggle = 2131362623;
    public static int path = 2131362624;
    public static int pathRelative = 2131362625;
    public static int percent = 2131362627;
    public static int pin = 2131362628;
    public static int position = 2131362640;
    public static int postLayout = 2131362641;
    /**
     * prefCalendarDialog_ctrlCalendar (2131362642) starts a run that continues without a gap
     * through the preference_, prfEditText_, prfNumberPicker_ and prfSunriseSunset_ fields, up to
     * 2131362669.
     */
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
    /**
     * The four prfNumberPicker_ fields take 2131362652 to 2131362655. pckNumber and
     * pckNumberDecimal are distinct values one apart, as are the two txt fields.
     */
    public static int prfNumberPicker_pckNumber = 2131362652;
    public static int prfNumberPicker_pckNumberDecimal = 2131362653;
    public static int prfNumberPicker_txtDecimal = 2131362654;
    public static int prfNumberPicker_txtSelectionName = 2131362655;
    public static int prfSunriseSunset_btnAddSubtract = 2131362656;
    /**
     * prfSunriseSunset_edtLatitute must be written with that exact spelling. It holds 2131362657,
     * and edtLongitude holds the next value, 2131362658.
     */
    public static int prfSunriseSunset_edtLatitute = 2131362657;
    public static int prfSunriseSunset_edtLongitude = 2131362658;
    public static int prfSunriseSunset_layChangeTime = 2131362659;
    public static int prfSunriseSunset_layGps = 2131362660;
    public static int prfSunriseSunset_pickerHours = 2131362661;
    public static int prfSunriseSunset_pickerMinutes = 2131362662;
    public static int prfSunriseSunset_prfGetLocation = 2131362663;
    public static int prfSunriseSunset_prfLocationName = 2131362664;
    /**
     * The four radio choices follow name order, Dawn, Dusk, Sunrise, Sunset, at 2131362665 to
     * 2131362668. Their value order therefore does not follow the order of these events through a
     * day, so code that maps a choice to a value should name the field rather than count from
     * radDawn.
     */
    public static int prfSunriseSunset_radDawn = 2131362665;
    public static int prfSunriseSunset_radDusk = 2131362666;
    public static int prfSunriseSunset_radSunrise = 2131362667;
    public static int prfSunriseSunset_radSunset = 2131362668;
    public static int prfSunriseSunset_txtNoGpsPermissionInfo = 2131362669;
    /**
     * progresBar (2131362670) and progressBar (2131362672) are two fields with values two apart,
     * and no field holds 2131362671. Each one matches only a layout that uses the same spelling.
     */
    public static int progresBar = 2131362670;
    public static int progressBar = 2131362672;
    public static int progressBarLay = 2131362673;
    public static int progressBarText = 2131362674;
    public static int progressTextView_bar = 2131362675;
    public static int progressTextView_txt = 2131362676;
    public static int progress_circular = 2131362678;
    public static int progress_horizontal = 2131362679;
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
     * The ringtone_ fields (2131362699 to 2131362703) and the ringtones_ fields (2131362704 to
     * 2131362712) differ by one letter in the prefix. They form two adjoining groups that share no
     * value.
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
     * robotoLight and roboto_light are distinct fields (2131362713 and 2131362715), as are
     * robotoRegular and roboto_regular (2131362714 and 2131362717). A lookup by one spelling never
     * finds the other.
     */
    public static int robotoLight = 2131362713;
    public static int robotoRegular = 2131362714;
    public static int roboto_light = 2131362715;
    public static int roboto_medium = 2131362716;
    public static int roboto_regular = 2131362717;
    public static int roundRect = 2131362737;
    public static int rounded = 2131362738;
    public static int rowImageList_imgExerciseImage = 2131362739;
    public static int rowImageList_txtName = 2131362740;
    public static int rowLanguageSelector_chkLanguage = 2131362741;
    public static int rowLanguageSelector_imgFlag = 2131362742;
    public static int rowLanguageSelector_txtLanguageState = 2131362743;
    /**
     * row_index_key at 2131362757 is fourteen above rowLanguageSelector_txtLanguageState at
     * 2131362743, so the row-prefixed fields above it and this one do not form a single run.
     */
    public static int row_index_key = 2131362757;
    public static int save_non_transition_alpha = 2131362759;
    public static int save_overlay_view = 2131362760;
    public static int sawtooth = 2131362761;
    public static int scale = 2131362762;
    public static int screen = 2131362763;
    public static int scrollIndicatorDown = 2131362767;
    public static int scrollIndicatorUp = 2131362768;
    public static int scrollView = 2131362769;
    public static int scrollable = 2131362770;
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
    public static int shortcut = 2131362786;
    public static int sin = 2131362790;
    public static int slide = 2131362792;
    public static int snackbar_action = 2131362793;
    public static int snackbar_text = 2131362794;
    /**
     * The ten soundSelector_ fields run from 2131362797 to 2131362806. soundSelector_txtTile,
     * spelled as shown, is the last of them.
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
    /**
     * The fourteen st_filePicker_ fields take 2131362818 to 2131362831 in one run. The eight item_
     * fields, from item_check to item_size, hold the consecutive values 2131362819 to 2131362826.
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
    public static int staticLayout = 2131362839;
    public static int staticPostLayout = 2131362840;
    public static int stop = 2131362841;
    public static int stretch = 2131362842;
    public static int submenuarrow = 2131362843;
    public static int submit_area = 2131362844;
    public static int tabMode = 2131362846;
    /**
     * The thirteen tag_ fields hold 2131362848 to 2131362860 without a gap. Since every value in
     * the class is distinct, no tag_ value matches any other field.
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
     * The task_ buttons take 2131362861 to 2131362865 in name order: Next, Pause, Previous, Start,
     * Stop. As a result, Next and Previous are two apart, while Start and Stop are adjacent.
     */
    public static int task_btnNext = 2131362861;
    public static int task_btnPause = 2131362862;
    public static int task_btnPrevious = 2131362863;
    public static int task_btnStart = 2131362864;
    public static int task_btnStop = 2131362865;
    public static int task_container = 2131362866;
    public static int task_pager = 2131362867;
    public static int text = 2131362869;
    public static int text2 = 2131362870;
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
    public static int time = 2131362887;
    /**
     * timePreference_, timepicker_ and timer_ are three prefixes with separate values.
     * timePreference_pckTime is 2131362888, the timepicker_ fields take 2131362889 to 2131362893,
     * and the timer_ fields take 2131362894 to 2131362907.
     */
    public static int timePreference_pckTime = 2131362888;
    public static int timepicker_btnAmPm = 2131362889;
    public static int timepicker_btnSetNow = 2131362890;
    public static int timepicker_keyboard = 2131362891;
    public static int timepicker_npHour = 2131362892;
    public static int timepicker_npMinutes = 2131362893;
    /**
     * The timer_ groups follow name order, Hours, Millis, Minutes, Seconds, not unit size. For
     * example, timer_npMillis (2131362899) lies between npHour (2131362898) and npMinutes
     * (2131362900), so code that walks the units from largest to smallest must list the fields
     * itself instead of stepping through values.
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
    /**
     * timer_txtMaxAllowedValue (2131362903) and timer_txtMinAllowedValue (2131362905) sit among
     * the unit labels, split by txtMillis at 2131362904.
     */
    public static int timer_txtMaxAllowedValue = 2131362903;
    public static int timer_txtMillis = 2131362904;
    public static int timer_txtMinAllowedValue = 2131362905;
    public static int timer_txtMinutes = 2131362906;
    public static int timer_txtSeconds = 2131362907;
    public static int title = 2131362908;
    public static int titleDividerNoCustom = 2131362909;
    public static int title_template = 2131362910;
    public static int top = 2131362914;
    public static int topPanel = 2131362915;
    public static int touch_outside = 2131362916;
    public static int transition_current_scene = 2131362919;
    public static int transition_layout_save = 2131362920;
    public static int transition_position = 2131362921;
    public static int transition_scene_layoutid_cache = 2131362922;
    public static int transition_transform = 2131362923;
    public static int triangle = 2131362927;
    public static int triple_button_negative = 2131362928;
    public static int triple_button_positive = 2131362929;
    /**
     * ttsMenu_AdvacedSettings is spelled as shown. It holds 2131362930, just before the
     * ttsSelection_ run.
     */
    public static int ttsMenu_AdvacedSettings = 2131362930;
    /**
     * The ttsSelection_ fields take 2131362931 to 2131362940. divider1 to divider3 are
     * consecutive, so here divider n is 2131362930 + n for n from 1 to 3, and dividerVoices
     * follows at 2131362934.
     */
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
    public static int unchecked = 2131362944;
    public static int uniform = 2131362945;
    public static int unlabeled = 2131362947;
    public static int up = 2131362949;
    /**
     * vertical at 2131362955 is six above up at 2131362949. horizontal is far off at 2131362192,
     * so no fixed offset links the two orientation names.
     */
    public static int vertical = 2131362955;
    public static int view_offset_helper = 2131362958;
    public static int view_tree_lifecycle_owner = 2131362959;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131362960;
    public static int view_tree_saved_state_registry_owner = 2131362961;
    public static int view_tree_view_model_store_owner = 2131362962;
    public static int visible = 2131362963;
    public static int visible_removing_fragment_view_tag = 2131362964;
    /**
     * with_icon at 2131362979 is fifteen above visible_removing_fragment_view_tag at 2131362964,
     * the last gap before the final run.
     */
    public static int with_icon = 2131362979;
    public static int withinBounds = 2131362980;
    public static int wrap = 2131362981;
    /**
     * wrap_content holds 2131362982, the largest value in the class and well under
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int. match_parent, a
     * similar-looking name, is a separate field at 2131362421.
     */
    public static int wrap_content = 2131362982;
}
