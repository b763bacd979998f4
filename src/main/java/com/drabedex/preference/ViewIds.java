/*
 * Copies integer ids into public static fields of one class, each taking the value of the
 * same-named field of R.id when the class is initialized. Each field is read directly by name; no
 * method or collection here maps names or indexes to these values. No initializer reads another
 * field of this class, so the textual order of declarations changes nothing about the values.
 * Reading any one field triggers initialization of the whole class, which runs every initializer
 * once, top to bottom, before that first read returns.
 */
package com.drabedex.preference;

/**
 * The class is final and holds only static fields, so its members are reached as ViewIds.name
 * without an instance. With no declared constructor, Java supplies a public no-argument one, but
 * an instance carries no state of its own.
 */
public final class ViewIds {

    /**
     * These fields are not final, so they are not constant expressions. As a result, a case label
     * such as case ViewIds.BOTTOM_END: does not compile, and a switch over a view id has to become
     * an if/else chain comparing against these fields. Any code can also assign a new value, and
     * every later reader then sees it.
     */
    public static int BOTTOM_END = R.id.BOTTOM_END;
    public static int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * Each field holds a copy of the int that R.id held when ViewIds was initialized. Assigning to
     * ViewIds.NO_DEBUG later changes only this field and leaves R.id.NO_DEBUG as it was. A later
     * change to R.id.NO_DEBUG is likewise not reflected here, because no initializer runs a second
     * time.
     */
    public static int NO_DEBUG = R.id.NO_DEBUG;
    public static int SHOW_ALL = R.id.SHOW_ALL;
    public static int SHOW_PATH = R.id.SHOW_PATH;

    /**
     * SHOW_PROGRESS follows SHOW_PATH under character-by-character comparison: after the shared
     * prefix SHOW_P, 'R' (82) comes after 'A' (65). New uppercase names fit in by the same rule.
     */
    public static int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static int TOP_END = R.id.TOP_END;
    public static int TOP_START = R.id.TOP_START;
    /**
     * accelerate is the first lowercase name and comes after every uppercase one, since lowercase
     * letters (97 to 122) sort above uppercase ones (65 to 90). For example, 'a' is 97 and 'T' in
     * TOP_START is 84.
     */
    public static int accelerate = R.id.accelerate;

    /**
     * accessibility_action_clickable_span comes before the custom action fields: after the shared
     * accessibility_ prefix, 'a' in action (97) is lower than 'c' in custom (99).
     */
    public static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * Thirty-two fields follow, with suffixes 0 through 31, each copying its own R.id entry. They
     * are listed by string comparison, not numeric value, so _0 and _1 come first, then _10 to
     * _19, then _2. A field's position in this list tells nothing about its number.
     */
    public static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * _10 follows _1 because _1 is a prefix of _10, and the shorter string of two that share a
     * prefix sorts first under String.compareTo.
     */
    public static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * _2 comes after _19: the two strings first differ right after the final underscore, where '2'
     * (50) is higher than '1' (49). What follows that character is never compared.
     */
    public static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    /**
     * _30 and _31 sit between _3 and _4 for the same reason: the character right after _3 is
     * compared with the '4' of _4, and '0' or '1' (48 or 49) is lower than '4' (52).
     */
    public static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    /**
     * The remaining single-digit suffixes _4 through _9 close the group. Code that needs the id
     * for a computed number n has to name the field itself, since this class holds no array
     * indexed by n.
     */
    public static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * The seven action_bar fields each copy a separate R.id entry. Sharing the prefix does not
     * make their values related or contiguous, so none can be derived from another by arithmetic.
     */
    public static int action_bar = R.id.action_bar;
    public static int action_bar_activity_content = R.id.action_bar_activity_content;
    public static int action_bar_container = R.id.action_bar_container;
    public static int action_bar_root = R.id.action_bar_root;
    public static int action_bar_spinner = R.id.action_bar_spinner;
    public static int action_bar_subtitle = R.id.action_bar_subtitle;
    public static int action_bar_title = R.id.action_bar_title;
    public static int action_container = R.id.action_container;
    public static int action_context_bar = R.id.action_context_bar;
    public static int action_divider = R.id.action_divider;
    public static int action_image = R.id.action_image;
    public static int action_menu_divider = R.id.action_menu_divider;
    public static int action_menu_presenter = R.id.action_menu_presenter;
    public static int action_mode_bar = R.id.action_mode_bar;
    public static int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static int action_mode_close_button = R.id.action_mode_close_button;
    public static int action_text = R.id.action_text;
    /**
     * actions follows every action_ field: at the seventh character, 's' (115) is higher than '_'
     * (95). Names with an underscore after a shared stem therefore sort ahead of names that
     * continue with a letter.
     */
    public static int actions = R.id.actions;
    public static int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static int add = R.id.add;
    /**
     * alertTitle is a separate field from drabedexDialog_alertTitle. Each copies its own
     * same-named R.id entry, so using one where the other is meant compares against a different
     * int.
     */
    public static int alertTitle = R.id.alertTitle;
    public static int aligned = R.id.aligned;
    public static int animateToEnd = R.id.animateToEnd;
    public static int animateToStart = R.id.animateToStart;
    public static int arc = R.id.arc;
    public static int asConfigured = R.id.asConfigured;
    public static int async = R.id.async;
    public static int auto = R.id.auto;
    public static int autoComplete = R.id.autoComplete;
    public static int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static int autoCompleteToStart = R.id.autoCompleteToStart;
    public static int barrier = R.id.barrier;
    public static int baseline = R.id.baseline;
    /**
     * The nine battery_waring fields are separate from the cxBatteryWarning fields further down.
     * Each group copies its own R.id entries, and neither group refers to the other.
     */
    public static int battery_waring_not_optimized = R.id.battery_waring_not_optimized;
    public static int battery_waring_not_optimized_icon = R.id.battery_waring_not_optimized_icon;
    public static int battery_waring_not_optimized_message = R.id.battery_waring_not_optimized_message;
    public static int battery_waring_not_optimized_settings = R.id.battery_waring_not_optimized_settings;
    public static int battery_waring_saver = R.id.battery_waring_saver;
    public static int battery_waring_saver_divider = R.id.battery_waring_saver_divider;
    public static int battery_waring_saver_icon = R.id.battery_waring_saver_icon;
    public static int battery_waring_saver_message = R.id.battery_waring_saver_message;
    public static int battery_waring_saver_settings = R.id.battery_waring_saver_settings;
    public static int blocking = R.id.blocking;
    public static int bottom = R.id.bottom;
    public static int bounce = R.id.bounce;
    /**
     * buttonPanel and drabedexDialog_buttonPanel are two fields, each copying its own R.id entry.
     * Likewise, divider and the various *_divider names each hold their own value.
     */
    public static int buttonPanel = R.id.buttonPanel;
    /**
     * The five calendar_ fields keep the prefix of their R.id names. calendar_imgBack comes first
     * because, after calendar_, 'i' (105) is lower than 'l' (108).
     */
    public static int calendar_imgBack = R.id.calendar_imgBack;
    public static int calendar_imgForward = R.id.calendar_imgForward;
    public static int calendar_layCalendar = R.id.calendar_layCalendar;
    public static int calendar_layHeader = R.id.calendar_layHeader;
    public static int calendar_txtMonth = R.id.calendar_txtMonth;
    /**
     * The drabedexDialog and drabedexPicker fields that follow sit between cancel_button and
     * center. Position in this list only sets the order in which initializers run, and no
     * initializer here depends on another.
     */
    public static int cancel_button = R.id.cancel_button;
    /**
     * The drabedexDialog_ fields each copy the R.id entry with the identical full name, including
     * the prefix. A rename here therefore needs the matching R.id name, or the initializer no
     * longer compiles.
     */
    public static int drabedexDialog_additionalMessageViewContainer = R.id.drabedexDialog_additionalMessageViewContainer;
    public static int drabedexDialog_alertSubtitle = R.id.drabedexDialog_alertSubtitle;
    public static int drabedexDialog_alertTitle = R.id.drabedexDialog_alertTitle;
    public static int drabedexDialog_btnNegative = R.id.drabedexDialog_btnNegative;
    public static int drabedexDialog_btnNeutral = R.id.drabedexDialog_btnNeutral;
    public static int drabedexDialog_btnNeutralImage = R.id.drabedexDialog_btnNeutralImage;
    public static int drabedexDialog_btnPositive = R.id.drabedexDialog_btnPositive;
    public static int drabedexDialog_buttonPanel = R.id.drabedexDialog_buttonPanel;
    public static int drabedexDialog_buttonPanelContainer = R.id.drabedexDialog_buttonPanelContainer;
    /**
     * This name repeats the drabedexDialog_ prefix twice. It copies
     * R.id.drabedexDialog_drabedexDialog_layTitleButtons exactly, and is a separate field from
     * drabedexDialog_layTitleContainer.
     */
    public static int drabedexDialog_drabedexDialog_layTitleButtons = R.id.drabedexDialog_drabedexDialog_layTitleButtons;
    /**
     * "drabedexDialog_divider1" sorts after "drabedexDialog_drabedexDialog_layTitleButtons", because 'd'
     * follows 'c' at the first position after the shared prefix.
     */
    public static int drabedexDialog_divider1 = R.id.drabedexDialog_divider1;
    public static int drabedexDialog_layCustomListViewContainer = R.id.drabedexDialog_layCustomListViewContainer;
    public static int drabedexDialog_layMessageContainer = R.id.drabedexDialog_layMessageContainer;
    public static int drabedexDialog_layTitleContainer = R.id.drabedexDialog_layTitleContainer;
    public static int drabedexDialog_message = R.id.drabedexDialog_message;
    /**
     * Eleven drabedexPicker divider fields follow. Suffix 0 appears only as 0a and 0b, while 1, 2
     * and 3 each appear bare and with a and b. The bare 1 comes before 1a because it is a prefix
     * of 1a.
     */
    public static int drabedexPicker_divider0a = R.id.drabedexPicker_divider0a;
    public static int drabedexPicker_divider0b = R.id.drabedexPicker_divider0b;
    public static int drabedexPicker_divider1 = R.id.drabedexPicker_divider1;
    public static int drabedexPicker_divider1a = R.id.drabedexPicker_divider1a;
    public static int drabedexPicker_divider1b = R.id.drabedexPicker_divider1b;
    public static int drabedexPicker_divider2 = R.id.drabedexPicker_divider2;
    public static int drabedexPicker_divider2a = R.id.drabedexPicker_divider2a;
    public static int drabedexPicker_divider2b = R.id.drabedexPicker_divider2b;
    public static int drabedexPicker_divider3 = R.id.drabedexPicker_divider3;
    public static int drabedexPicker_divider3a = R.id.drabedexPicker_divider3a;
    public static int drabedexPicker_divider3b = R.id.drabedexPicker_divider3b;
    /**
     * center, centerCrop and centerInside are three separate ints. center comes first because it
     * is a prefix of the other two, and centerCrop precedes centerInside since 'C' (67) is lower
     * than 'I' (73).
     */
    public static int center = R.id.center;
    public static int centerCrop = R.id.centerCrop;
    public static int centerInside = R.id.centerInside;
    /**
     * The two cfPref_ fields come after the center names: at the second character, 'f' (102) is
     * higher than 'e' (101).
     */
    public static int cfPref_btnClear = R.id.cfPref_btnClear;
    public static int cfPref_btnInvertSelection = R.id.cfPref_btnInvertSelection;
    /**
     * chain through cut run in string order. For example, chronometer follows checked because 'r'
     * (114) is higher than 'e' (101) at the third character.
     */
    public static int chain = R.id.chain;
    public static int checkbox = R.id.checkbox;
    public static int checked = R.id.checked;
    public static int chronometer = R.id.chronometer;
    public static int circle = R.id.circle;
    public static int circle_center = R.id.circle_center;
    public static int clear_text = R.id.clear_text;
    public static int clockwise = R.id.clockwise;
    public static int compress = R.id.compress;
    public static int confirm_button = R.id.confirm_button;
    public static int container = R.id.container;
    public static int content = R.id.content;
    public static int contentPanel = R.id.contentPanel;
    public static int contiguous = R.id.contiguous;
    public static int coordinator = R.id.coordinator;
    public static int cos = R.id.cos;
    public static int counterclockwise = R.id.counterclockwise;
    public static int cradle = R.id.cradle;
    public static int custom = R.id.custom;
    public static int customPanel = R.id.customPanel;
    public static int cut = R.id.cut;
    /**
     * cxBatteryWarning_additionalSettings comes before cxBatteryWarning_additional_actionIcon:
     * after additional, the 'S' (83) is lower than '_' (95). This is the reverse of the actions
     * case above, because here the letter is uppercase.
     */
    public static int cxBatteryWarning_additionalSettings = R.id.cxBatteryWarning_additionalSettings;
    public static int cxBatteryWarning_additional_actionIcon = R.id.cxBatteryWarning_additional_actionIcon;
    public static int cxBatteryWarning_additional_description = R.id.cxBatteryWarning_additional_description;
    public static int cxBatteryWarning_additional_lay = R.id.cxBatteryWarning_additional_lay;
    public static int cxBatteryWarning_additional_stateIcon = R.id.cxBatteryWarning_additional_stateIcon;
    public static int cxBatteryWarning_additional_title = R.id.cxBatteryWarning_additional_title;
    public static int cxBatteryWarning_btnClose = R.id.cxBatteryWarning_btnClose;
    public static int cxBatteryWarning_btnQuit = R.id.cxBatteryWarning_btnQuit;
    /**
     * The field name is spelled exactly as the R.id entry it copies. Any reference must use this
     * spelling, and a differently spelled name does not compile.
     */
    public static int cxBatteryWarning_chkDontShowaAgain = R.id.cxBatteryWarning_chkDontShowaAgain;
    public static int cxBatteryWarning_txtMessage = R.id.cxBatteryWarning_txtMessage;
    public static int cxBatteryWarning_viewBatterySettings = R.id.cxBatteryWarning_viewBatterySettings;
    /**
     * cxImageList through cxPref each keep the full R.id name. cxPref_lstRecycler and
     * cxPref_multiple_lstRecycler are two separate fields with their own values.
     */
    public static int cxImageList_lstMain = R.id.cxImageList_lstMain;
    public static int cxInformationView_txtTitle = R.id.cxInformationView_txtTitle;
    public static int cxInformationView_txtValue = R.id.cxInformationView_txtValue;
    public static int cxLanguageList_lstMain = R.id.cxLanguageList_lstMain;
    public static int cxLanguageSelector_layMain = R.id.cxLanguageSelector_layMain;
    public static int cxPrefRingtones_edtSearch = R.id.cxPrefRingtones_edtSearch;
    public static int cxPref_layTitleAndSummary = R.id.cxPref_layTitleAndSummary;
    public static int cxPref_lstRecycler = R.id.cxPref_lstRecycler;
    public static int cxPref_multiple_lstRecycler = R.id.cxPref_multiple_lstRecycler;
    /**
     * Seven cxPref_ringtoneMenu fields follow: four sortBy names and three storage names. They are
     * plain ints like the rest, and nothing in this class groups them or ties them together.
     */
    public static int cxPref_ringtoneMenu_sortByArtist = R.id.cxPref_ringtoneMenu_sortByArtist;
    public static int cxPref_ringtoneMenu_sortByDefault = R.id.cxPref_ringtoneMenu_sortByDefault;
    public static int cxPref_ringtoneMenu_sortByDuration = R.id.cxPref_ringtoneMenu_sortByDuration;
    public static int cxPref_ringtoneMenu_sortByTitle = R.id.cxPref_ringtoneMenu_sortByTitle;
    public static int cxPref_ringtoneMenu_storageBoth = R.id.cxPref_ringtoneMenu_storageBoth;
    public static int cxPref_ringtoneMenu_storageExternal = R.id.cxPref_ringtoneMenu_storageExternal;
    public static int cxPref_ringtoneMenu_storageInternal = R.id.cxPref_ringtoneMenu_storageInternal;
    /**
     * The cxPref_rowNextDay fields share their last parts (chkChecked, txtDate, txtDay) with the
     * dayOfWeek_ fields below, but each copies its own R.id entry. The two sets can hold different
     * values.
     */
    public static int cxPref_rowNextDay_chkChecked = R.id.cxPref_rowNextDay_chkChecked;
    public static int cxPref_rowNextDay_txtDate = R.id.cxPref_rowNextDay_txtDate;
    public static int cxPref_rowNextDay_txtDay = R.id.cxPref_rowNextDay_txtDay;
    /**
     * cxView_ comes before cx_ because uppercase 'V' (86) is lower than '_' (95) at the third
     * character. For the same reason, all cx-plus-uppercase names precede every cx_ name.
     */
    public static int cxView_materialLoadingButton_barProgress = R.id.cxView_materialLoadingButton_barProgress;
    public static int cxView_materialLoadingButton_btnButton = R.id.cxView_materialLoadingButton_btnButton;
    /**
     * cx_AdsConsentFragment precedes the cx_ads_consent fields: 'A' (65) is lower than 'a' (97).
     * Names that differ only in case are distinct Java identifiers and distinct R.id entries.
     */
    public static int cx_AdsConsentFragment = R.id.cx_AdsConsentFragment;
    public static int cx_ads_consent_activity_button_buy_pro = R.id.cx_ads_consent_activity_button_buy_pro;
    public static int cx_ads_consent_activity_button_continue_with_ads = R.id.cx_ads_consent_activity_button_continue_with_ads;
    public static int cx_ads_consent_activity_buttons = R.id.cx_ads_consent_activity_buttons;
    public static int cx_ads_consent_activity_private_policy = R.id.cx_ads_consent_activity_private_policy;
    public static int cx_ads_consent_activity_text = R.id.cx_ads_consent_activity_text;
    public static int cx_ads_consent_activity_title = R.id.cx_ads_consent_activity_title;
    public static int cx_changelog_item_changes = R.id.cx_changelog_item_changes;
    public static int cx_changelog_item_version = R.id.cx_changelog_item_version;
    /**
     * The six cx_seekBarPreference fields follow the cx_changelog pair, since 's' (115) is higher
     * than 'c' (99) after cx_. Each holds its own int.
     */
    public static int cx_seekBarPreference_btnAdd = R.id.cx_seekBarPreference_btnAdd;
    public static int cx_seekBarPreference_btnSubtract = R.id.cx_seekBarPreference_btnSubtract;
    public static int cx_seekBarPreference_maxValue = R.id.cx_seekBarPreference_maxValue;
    public static int cx_seekBarPreference_minValue = R.id.cx_seekBarPreference_minValue;
    public static int cx_seekBarPreference_seekbar = R.id.cx_seekBarPreference_seekbar;
    public static int cx_seekBarPreference_value = R.id.cx_seekBarPreference_value;
    /**
     * The two cx_timeTextView fields close the cx_ block, because 't' (116) is the highest first
     * letter after cx_ in that block.
     */
    public static int cx_timeTextView_txtMillis = R.id.cx_timeTextView_txtMillis;
    public static int cx_timeTextView_txtTime = R.id.cx_timeTextView_txtTime;
    public static int date_picker_actions = R.id.date_picker_actions;
    /**
     * The dayOfWeek_ fields come after date_picker_actions: at the second character, 'a' is equal,
     * and at the third, 'y' (121) is higher than 't' (116).
     */
    public static int dayOfWeek_chkChecked = R.id.dayOfWeek_chkChecked;
    public static int dayOfWeek_txtDate = R.id.dayOfWeek_txtDate;
    public static int dayOfWeek_txtDay = R.id.dayOfWeek_txtDay;
    public static int decelerate = R.id.decelerate;
    public static int decelerateAndComplete = R.id.decelerateAndComplete;
    public static int decor_content_parent = R.id.decor_content_parent;
    public static int default_activity_button = R.id.default_activity_button;
    public static int deltaRelative = R.id.deltaRelative;
    /**
     * The design_ fields each copy a separate R.id entry. design_menu_item_action_area and
     * design_menu_item_action_area_stub are two distinct ints even though one name extends the
     * other.
     */
    public static int design_bottom_sheet = R.id.design_bottom_sheet;
    public static int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static int design_menu_item_text = R.id.design_menu_item_text;
    public static int design_navigation_view = R.id.design_navigation_view;
    public static int dialog_button = R.id.dialog_button;
    public static int disjoint = R.id.disjoint;
    public static int divider = R.id.divider;
    /**
     * The six drag fields run dragDown, dragEnd, dragLeft, dragRight, dragStart, dragUp, which is
     * the order of their capital letters D, E, L, R, S, U.
     */
    public static int dragDown = R.id.dragDown;
    public static int dragEnd = R.id.dragEnd;
    public static int dragLeft = R.id.dragLeft;
    public static int dragRight = R.id.dragRight;
    public static int dragStart = R.id.dragStart;
    public static int dragUp = R.id.dragUp;
    public static int dropdown_menu = R.id.dropdown_menu;
    public static int easeIn = R.id.easeIn;
    public static int easeInOut = R.id.easeInOut;
    public static int easeOut = R.id.easeOut;
    public static int edge = R.id.edge;
    public static int edit_query = R.id.edit_query;
    public static int edittext_container = R.id.edittext_container;
    public static int elastic = R.id.elastic;
    public static int embed = R.id.embed;
    public static int end = R.id.end;
    public static int endToStart = R.id.endToStart;
    public static int expand_activities_button = R.id.expand_activities_button;
    public static int expanded_menu = R.id.expanded_menu;
    public static int fade = R.id.fade;
    public static int fill = R.id.fill;
    public static int filled = R.id.filled;
    /**
     * The three firasans fields, like the roboto fields further down, copy R.id entries of the
     * same name. Any value change comes only from R.id at initialization or from an assignment to
     * this field.
     */
    public static int firasans_light = R.id.firasans_light;
    public static int firasans_medium = R.id.firasans_medium;
    public static int firasans_regular = R.id.firasans_regular;
    /**
     * fitCenter, fitEnd, fitStart and fitXY follow their capital letters C, E, S, X.
     */
    public static int fitCenter = R.id.fitCenter;
    public static int fitEnd = R.id.fitEnd;
    public static int fitStart = R.id.fitStart;
    public static int fitXY = R.id.fitXY;
    public static int fixed = R.id.fixed;
    public static int flip = R.id.flip;
    public static int floating = R.id.floating;
    public static int footer = R.id.footer;
    public static int forever = R.id.forever;
    public static int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static int fullscreen_header = R.id.fullscreen_header;
    public static int ghost_view = R.id.ghost_view;
    public static int ghost_view_holder = R.id.ghost_view_holder;
    public static int gone = R.id.gone;
    public static int group_divider = R.id.group_divider;
    public static int header = R.id.header;
    public static int header_title = R.id.header_title;
    public static int home = R.id.home;
    public static int honorRequest = R.id.honorRequest;
    public static int horizontal = R.id.horizontal;
    public static int icon = R.id.icon;
    public static int icon_group = R.id.icon_group;
    public static int ignore = R.id.ignore;
    public static int ignoreRequest = R.id.ignoreRequest;
    public static int image = R.id.image;
    /**
     * image, imageView and image_view are three separate fields. imageView comes before image_view
     * because 'V' (86) is lower than '_' (95).
     */
    public static int imageView = R.id.imageView;
    public static int image_view = R.id.image_view;
    public static int indeterminate = R.id.indeterminate;
    public static int indicator_label = R.id.indicator_label;
    public static int indicator_value = R.id.indicator_value;
    public static int info = R.id.info;
    public static int invisible = R.id.invisible;
    public static int inward = R.id.inward;
    public static int italic = R.id.italic;
    /**
     * The name is spelled exactly as its R.id counterpart and must be referenced that way.
     */
    public static int itemPositiom = R.id.itemPositiom;
    public static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static int jumpToEnd = R.id.jumpToEnd;
    public static int jumpToStart = R.id.jumpToStart;
    /**
     * key_0 through key_9 come before key_back and key_next because digits (48 to 57) are lower
     * than lowercase letters. Each key field copies its own R.id entry, so key_7 cannot be reached
     * as key_0 plus 7.
     */
    public static int key_0 = R.id.key_0;
    public static int key_1 = R.id.key_1;
    public static int key_2 = R.id.key_2;
    public static int key_3 = R.id.key_3;
    public static int key_4 = R.id.key_4;
    public static int key_5 = R.id.key_5;
    public static int key_6 = R.id.key_6;
    public static int key_7 = R.id.key_7;
    public static int key_8 = R.id.key_8;
    public static int key_9 = R.id.key_9;
    public static int key_back = R.id.key_back;
    public static int key_next = R.id.key_next;
    public static int labeled = R.id.labeled;
    public static int layout = R.id.layout;
    public static int left = R.id.left;
    public static int leftToRight = R.id.leftToRight;
    public static int legacy = R.id.legacy;
    /**
     * line1 and line3 are the only line-numbered fields in this class. Each holds its own copied
     * value.
     */
    public static int line1 = R.id.line1;
    public static int line3 = R.id.line3;
    public static int linear = R.id.linear;
    public static int listMode = R.id.listMode;
    public static int list_item = R.id.list_item;
    public static int loading_bar = R.id.loading_bar;
    public static int m3_side_sheet = R.id.m3_side_sheet;
    public static int marquee = R.id.marquee;
    public static int masked = R.id.masked;
    public static int match_parent = R.id.match_parent;
    /**
     * The material_clock fields come before material_hour, material_label and material_minute by
     * their first letter after material_. Within the clock group, display comes before
     * display_and_toggle because it is a prefix of the longer name.
     */
    public static int material_clock_display = R.id.material_clock_display;
    public static int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;
    public static int material_clock_face = R.id.material_clock_face;
    public static int material_clock_hand = R.id.material_clock_hand;
    public static int material_clock_level = R.id.material_clock_level;
    public static int material_clock_period_am_button = R.id.material_clock_period_am_button;
    public static int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static int material_hour_text_input = R.id.material_hour_text_input;
    public static int material_hour_tv = R.id.material_hour_tv;
    public static int material_label = R.id.material_label;
    public static int material_minute_text_input = R.id.material_minute_text_input;
    public static int material_minute_tv = R.id.material_minute_tv;
    public static int material_textinput_timepicker = R.id.material_textinput_timepicker;
    public static int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    public static int material_timepicker_container = R.id.material_timepicker_container;
    public static int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static int material_timepicker_view = R.id.material_timepicker_view;
    public static int material_value_index = R.id.material_value_index;
    public static int matrix = R.id.matrix;
    public static int message = R.id.message;
    public static int middle = R.id.middle;
    public static int mini = R.id.mini;
    public static int month_grid = R.id.month_grid;
    public static int month_navigation_bar = R.id.month_navigation_bar;
    public static int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static int month_navigation_next = R.id.month_navigation_next;
    public static int month_navigation_previous = R.id.month_navigation_previous;
    public static int month_title = R.id.month_title;
    public static int motion_base = R.id.motion_base;
    /**
     * The mtrl_ fields copy R.id entries with the identical names. The calendar, picker and
     * view_tag names are ordered by the letter after mtrl_.
     */
    public static int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static int mtrl_picker_header = R.id.mtrl_picker_header;
    public static int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    public static int multiply = R.id.multiply;
    /**
     * The six navigation_bar_item fields share a prefix only in name. navigation_header_container
     * follows them because 'h' (104) is higher than 'b' (98) after navigation_.
     */
    public static int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;
    public static int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;
    public static int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    public static int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    public static int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    public static int navigation_header_container = R.id.navigation_header_container;
    public static int none = R.id.none;
    public static int normal = R.id.normal;
    /**
     * notificationErrorId comes before notification_background because 'E' (69) is lower than '_'
     * (95) at the thirteenth character.
     */
    public static int notificationErrorId = R.id.notificationErrorId;
    public static int notification_background = R.id.notification_background;
    public static int notification_main_column = R.id.notification_main_column;
    public static int notification_main_column_container = R.id.notification_main_column_container;
    public static int off = R.id.off;
    public static int on = R.id.on;
    /**
     * Fourteen open_search fields follow: one open_search_bar field and thirteen open_search_view
     * fields. bar precedes view since 'b' (98) is lower than 'v' (118).
     */
    public static int open_search_bar_text_view = R.id.open_search_bar_text_view;
    public static int open_search_view_background = R.id.open_search_view_background;
    public static int open_search_view_clear_button = R.id.open_search_view_clear_button;
    public static int open_search_view_content_container = R.id.open_search_view_content_container;
    public static int open_search_view_divider = R.id.open_search_view_divider;
    public static int open_search_view_dummy_toolbar = R.id.open_search_view_dummy_toolbar;
    public static int open_search_view_edit_text = R.id.open_search_view_edit_text;
    public static int open_search_view_header_container = R.id.open_search_view_header_container;
    public static int open_search_view_root = R.id.open_search_view_root;
    public static int open_search_view_scrim = R.id.open_search_view_scrim;
    public static int open_search_view_search_prefix = R.id.open_search_view_search_prefix;
    public static int open_search_view_status_bar_spacer = R.id.open_search_view_status_bar_spacer;
    public static int open_search_view_toolbar = R.id.open_search_view_toolbar;
    public static int open_search_view_toolbar_container = R.id.open_search_view_toolbar_container;
    public static int outline = R.id.outline;
    public static int outward = R.id.outward;
    public static int packed = R.id.packed;
    public static int parallax = R.id.parallax;
    public static int parent = R.id.parent;
    /**
     * parent, parentPanel, parentRelative and parent_matrix are four separate ints. Both
     * camel-case names precede parent_matrix because 'P' and 'R' sort below '_'.
     */
    public static int parentPanel = R.id.parentPanel;
    public static int parentRelative = R.id.parentRelative;
    public static int parent_matrix = R.id.parent_matrix;
    public static int password_toggle = R.id.password_toggle;
    public static int path = R.id.path;
    public static int pathRelative = R.id.pathRelative;
    public static int percent = R.id.percent;
    public static int pin = R.id.pin;
    public static int position = R.id.position;
    public static int postLayout = R.id.postLayout;
    /**
     * prefCalendarDialog_ctrlCalendar precedes the preference_ fields: after pref, 'C' (67) is
     * lower than 'e' (101).
     */
    public static int prefCalendarDialog_ctrlCalendar = R.id.prefCalendarDialog_ctrlCalendar;
    public static int preference_error = R.id.preference_error;
    public static int preference_layInnerLayout = R.id.preference_layInnerLayout;
    public static int preference_layOuterContainer = R.id.preference_layOuterContainer;
    public static int preference_txtTag = R.id.preference_txtTag;
    public static int preference_widget_bottom = R.id.preference_widget_bottom;
    public static int preference_widget_frame2 = R.id.preference_widget_frame2;
    public static int pressed = R.id.pressed;
    /**
     * The prfEditText, prfNumberPicker and prfSunriseSunset groups are ordered by E, N, S after
     * prf. All three follow pressed, because 'f' (102) is lower than 'r'… no, because after pr,
     * 'f' (102) comes after 'e' (101) in pressed.
     */
    public static int prfEditText_Picker = R.id.prfEditText_Picker;
    public static int prfEditText_txt = R.id.prfEditText_txt;
    public static int prfNumberPicker_pckNumber = R.id.prfNumberPicker_pckNumber;
    public static int prfNumberPicker_pckNumberDecimal = R.id.prfNumberPicker_pckNumberDecimal;
    public static int prfNumberPicker_txtDecimal = R.id.prfNumberPicker_txtDecimal;
    public static int prfNumberPicker_txtSelectionName = R.id.prfNumberPicker_txtSelectionName;
    /**
     * Fourteen prfSunriseSunset fields follow. The btn, edt, lay, picker, prf, rad and txt parts
     * order them, and within each part the letters after that part decide the order.
     */
    public static int prfSunriseSunset_btnAddSubtract = R.id.prfSunriseSunset_btnAddSubtract;
    public static int prfSunriseSunset_edtLatitute = R.id.prfSunriseSunset_edtLatitute;
    public static int prfSunriseSunset_edtLongitude = R.id.prfSunriseSunset_edtLongitude;
    public static int prfSunriseSunset_layChangeTime = R.id.prfSunriseSunset_layChangeTime;
    public static int prfSunriseSunset_layGps = R.id.prfSunriseSunset_layGps;
    public static int prfSunriseSunset_pickerHours = R.id.prfSunriseSunset_pickerHours;
    public static int prfSunriseSunset_pickerMinutes = R.id.prfSunriseSunset_pickerMinutes;
    public static int prfSunriseSunset_prfGetLocation = R.id.prfSunriseSunset_prfGetLocation;
    public static int prfSunriseSunset_prfLocationName = R.id.prfSunriseSunset_prfLocationName;
    /**
     * The four rad fields run Dawn, Dusk, Sunrise, Sunset. Dawn precedes Dusk because 'a' (97) is
     * lower than 'u' (117), and Sunrise precedes Sunset because 'r' (114) is lower than 't' (116).
     */
    public static int prfSunriseSunset_radDawn = R.id.prfSunriseSunset_radDawn;
    public static int prfSunriseSunset_radDusk = R.id.prfSunriseSunset_radDusk;
    public static int prfSunriseSunset_radSunrise = R.id.prfSunriseSunset_radSunrise;
    public static int prfSunriseSunset_radSunset = R.id.prfSunriseSunset_radSunset;
    public static int prfSunriseSunset_txtNoGpsPermissionInfo = R.id.prfSunriseSunset_txtNoGpsPermissionInfo;
    /**
     * progresBar and progressBar are two separate fields, each copying its own same-named R.id
     * entry. They can hold different values.
     */
    public static int progresBar = R.id.progresBar;
    public static int progressBar = R.id.progressBar;
    public static int progressBarLay = R.id.progressBarLay;
    public static int progressBarText = R.id.progressBarText;
    /**
     * progressTextView_bar and progressTextView_txt come after progressBarText because 'T' (84) is
     * higher than 'B' (66). progress_circular and progress_horizontal follow both, since '_' sorts
     * above uppercase letters.
     */
    public static int progressTextView_bar = R.id.progressTextView_bar;
    public static int progressTextView_txt = R.id.progressTextView_txt;
    public static int progress_circular = R.id.progress_circular;
    public static int progress_horizontal = R.id.progress_horizontal;
    public static int radio = R.id.radio;
    public static int rect = R.id.rect;
    public static int rectangles = R.id.rectangles;
    public static int report_drawn = R.id.report_drawn;
    public static int reverseSawtooth = R.id.reverseSawtooth;
    public static int right = R.id.right;
    public static int rightToLeft = R.id.rightToLeft;
    public static int right_icon = R.id.right_icon;
    public static int right_side = R.id.right_side;
    /**
     * The ringtone_ fields come before the ringtones_ fields because '_' (95) is lower than 's'
     * (115) at the ninth character. The two groups are unrelated ints.
     */
    public static int ringtone_album = R.id.ringtone_album;
    public static int ringtone_artist = R.id.ringtone_artist;
    public static int ringtone_duration = R.id.ringtone_duration;
    public static int ringtone_sdcard = R.id.ringtone_sdcard;
    public static int ringtone_title = R.id.ringtone_title;
    public static int ringtones_barLoading = R.id.ringtones_barLoading;
    public static int ringtones_btnCancelCloseSearch = R.id.ringtones_btnCancelCloseSearch;
    public static int ringtones_btnLoad = R.id.ringtones_btnLoad;
    public static int ringtones_btnSearch = R.id.ringtones_btnSearch;
    public static int ringtones_btnSort = R.id.ringtones_btnSort;
    public static int ringtones_btnStorage = R.id.ringtones_btnStorage;
    public static int ringtones_layButtonsContainer = R.id.ringtones_layButtonsContainer;
    public static int ringtones_laySearchContainer = R.id.ringtones_laySearchContainer;
    public static int ringtones_list = R.id.ringtones_list;
    /**
     * robotoLight and roboto_light are distinct fields, as are robotoRegular and roboto_regular.
     * The camel-case pair comes first because uppercase letters sort below '_'.
     */
    public static int robotoLight = R.id.robotoLight;
    public static int robotoRegular = R.id.robotoRegular;
    public static int roboto_light = R.id.roboto_light;
    public static int roboto_medium = R.id.roboto_medium;
    public static int roboto_regular = R.id.roboto_regular;
    public static int roundRect = R.id.roundRect;
    public static int rounded = R.id.rounded;
    /**
     * The rowImageList and rowLanguageSelector fields each copy an R.id entry of the identical
     * name. rowImageList_imgExerciseImage comes before rowImageList_txtName because 'i' (105) is
     * lower than 't' (116).
     */
    public static int rowImageList_imgExerciseImage = R.id.rowImageList_imgExerciseImage;
    public static int rowImageList_txtName = R.id.rowImageList_txtName;
    public static int rowLanguageSelector_chkLanguage = R.id.rowLanguageSelector_chkLanguage;
    public static int rowLanguageSelector_imgFlag = R.id.rowLanguageSelector_imgFlag;
    public static int rowLanguageSelector_txtLanguageState = R.id.rowLanguageSelector_txtLanguageState;
    /**
     * row_index_key follows rowLanguageSelector_txtLanguageState because, at the fourth character,
     * 'L' (76) is lower than '_' (95).
     */
    public static int row_index_key = R.id.row_index_key;
    public static int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static int save_overlay_view = R.id.save_overlay_view;
    public static int sawtooth = R.id.sawtooth;
    public static int scale = R.id.scale;
    public static int screen = R.id.screen;
    public static int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static int scrollView = R.id.scrollView;
    public static int scrollable = R.id.scrollable;
    /**
     * The ten search_ fields each hold a separate value. search_badge leads because 'b' (98) is
     * the lowest letter after search_ in this group.
     */
    public static int search_badge = R.id.search_badge;
    public static int search_bar = R.id.search_bar;
    public static int search_button = R.id.search_button;
    public static int search_close_btn = R.id.search_close_btn;
    public static int search_edit_frame = R.id.search_edit_frame;
    public static int search_go_btn = R.id.search_go_btn;
    public static int search_mag_icon = R.id.search_mag_icon;
    public static int search_plate = R.id.search_plate;
    public static int search_src_text = R.id.search_src_text;
    public static int search_voice_btn = R.id.search_voice_btn;
    public static int select_dialog_listview = R.id.select_dialog_listview;
    public static int selected = R.id.selected;
    public static int selection_type = R.id.selection_type;
    public static int shortcut = R.id.shortcut;
    public static int sin = R.id.sin;
    public static int slide = R.id.slide;
    public static int snackbar_action = R.id.snackbar_action;
    public static int snackbar_text = R.id.snackbar_text;
    public static int spacer = R.id.spacer;
    public static int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static int spline = R.id.spline;
    public static int split_action_bar = R.id.split_action_bar;
    public static int spread = R.id.spread;
    public static int spread_inside = R.id.spread_inside;
    public static int square = R.id.square;
    /**
     * src_atop, src_in and src_over follow the letters a, i, o after src_.
     */
    public static int src_atop = R.id.src_atop;
    public static int src_in = R.id.src_in;
    public static int src_over = R.id.src_over;
    public static int standard = R.id.standard;
    public static int start = R.id.start;
    public static int startHorizontal = R.id.startHorizontal;
    public static int startToEnd = R.id.startToEnd;
    public static int startVertical = R.id.startVertical;
    public static int staticLayout = R.id.staticLayout;
    public static int staticPostLayout = R.id.staticPostLayout;
    public static int stop = R.id.stop;
    public static int stretch = R.id.stretch;
    public static int submenuarrow = R.id.submenuarrow;
    public static int submit_area = R.id.submit_area;
    public static int tabMode = R.id.tabMode;
    /**
     * Thirteen tag_ fields follow, each copying its own R.id entry. Sharing the tag_ prefix gives
     * them no shared or contiguous values.
     */
    public static int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static int tag_state_description = R.id.tag_state_description;
    public static int tag_transition_group = R.id.tag_transition_group;
    public static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    /**
     * text and text2 are separate ints. text comes first because it is a prefix of text2, and
     * text2 precedes textSpacerNoButtons because '2' (50) is lower than 'S' (83).
     */
    public static int text = R.id.text;
    public static int text2 = R.id.text2;
    public static int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static int text_input_end_icon = R.id.text_input_end_icon;
    public static int text_input_error_icon = R.id.text_input_error_icon;
    public static int text_input_start_icon = R.id.text_input_start_icon;
    public static int textinput_counter = R.id.textinput_counter;
    public static int textinput_error = R.id.textinput_error;
    public static int textinput_helper_text = R.id.textinput_helper_text;
    public static int textinput_placeholder = R.id.textinput_placeholder;
    public static int textinput_prefix_text = R.id.textinput_prefix_text;
    public static int textinput_suffix_text = R.id.textinput_suffix_text;
    public static int time = R.id.time;
    /**
     * timePreference_pckTime precedes the timepicker_ fields: at the fifth character, 'P' (80) is
     * lower than 'p' (112).
     */
    public static int timePreference_pckTime = R.id.timePreference_pckTime;
    public static int timepicker_btnAmPm = R.id.timepicker_btnAmPm;
    public static int timepicker_btnSetNow = R.id.timepicker_btnSetNow;
    public static int timepicker_keyboard = R.id.timepicker_keyboard;
    public static int timepicker_npHour = R.id.timepicker_npHour;
    public static int timepicker_npMinutes = R.id.timepicker_npMinutes;
    /**
     * Fourteen timer_ fields follow. The lay, np and txt parts each have Hours, Millis, Minutes
     * and Seconds, and txt also has MaxAllowedValue and MinAllowedValue. timer_layHours and
     * timer_npHour differ in their last word, so each must be written exactly as declared.
     */
    public static int timer_layHours = R.id.timer_layHours;
    public static int timer_layMillis = R.id.timer_layMillis;
    public static int timer_layMinutes = R.id.timer_layMinutes;
    public static int timer_laySeconds = R.id.timer_laySeconds;
    public static int timer_npHour = R.id.timer_npHour;
    public static int timer_npMillis = R.id.timer_npMillis;
    public static int timer_npMinutes = R.id.timer_npMinutes;
    public static int timer_npSeconds = R.id.timer_npSeconds;
    public static int timer_txtHours = R.id.timer_txtHours;
    /**
     * timer_txtMaxAllowedValue sits between timer_txtHours and timer_txtMillis because, after the
     * shared M, 'a' (97) is lower than 'i' (105). timer_txtMinAllowedValue comes after
     * timer_txtMillis because "Mill" precedes "MinA".
     */
    public static int timer_txtMaxAllowedValue = R.id.timer_txtMaxAllowedValue;
    public static int timer_txtMillis = R.id.timer_txtMillis;
    public static int timer_txtMinAllowedValue = R.id.timer_txtMinAllowedValue;
    public static int timer_txtMinutes = R.id.timer_txtMinutes;
    public static int timer_txtSeconds = R.id.timer_txtSeconds;
    public static int title = R.id.title;
    public static int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static int title_template = R.id.title_template;
    public static int top = R.id.top;
    public static int topPanel = R.id.topPanel;
    public static int touch_outside = R.id.touch_outside;
    public static int transition_current_scene = R.id.transition_current_scene;
    public static int transition_layout_save = R.id.transition_layout_save;
    public static int transition_position = R.id.transition_position;
    public static int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static int transition_transform = R.id.transition_transform;
    public static int triangle = R.id.triangle;
    /**
     * triple_button_negative precedes triple_button_positive because 'n' (110) is lower than 'p'
     * (112). They are separate ints.
     */
    public static int triple_button_negative = R.id.triple_button_negative;
    public static int triple_button_positive = R.id.triple_button_positive;
    public static int unchecked = R.id.unchecked;
    public static int uniform = R.id.uniform;
    public static int unlabeled = R.id.unlabeled;
    public static int up = R.id.up;
    public static int vertical = R.id.vertical;
    public static int view_offset_helper = R.id.view_offset_helper;
    /**
     * The four view_tree fields each copy their own R.id entry, and view_offset_helper comes
     * before them because 'o' (111) is lower than 't' (116) after view_.
     */
    public static int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    /**
     * visible precedes visible_removing_fragment_view_tag because it is a prefix of the longer
     * name. The two fields hold separate values.
     */
    public static int visible = R.id.visible;
    public static int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static int with_icon = R.id.with_icon;
    public static int withinBounds = R.id.withinBounds;
    public static int wrap = R.id.wrap;
    /**
     * wrap_content is the last initializer to run during class initialization. Since no
     * initializer reads another field, adding a field anywhere in the list leaves the other values
     * unchanged.
     */
    public static int wrap_content = R.id.wrap_content;
}
