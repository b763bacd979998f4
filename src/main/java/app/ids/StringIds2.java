/*
 * Holds int ids as public static fields of one final class that has no methods, so other code
 * reads a value by naming the field. Nothing here computes, checks or maps the values. The fields
 * are not final, so they are shared mutable state for the whole program: an assignment anywhere
 * changes what every later reader sees. The values sit in four groups. A long run sorted by name
 * climbs from 2131951616 to 2131952673, then come two short blocks further up, and one single
 * field below those blocks is listed last. Java sets all of them when the class is first
 * initialized.
 */
package app.ids;

/**
 * Every member is a static int field, so code uses the class only through those fields. Because
 * none is final, none is a compile-time constant. Java will not inline them into callers, a read
 * always fetches the field's current value, and they cannot serve as switch case labels, which
 * need constant expressions. Reordering or renaming fields here leaves other values alone.
 * Changing a number changes only what later reads return.
 */
public final class StringIds2 {
    /**
     * The main run starts at 2131951616, which is 0x7F130000, and ends at 2131952673 on the last
     * field before the first doc comment. Its 1032 fields take 1058 possible values, so 26 numbers
     * in that span belong to no field here. Within the run, each next field is one higher unless a
     * skip is marked below.
     */
    public static int A6lWyalwvt = 2131951616;
    public static int Aqksbcjafmzys = 2131951617;
    public static int BuyAppOnGooglePlay = 2131951618;
    public static int CnnbkgSubroAczLcex = 2131951619;
    public static int DvholufLqMjoCovwb = 2131951620;
    public static int LvrsxbfKfy1 = 2131951621;
    /**
     * Name order here is plain character order, not numeric order, so the "10" suffix sorts right
     * after "1". As a result LvrsxbfKfy10 is 2131951622, one above LvrsxbfKfy1 at 2131951621, and
     * LvrsxbfKfy11 and LvrsxbfKfy12 follow before LvrsxbfKfy2 appears.
     */
    public static int LvrsxbfKfy10 = 2131951622;
    public static int LvrsxbfKfy11 = 2131951623;
    public static int LvrsxbfKfy12 = 2131951624;
    /**
     * LvrsxbfKfy2 is 2131951625, four above LvrsxbfKfy1, because the three two-digit names sit
     * between them. Working out the id for suffix n as LvrsxbfKfy1 plus (n minus 1) gives wrong
     * values for every suffix from 2 to 12. Read the named field instead.
     */
    public static int LvrsxbfKfy2 = 2131951625;
    public static int LvrsxbfKfy3 = 2131951626;
    public static int LvrsxbfKfy4 = 2131951627;
    public static int LvrsxbfKfy5 = 2131951628;
    public static int LvrsxbfKfy6 = 2131951629;
    public static int LvrsxbfKfy7 = 2131951630;
    public static int LvrsxbfKfy8 = 2131951631;
    public static int LvrsxbfKfy9 = 2131951632;
    /**
     * The four Rate fields take 2131951633 to 2131951636 in a row. The bare name sorts before its
     * longer forms because a shorter prefix comes first in character order. After them, RateInfo
     * comes before RateNoThanks and RateNoThanks before RateRemindMeLater, by their first
     * differing letter.
     */
    public static int Rate = 2131951633;
    public static int RateInfo = 2131951634;
    public static int RateNoThanks = 2131951635;
    public static int RateRemindMeLater = 2131951636;
    public static int Spgsow_ItPczml = 2131951637;
    public static int Spgsow_ItTvmklk = 2131951638;
    public static int Spgsow_MbiiAbazpzgn_OwCzfaop = 2131951639;
    public static int Spgsow_MbiiAbazpzgn_OwRmCrzlsl = 2131951640;
    public static int Spgsow_VjdzzGbzxv = 2131951641;
    public static int SuggestedWorkouts = 2131951642;
    /**
     * The first skip in the main run is here. SuggestedWorkouts holds 2131951642 and
     * abc_action_bar_home_description holds 2131951644, so no field in this class has 2131951643.
     * Uppercase names all sort before lowercase ones, which is why this lowercase block starts
     * after every capitalized name above.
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
     * No field holds 2131951671. abc_toolbar_collapse_description is 2131951670 and app_name is
     * 2131951672, so the count of fields between two names is not their value difference here.
     */
    public static int app_name = 2131951672;
    public static int app_translation_empty_list = 2131951673;
    public static int app_translation_info = 2131951674;
    public static int appbar_scrolling_view_behavior = 2131951675;
    public static int bottom_sheet_behavior = 2131951676;
    public static int bottomsheet_action_collapse = 2131951677;
    public static int bottomsheet_action_expand = 2131951678;
    public static int bottomsheet_action_expand_halfway = 2131951679;
    public static int bottomsheet_drag_handle_clicked = 2131951680;
    public static int bottomsheet_drag_handle_content_description = 2131951681;
    public static int btnClose = 2131951682;
    public static int btnEulaAccept = 2131951683;
    public static int btnEulaClose = 2131951684;
    public static int character_counter_content_description = 2131951685;
    public static int character_counter_overflowed_content_description = 2131951686;
    public static int character_counter_pattern = 2131951687;
    public static int chart_empty = 2131951688;
    public static int clear_text_end_icon_content_description = 2131951689;
    public static int cnisb_ccutjy = 2131951690;
    /**
     * cnisb_ccutjy holds 2131951690 and the next field holds 2131951692, which skips 2131951691.
     * The common_ fields after it then climb by one up to 2131951709.
     */
    public static int common_google_play_services_enable_button = 2131951692;
    public static int common_google_play_services_enable_text = 2131951693;
    public static int common_google_play_services_enable_title = 2131951694;
    public static int common_google_play_services_install_button = 2131951695;
    public static int common_google_play_services_install_text = 2131951696;
    public static int common_google_play_services_install_title = 2131951697;
    public static int common_google_play_services_notification_channel_name = 2131951698;
    public static int common_google_play_services_notification_ticker = 2131951699;
    public static int common_google_play_services_unknown_issue = 2131951700;
    public static int common_google_play_services_unsupported_text = 2131951701;
    public static int common_google_play_services_update_button = 2131951702;
    public static int common_google_play_services_update_text = 2131951703;
    public static int common_google_play_services_update_title = 2131951704;
    public static int common_google_play_services_updating_text = 2131951705;
    public static int common_google_play_services_wear_update_text = 2131951706;
    public static int common_open_on_phone = 2131951707;
    public static int common_signin_button_text = 2131951708;
    public static int common_signin_button_text_long = 2131951709;
    public static int crksv_dcttjx = 2131951710;
    public static int crksv_dwqy_anwlj = 2131951711;
    public static int crksv_emuadwr = 2131951712;
    /**
     * An uppercase letter sorts before an underscore, which is 0x45 against 0x5F. So
     * crksv_emuadwrEea, at 2131951713, comes before crksv_emuadwr_eudr at 2131951714, and both
     * follow the bare crksv_emuadwr at 2131951712.
     */
    public static int crksv_emuadwrEea = 2131951713;
    public static int crksv_emuadwr_eudr = 2131951714;
    public static int crksv_fity = 2131951715;
    public static int crksv_iisd = 2131951716;
    public static int crksv_nmeipx = 2131951717;
    public static int crksv_omx_rzqrfok = 2131951718;
    public static int crksv_tbbroNddWiixdid_rcfsotnu1 = 2131951719;
    public static int crksv_tbbroNddWiixdid_rcfsotnu2 = 2131951720;
    public static int crksv_uqulz = 2131951721;
    public static int crksv_wmsy_szyu = 2131951722;
    public static int cvrsxbjvh_TszubYfhFcbSvxqome = 2131951723;
    public static int cxPoll = 2131951724;
    /**
     * cxPollEng is 2131951725, right after cxPoll, and the cxPoll_ names follow from 2131951726 to
     * 2131951737. The uppercase E sorts before the underscore, the same rule as in the crksv_
     * group above.
     */
    public static int cxPollEng = 2131951725;
    public static int cxPoll_Error_ConnectionError = 2131951726;
    public static int cxPoll_Error_ConnectionTimeout = 2131951727;
    public static int cxPoll_Intro = 2131951728;
    public static int cxPoll_NameAndVersion = 2131951729;
    public static int cxPoll_Next = 2131951730;
    public static int cxPoll_PleaseEnableInernetConnection = 2131951731;
    public static int cxPoll_PleaseFillOutPollFirst = 2131951732;
    public static int cxPoll_PollWasSent = 2131951733;
    public static int cxPoll_PollWasntSent = 2131951734;
    public static int cxPoll_Previous = 2131951735;
    public static int cxPoll_Send = 2131951736;
    public static int cxPoll_SendingPoll = 2131951737;
    public static int cxPromo_drabedexAd = 2131951738;
    /**
     * cx_Warning, at 2131951739, comes after cxPromo_drabedexAd at 2131951738 because P, which is
     * 0x50, sorts before the underscore, which is 0x5F. All the cx_ names therefore follow the
     * whole cxP block.
     */
    public static int cx_Warning = 2131951739;
    public static int cx_appExpiration_PleaseDownloadLatestAppVersion = 2131951740;
    public static int cx_appExpiration_ThisAppVersionHasExpired = 2131951741;
    public static int cx_appExpiration_ThisAppVersionWillExpireOn = 2131951742;
    public static int cx_appRating_PleaseRateApp = 2131951743;
    public static int cx_appRating_RateOnGp = 2131951744;
    public static int cx_appRating_ThankYouForRating = 2131951745;
    /**
     * The five cx_appRating_rateN fields run from 2131951746 to 2131951750 with no skip, so rateN
     * equals rate1 plus (N minus 1) for N from 1 to 5. This holds only because single-digit
     * suffixes keep name order and numeric order the same.
     */
    public static int cx_appRating_rate1 = 2131951746;
    public static int cx_appRating_rate2 = 2131951747;
    public static int cx_appRating_rate3 = 2131951748;
    public static int cx_appRating_rate4 = 2131951749;
    public static int cx_appRating_rate5 = 2131951750;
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
    public static int cx_button_add = 2131951793;
    public static int cx_button_close = 2131951794;
    public static int cx_button_grant = 2131951795;
    public static int cx_button_subtract = 2131951796;
    public static int cx_dimension = 2131951797;
    public static int cx_file_picker_dialog_title = 2131951798;
    public static int cx_filesWontBePlayedNoPermission = 2131951799;
    public static int cx_filesWontBePlayedNoPermission_ReloadView = 2131951800;
    public static int cx_moreDrabedex_link = 2131951801;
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
    public static int cx_soundSelector_couldNotDetermineSoundPath = 2131951830;
    public static int cx_soundSelector_customSound = 2131951831;
    public static int cx_soundSelector_notificationSound = 2131951832;
    public static int cx_soundSelector_pleaseGrantStoragePermission = 2131951833;
    public static int cx_soundSelector_selectSound = 2131951834;
    public static int cx_soundSelector_selectedCustomSound = 2131951835;
    public static int cx_soundSelector_standardSound = 2131951836;
    public static int cx_ttsGeneration_checkingTtsAudioFiles = 2131951837;
    public static int cx_ttsGeneration_connectingToTtsService = 2131951838;
    /**
     * No field holds 2131951839. cx_ttsGeneration_connectingToTtsService is 2131951838 and
     * cx_ttsGeneration_dialogMessage is 2131951840.
     */
    public static int cx_ttsGeneration_dialogMessage = 2131951840;
    public static int cx_ttsGeneration_lostConnectionWithTtsService = 2131951841;
    public static int cx_ttsGeneration_noTtsSupport = 2131951842;
    /**
     * This is a skip of three numbers, 2131951843 to 2131951845. cx_ttsGeneration_noTtsSupport
     * ends at 2131951842 and cx_ttsSelection_LanguageData starts at 2131951846.
     */
    public static int cx_ttsSelection_LanguageData = 2131951846;
    public static int cx_ttsSelection_LanguageDataSummary = 2131951847;
    public static int cx_ttsSelection_NoTtsEnginesFound = 2131951848;
    public static int cx_ttsSelection_OpenDeviceTtsSettings = 2131951849;
    public static int cx_ttsSelection_PleaseInstallTtsLanguageData = 2131951850;
    public static int cx_ttsSelection_availableTtsEngines = 2131951851;
    public static int cx_ttsSelection_checkingTtsEngine = 2131951852;
    public static int cx_ttsSelection_goToDownload = 2131951853;
    public static int cx_ttsSelection_informToInstallTtsData = 2131951854;
    public static int cx_ttsSelection_installedLanguages = 2131951855;
    public static int cx_ttsSelection_noLanguagesInstalled = 2131951856;
    public static int cx_ttsSelection_notSupportedTtsLanguage1 = 2131951857;
    public static int cx_ttsSelection_notSupportedTtsLanguage2 = 2131951858;
    public static int cx_ttsSelection_ttsEngine = 2131951859;
    public static int cx_ttsSelection_ttsEngineSettings = 2131951860;
    public static int cx_ttsSelection_ttsFeature_Female = 2131951861;
    public static int cx_ttsSelection_ttsFeature_HighQuality = 2131951862;
    public static int cx_ttsSelection_ttsFeature_Male = 2131951863;
    public static int cx_ttsSelection_ttsFeature_VeryHighQuality = 2131951864;
    public static int cx_ttsSelection_ttsState_NotInstalled = 2131951865;
    public static int cx_ttsSelection_ttsState_RequiresInternetConnection = 2131951866;
    public static int cx_ttsSelection_ttsVoice_LanguageNotSupported = 2131951867;
    public static int cx_ttsSelection_ttsVoice_MissingData = 2131951868;
    public static int cx_ttsSelection_ttsVoices = 2131951869;
    /**
     * The singular and plural forms of each unit sit side by side, and the plural is always the
     * next value. For example, cx_utils_calendar_long_hour is 2131951870 and
     * cx_utils_calendar_long_hours is 2131951871. The milliseconds and seconds entries have no
     * singular partner here, so the pairing breaks at 2131951878 and at 2131951883.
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
     * No field holds 2131951888. cx_utils_calendar_short_years is 2131951887 and demo_max_label is
     * 2131951889.
     */
    public static int demo_max_label = 2131951889;
    public static int demo_min_label = 2131951890;
    public static int dnxzCxobbco = 2131951891;
    public static int dow_DaysOfWeekNotSet = 2131951892;
    public static int downloads = 2131951893;
    public static int drawer_close = 2131951894;
    public static int drawer_open = 2131951895;
    public static int drciNjwqhaotnuTusf_Geremt = 2131951896;
    public static int drciNjwqhaotnuTusf_GeremtEir = 2131951897;
    public static int drciNjwqhaotnuTusf_GocPzpEir = 2131951898;
    public static int drciNjwqhaotnuTusf_HsbuwsyLtraEhx = 2131951899;
    public static int drciNjwqhaotnuTusf_SeyqwstEy = 2131951900;
    public static int drciNjwqhaotnuTusf_ayafCbyilwEea = 2131951901;
    public static int drciNjwqhaotnuTusf_gdjuqttdnrEea = 2131951902;
    public static int drciNjwqhaotnuTusf_gdjuqttdnrGrfcrgmEwh = 2131951903;
    public static int drciNjwqhaotnuTusf_gocuqognEmn = 2131951904;
    public static int drciNjwqhaotnuTusf_kyalwvtDlxz = 2131951905;
    public static int drciNjwqhaotnuTusf_kyalwvtDlxzEhx = 2131951906;
    public static int drciNjwqhaotnuTusf_kyalwvtPcnniyjf = 2131951907;
    public static int drciNjwqhaotnuTusf_kyalwvtPcnniyjfEbq = 2131951908;
    public static int drciNjwqhaotnuTusf_kyalwvtRprbcnj = 2131951909;
    public static int drciNjwqhaotnuTusf_kyalwvtRprbcnjEcu = 2131951910;
    public static int drciNjwqhaotnuTusf_kyalwvtSfltrlp = 2131951911;
    public static int drciNjwqhaotnuTusf_kyalwvtSfltrlpEcu = 2131951912;
    public static int drciNjwqhaotnuTusf_olxvbWomvnbk = 2131951913;
    public static int drciNjwqhaotnuTusf_olxvbWomvnbkEet = 2131951914;
    public static int drciNjwqhaotnuTusf_zoeftt = 2131951915;
    public static int drciSnubjnbdThsm_etaswemsEir = 2131951916;
    public static int drciSnubjnbdThsm_gxaob = 2131951917;
    public static int drciSnubjnbdThsm_hxExp = 2131951918;
    /**
     * drciSnubjnbdThsm_hxExp holds 2131951918 and the next field holds 2131951920, which skips
     * 2131951919.
     */
    public static int drciSnubjnbdThsm_opqudqAodRpraflvEcu = 2131951920;
    public static int drciSnubjnbdThsm_pdixcewxn_TszEhx = 2131951921;
    public static int drciSnubjnbdThsm_pdixcewxn_WgpjncrEbq = 2131951922;
    public static int drciSnubjnbdThsm_rmsbljafs = 2131951923;
    public static int drciSnubjnbdThsm_rmsbljafsEyf = 2131951924;
    public static int drciSnubjnbd_penvtgodnWquhGznncyFvi = 2131951925;
    public static int drciSnubjnbd_penvtgodnWquhHfzdvcHrpzdq = 2131951926;
    public static int ermhWxsspuo = 2131951927;
    public static int err_UseDifferentAppToPickAFile = 2131951928;
    public static int error_a11y_label = 2131951929;
    public static int error_icon_content_description = 2131951930;
    public static int exposed_dropdown_menu_content_description = 2131951931;
    public static int fab_transformation_scrim_behavior = 2131951932;
    public static int fab_transformation_sheet_behavior = 2131951933;
    /**
     * This spot has two single skips in a row. No field holds 2131951934 before this line, and
     * none holds 2131951936 after it, so fcm_fallback_notification_channel_label at 2131951935
     * stands alone between them.
     */
    public static int fcm_fallback_notification_channel_label = 2131951935;
    public static int forum_loading_text = 2131951937;
    public static int forum_open_in_browser = 2131951938;
    public static int forum_title = 2131951939;
    /**
     * No field holds 2131951940. forum_title is 2131951939 and gexjklzPpldnx is 2131951941.
     */
    public static int gexjklzPpldnx = 2131951941;
    public static int gexjklzPpldnxPii = 2131951942;
    /**
     * This is the widest skip in the main run: four numbers, 2131951943 to 2131951946.
     * gexjklzPpldnxPii is 2131951942 and this field is 2131951947.
     */
    public static int grgasbtqpnIyev_CyncuoAdkfsn = 2131951947;
    public static int grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_LyjePioozr = 2131951948;
    public static int grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_PvjzSpuior = 2131951949;
    public static int grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_RobuwseWzqrfokf = 2131951950;
    public static int grgasbtqpnIyev_WivisEgumsnvwSaflrtt_BjdsvpWzqrfokf = 2131951951;
    public static int guidesList_noGuides = 2131951952;
    public static int guidesList_noInternet = 2131951953;
    public static int hello = 2131951954;
    public static int hhxh_kvbuoi = 2131951955;
    public static int hide_bottom_view_on_scroll_behavior = 2131951956;
    public static int hw_LoadingContent_PleaseWait = 2131951957;
    public static int hw_guides_info = 2131951958;
    public static int icon_content_description = 2131951959;
    public static int incorrectValue = 2131951960;
    public static int iresdruqpnIyWviefhi = 2131951961;
    public static int iresdruqpnn = 2131951962;
    public static int irifi_ccutjy = 2131951963;
    public static int irpr_vpzf = 2131951964;
    public static int item_view_role_description = 2131951965;
    public static int jjxdoOoEyemnhzvIdnvsTxCpbnbpEevltvhsOaems = 2131951966;
    public static int jpgsowNine_PgveyApiwfrug = 2131951967;
    public static int jpgsowNine_TzicykArhsejbz = 2131951968;
    public static int jpgsowNine_ddjfhuWdfuxvbTykp = 2131951969;
    public static int jpgsowNine_egldy_qpfu = 2131951970;
    public static int jpgsowNine_egldy_yxurc = 2131951971;
    public static int jpgsowNine_fhTpjv_evywfHprdknukuc = 2131951972;
    public static int jpgsowNine_fhTpjv_evywfVfrotbhc = 2131951973;
    public static int jpgsowNine_fhTpjv_iolufb = 2131951974;
    public static int jpgsowNine_hnybilgFfkpnmot_esz = 2131951975;
    public static int jpgsowNine_hnybilgFfkpnmot_hgpjncr = 2131951976;
    public static int jpgsowNine_qhyjnWbgyyduTzpz = 2131951977;
    public static int jrgwo = 2131951978;
    public static int jrgwoIoWprfzta = 2131951979;
    public static int jrihswha_Bvnjbg = 2131951980;
    public static int jrihswha_BvnjbgFrvasn = 2131951981;
    public static int jrihswha_Bvnjbg_zauc = 2131951982;
    public static int jrihswha_BvnjbgyuTd = 2131951983;
    public static int jrihswha_RzddaTiDruoeuua = 2131951984;
    public static int jrihswha_Rzdsviy = 2131951985;
    public static int jrihswha_akaTovgv = 2131951986;
    /**
     * A digit compares by its character, so "135" sorts before "5". jrihswha_espqjzmv135 gets
     * 2131951987 and its two suffixed forms get 2131951988 and 2131951989, before
     * jrihswha_espqjzmv5 at 2131951990.
     */
    public static int jrihswha_espqjzmv135 = 2131951987;
    public static int jrihswha_espqjzmv135Oog = 2131951988;
    public static int jrihswha_espqjzmv135Ow = 2131951989;
    public static int jrihswha_espqjzmv5 = 2131951990;
    public static int jrihswha_espqjzmv5Ob = 2131951991;
    public static int jrihswha_espqjzmv5Otp = 2131951992;
    public static int jrihswha_espqjzmvTxao = 2131951993;
    public static int jrihswha_espqjzmvWdfuxvbTykp = 2131951994;
    public static int jrihswha_espqjzmvWdfuxvbTykpOmw_m2 = 2131951995;
    public static int jrihswha_espqjzmvWdfuxvbTykpOu_p2 = 2131951996;
    public static int jrihswha_espqjzmvfOfnns = 2131951997;
    public static int jrihswha_espqjzmvf_gznbsBrzljCfoegscgw = 2131951998;
    public static int jrihswha_espqjzmvf_gznbsBrzljCfoegscgw_Svmhlqf = 2131951999;
    public static int jrihswha_espqjzmvf_gznbsExzcbpjyCbjbdmpeo = 2131952000;
    public static int jrihswha_espqjzmvf_gznbsExzcbpjyCbjbdmpeo_Sfltrlp = 2131952001;
    public static int jrihswha_espqjzmvf_gznbsReneCvlhkqdkx_Scnmvcx = 2131952002;
    public static int jrihswha_tdxdTfEorgqsbfSuame = 2131952003;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_iyjgCmmuf_eeaVzsly = 2131952004;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_jcogwEhnskjsz_clwVryjs = 2131952005;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_jnreiCilmm_dzqVhcov = 2131952006;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_jnreiOpCzkme_odmVucht = 2131952007;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_jnreiOpWpzlope_kvzVnaio = 2131952008;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_jytbcrEgfzdinp_kvzVnaio = 2131952009;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_jytbcrSnsqf_ypeVrflr = 2131952010;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_kbzesEhnskjsz_clwVryjs = 2131952011;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_kbzesSoajm_dzqVhcov = 2131952012;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_tbravs_mfnVagfd = 2131952013;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_vhuOuCilmm_dzqVhcov = 2131952014;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_vhuOuSoajm_dzqVhcov = 2131952015;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_vhuOuWyalwvt_odmVucht = 2131952016;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_vrverwcnEve_ypeVrflr = 2131952017;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_wcifiEhnskjsz_clwVryjs = 2131952018;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_wcifiSoajm_dzqVhcov = 2131952019;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_wcwgwEhnskjsz_clwVryjs = 2131952020;
    public static int jrihswha_tzisTfSgrtqr_Evhlddg_wileivEgfzdinp_kvzVnaio = 2131952021;
    public static int jrihswha_tzisTfSgrtqr_dpbnbp = 2131952022;
    public static int jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio = 2131952023;
    public static int jrihswha_tzisTfSgrtqr_fffrxtrlEhu = 2131952024;
    public static int jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve = 2131952025;
    public static int jrihswha_tzisTfSgrtqr_fveOaCxjcy = 2131952026;
    public static int jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf = 2131952027;
    public static int jrihswha_tzisTfSgrtqr_fveOaSdyzy = 2131952028;
    public static int jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf = 2131952029;
    public static int jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz = 2131952030;
    public static int jrihswha_tzisTfSgrtqr_gqgtcEwliwzft = 2131952031;
    public static int jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp = 2131952032;
    public static int jrihswha_tzisTfSgrtqr_gqssoEwliwzft = 2131952033;
    public static int jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp = 2131952034;
    public static int jrihswha_tzisTfSgrtqr_gqssoSdyzy = 2131952035;
    public static int jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf = 2131952036;
    public static int jrihswha_tzisTfSgrtqr_gwvrosEevltvhs = 2131952037;
    public static int jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd = 2131952038;
    public static int jrihswha_tzisTfSgrtqr_smttCjbsv = 2131952039;
    public static int jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm = 2131952040;
    public static int jrihswha_tzisTfSgrtqr_tbbroCxjcy = 2131952041;
    public static int jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf = 2131952042;
    public static int jrihswha_tzisTfSgrtqr_tbbroOeCpwcr = 2131952043;
    public static int jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz = 2131952044;
    public static int jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd = 2131952045;
    public static int jrihswha_tzisTfSgrtqr_tmdoioEevltvhs = 2131952046;
    public static int jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd = 2131952047;
    public static int jrihswha_tzisTfSgrtqr_tmdoioSlicv = 2131952048;
    public static int jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve = 2131952049;
    public static int jrihswha_tzisTfSgrtqr_tqytcEwliwzft = 2131952050;
    public static int jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp = 2131952051;
    public static int jrihswha_tzisTfSgrtqr_upjryEwliwzft = 2131952052;
    public static int jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp = 2131952053;
    public static int jrihswha_tzisTfSgrtqr_upjrySdyzy = 2131952054;
    public static int jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf = 2131952055;
    public static int jrihswha_ud_Uuznj = 2131952056;
    public static int jrihswha_ud_WviefhiUI = 2131952057;
    public static int jrihswha_ud_WviefhiUI_iwsiuzmarf = 2131952058;
    public static int jrihswha_ud_WviefhiUI_wmstdnzs = 2131952059;
    public static int jupfo_DqbljrTpkfv = 2131952060;
    public static int jupfo_Mmtsvrd = 2131952061;
    public static int jupfo_MmtsvrdNfDrlShkaume = 2131952062;
    public static int jxj_ccbveagzml_jib = 2131952063;
    /**
     * The jxj_nxoiueN fields come in pairs: each base name is directly followed by its _gbrqvv
     * form, one higher. For example, jxj_nxoiue1 is 2131952064 and jxj_nxoiue1_gbrqvv is
     * 2131952065. Each next base is two higher than the one before, so jxj_nxoiue3 is 2131952068.
     * That spacing comes only from sort order.
     */
    public static int jxj_nxoiue1 = 2131952064;
    public static int jxj_nxoiue1_gbrqvv = 2131952065;
    public static int jxj_nxoiue2 = 2131952066;
    public static int jxj_nxoiue2_gbrqvv = 2131952067;
    public static int jxj_nxoiue3 = 2131952068;
    public static int jxj_nxoiue3_gbrqvv = 2131952069;
    public static int jxj_nxoiue4 = 2131952070;
    public static int jxj_nxoiue4_gbrqvv = 2131952071;
    public static int jxj_nxoiue5 = 2131952072;
    public static int jxj_nxoiue5_gbrqvv = 2131952073;
    /**
     * The jxj_zap_ppotnurfN pairs follow the same two-step pattern, from 2131952074 for suffix 1
     * to 2131952083 for the _wikffq form of suffix 5. The base for suffix N is 2131952074 plus 2
     * times (N minus 1).
     */
    public static int jxj_zap_ppotnurf1 = 2131952074;
    public static int jxj_zap_ppotnurf1_wikffq = 2131952075;
    public static int jxj_zap_ppotnurf2 = 2131952076;
    public static int jxj_zap_ppotnurf2_wikffq = 2131952077;
    public static int jxj_zap_ppotnurf3 = 2131952078;
    public static int jxj_zap_ppotnurf3_wikffq = 2131952079;
    public static int jxj_zap_ppotnurf4 = 2131952080;
    public static int jxj_zap_ppotnurf4_wikffq = 2131952081;
    public static int jxj_zap_ppotnurf5 = 2131952082;
    public static int jxj_zap_ppotnurf5_wikffq = 2131952083;
    public static int kbiovTjuf = 2131952084;
    public static int kepbcubbfAkaHlcjDvpzypIvgo = 2131952085;
    public static int kepbcubbfAkaQbvmkvdb = 2131952086;
    public static int kepbcubbfAka_OgyeCpmxjyTsaidkhkiiWtpcrum = 2131952087;
    public static int kepbcubbfAka_TiuefaodxsLjnf = 2131952088;
    public static int kgh_cjnxme = 2131952089;
    public static int kgh_cjnxme_Alhqie = 2131952090;
    public static int khicbrbt_Espqjzmvf = 2131952091;
    public static int khicbrbt_Espqjzmvf_hobuTus = 2131952092;
    public static int khicbrbt_Espqjzmvf_hobuWiineklj = 2131952093;
    public static int khicbrbt_awztaTTS = 2131952094;
    public static int killActivities_btnGoToDeveloperSettings = 2131952095;
    public static int killActivities_dialogMessage = 2131952096;
    public static int killActivities_dialogWarning = 2131952097;
    /**
     * Five consecutive values, 2131952098 to 2131952102, for suffixes 1 to 5. With single digits,
     * name order and numeric order agree, so suffix N is the first value plus (N minus 1).
     */
    public static int knzsPqpvptIyevigrgxcx1 = 2131952098;
    public static int knzsPqpvptIyevigrgxcx2 = 2131952099;
    public static int knzsPqpvptIyevigrgxcx3 = 2131952100;
    public static int knzsPqpvptIyevigrgxcx4 = 2131952101;
    public static int knzsPqpvptIyevigrgxcx5 = 2131952102;
    public static int kvbs = 2131952103;
    /**
     * Two numbers, 2131952104 and 2131952105, belong to no field. kvbs is 2131952103 and
     * kvryScbof_Cszuxy is 2131952106.
     */
    public static int kvryScbof_Cszuxy = 2131952106;
    public static int kvryScbof_CztukxfjcTsll = 2131952107;
    public static int kvryScbof_EidytcjrEbn = 2131952108;
    public static int kvryScbof_EidytcjrShkau = 2131952109;
    public static int kvryScbof_EycOwWfezcec = 2131952110;
    public static int kvryScbof_Rpra = 2131952111;
    public static int kvryScbof_RpraTctx = 2131952112;
    public static int kvryScbof_SezykOwWdfuxvb = 2131952113;
    public static int kvryScbof_SpqpvmEas = 2131952114;
    public static int kvryScbof_SpqpvmSgpfd = 2131952115;
    public static int kvryScbof_Ua = 2131952116;
    public static int laawmnoafd_ohhcix_gsdaz_coyj = 2131952117;
    public static int laawmnoafd_ohhcix_hsbefz_fvtkbiy = 2131952118;
    public static int laawmnoafd_ohhcix_iwduf = 2131952119;
    public static int laawmnoafd_ohhcix_iwduf_bpkEqyfl = 2131952120;
    public static int laawmnoafd_ohhcix_iwduf_wemteptukvdbFjjtfd = 2131952121;
    public static int laawmnoafd_ohhcix_pdznszpr_mnkp = 2131952122;
    public static int laawmnoafd_ohhcix_qcnh = 2131952123;
    public static int laawmnoafd_ohhcix_tfbxs_doiezjkcet_goawms = 2131952124;
    public static int languageSelector_done = 2131952125;
    public static int languageState_NEW = 2131952126;
    public static int languageState_UPDATED = 2131952127;
    /**
     * The six laxh_ fields run from 2131952128 to 2131952133 in name order, so laxh_bu comes first
     * and laxh_xa last.
     */
    public static int laxh_bu = 2131952128;
    public static int laxh_ln = 2131952129;
    public static int laxh_roki = 2131952130;
    public static int laxh_th = 2131952131;
    public static int laxh_uc = 2131952132;
    public static int laxh_xa = 2131952133;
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
    public static int mrggsxoCpmklqpjie_Ohrns_Chvyflj = 2131952175;
    public static int ms_back = 2131952176;
    public static int ms_circle_path = 2131952177;
    public static int ms_complete = 2131952178;
    public static int ms_next = 2131952179;
    public static int ms_warning_path = 2131952180;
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
    public static int nbgyyduCpmkwdavx_fwobn = 2131952243;
    public static int nbgyyduCpmkwdavx_qxovxhTjtgp = 2131952244;
    public static int nbgyyduCpmkwdavx_ztgcjhmSuhxzyp_unn42 = 2131952245;
    public static int nbgyyduSuaotrazwj_evycpaCohazyzmfa = 2131952246;
    public static int nbgyyduSuaotrazwj_prnAuLfaneTdfPybicc = 2131952247;
    public static int nbgyyduSuaotrazwj_pzvPiwuon = 2131952248;
    public static int nnxgd = 2131952249;
    public static int noSuchEntry = 2131952250;
    public static int notificationErrorReporter_ApplicationError = 2131952251;
    public static int notificationErrorReporter_SqlError_DatabaseError = 2131952252;
    public static int notificationErrorReporter_SqlError_DiskIOError = 2131952253;
    public static int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131952254;
    public static int nrxurc = 2131952255;
    public static int password_toggle_content_description = 2131952256;
    public static int path_password_eye = 2131952257;
    public static int path_password_eye_mask_strike_through = 2131952258;
    public static int path_password_eye_mask_visible = 2131952259;
    public static int path_password_strike_through = 2131952260;
    /**
     * No field holds 2131952261 or 2131952262. path_password_strike_through is 2131952260 and this
     * first promo_ field is 2131952263. From here each promo app name is directly followed by its
     * _description form, one higher.
     */
    public static int promo_a6w_app_name = 2131952263;
    public static int promo_a6w_app_name_description = 2131952264;
    public static int promo_abs_app_name = 2131952265;
    public static int promo_abs_app_name_description = 2131952266;
    public static int promo_alarmclock_app_name = 2131952267;
    public static int promo_alarmclock_app_name_description = 2131952268;
    public static int promo_bmi_app_name = 2131952269;
    public static int promo_bmi_app_name_description = 2131952270;
    public static int promo_cgc_app_name = 2131952271;
    public static int promo_cgc_app_name_description = 2131952272;
    public static int promo_hiit_app_name = 2131952273;
    public static int promo_hiit_app_name_description = 2131952274;
    public static int promo_hourlychime_app_name = 2131952275;
    public static int promo_hourlychime_app_name_description = 2131952276;
    public static int promo_hw_app_name = 2131952277;
    public static int promo_hw_app_name_description = 2131952278;
    public static int promo_separator_Fitness = 2131952279;
    public static int promo_separator_Utils = 2131952280;
    public static int promo_st_app_name = 2131952281;
    public static int promo_st_app_name_description = 2131952282;
    public static int promo_tm_app_name = 2131952283;
    public static int promo_tm_app_name_description = 2131952284;
    public static int r6l_Bafil = 2131952285;
    public static int r6l_CqbvheTzBlvjj = 2131952286;
    public static int r6l_DngivloWnybilg = 2131952287;
    public static int r6l_SwpwaeRplpexve_15Mjvvtzd = 2131952288;
    public static int r6l_SwpwaeRplpexve_30Mjvvtzd = 2131952289;
    public static int r6l_YxvCbnCszuxyTbBsoytIofj = 2131952290;
    public static int r6l_adfauijy_WfocqYceLjsfTjEmhsfvWdfuxvbRehtmkvl = 2131952291;
    public static int r6l_bjumApk_ovcf_IscxcKvpwHzvTkmWbgyc = 2131952292;
    public static int r6l_bjumApk_ovcf_IscxcKvpwHzvTkmWbgycEoo = 2131952293;
    public static int r6l_bjumApk_ovcf_IscxcLqleDprpxh = 2131952294;
    public static int r6l_bjumApk_ovcf_IscxcLqleDprpxhEav = 2131952295;
    public static int r6l_bjumApk_ovcf_MxgcrooOrWcnuxTincgvjuqpn = 2131952296;
    public static int r6l_bjumApk_ovcf_MxgcrooOrWcnuxTincgvjuqpnEyf = 2131952297;
    public static int r6l_bjumApk_ovcf_WdfuxvbGeodBvicet = 2131952298;
    public static int r6l_bjumApk_ovcf_WdfuxvbGeodBvicetEbq = 2131952299;
    public static int r6l_bjumApk_ovcf_WdfuxvbIsTznLfhx = 2131952300;
    public static int r6l_bjumApk_ovcf_WdfuxvbIsTznLfhxEcu = 2131952301;
    public static int r6l_bjumApk_ovcf_WwodSiwvlyWdIdjibks = 2131952302;
    public static int r6l_bnnqodzcTlon = 2131952303;
    public static int r6l_bnnwueCzmmza_cgcOyuqpnvw = 2131952304;
    public static int r6l_clsmfnNlll_TilTcLxblTanvTfgy = 2131952305;
    public static int r6l_clsmfnNlll_ieTigFrmmtPmpohiukvdbFjjtfd = 2131952306;
    public static int r6l_clsmfnNlll_ieTigFrmmtPmpohiyu = 2131952307;
    public static int r6l_clsmfnNlll_ieWdfuxvbLovodk = 2131952308;
    public static int r6l_clsmfnNlll_lvpgskcfWprfzta = 2131952309;
    public static int r6l_clsmfnNlll_qfezcdCpuqlzedkSbret = 2131952310;
    public static int r6l_clsmfnNlll_wfzezocflWomvnbkLvitz = 2131952311;
    public static int r6l_clsmfnNlll_yorgqsbfaOrypq = 2131952312;
    public static int r6l_cnubjnbdChkyxbgm_VptvmzLdcvfIauc = 2131952313;
    public static int r6l_cnubjnbdChkyxbgm_Wiqttgp_wiygngsAum = 2131952314;
    public static int r6l_cnubjnbdChkyxbgm_Wiqttgp_wiygngsAumSvmhlqf = 2131952315;
    /**
     * Another two-number skip, 2131952316 and 2131952317. The field before this one is 2131952315
     * and this field is 2131952318.
     */
    public static int r6l_cnubjnbd_RvmvgBidcpv = 2131952318;
    public static int r6l_cnubjnbd_avrkTdSznfki_Cztuk = 2131952319;
    public static int r6l_cnubjnbd_avrkTdSznfki_ipwaErverwcn = 2131952320;
    public static int r6l_cnubjnbd_avrkTdSznfki_nezykOwWdfuxvb = 2131952321;
    public static int r6l_cnubjnbd_avrkTdSznfki_zycOwWfezcec = 2131952322;
    public static int r6l_cnubjnbd_azgvRtgdTjufBzevlvhClrzob1_w2 = 2131952323;
    public static int r6l_cnubjnbd_azgvRtgdTjufBzevlvhClrzob2_w2 = 2131952324;
    public static int r6l_cnubjnbd_azgvRtgdTjufBzevlvhSrgwob_d2 = 2131952325;
    public static int r6l_cnubjnbd_leusytRovjveemSttduil = 2131952326;
    public static int r6l_cnubjnbd_loyipxgob_aqevvRljnCbjbdmpeo_q2 = 2131952327;
    public static int r6l_cnubjnbd_uvrkRtaswemsSzeTv = 2131952328;
    public static int r6l_cnubjnbd_yvmkTxaoDvzjnbEwliwzft_f2 = 2131952329;
    public static int r6l_dduwsivw_azj = 2131952330;
    public static int r6l_fnsajoiCntguivhcx_CpbnbpCvlhkqdkxBfmqs = 2131952331;
    public static int r6l_fnsajoiCntguivhcx_CpbnbpEevltvhscOslfr = 2131952332;
    public static int r6l_fnsajoiCntguivhcx_CpbnbpVvcodrTmzn = 2131952333;
    public static int r6l_fnsajoiCntguivhcx_DiskAaoszwrgxcxTimne = 2131952334;
    public static int r6l_gqjaulzSnbexjCpzmdmiuijy_kzucbvGowfzbtdzmFrccrs = 2131952335;
    public static int r6l_gqjaulzSnbexjCpzmdmiuijy_kzucbvGowfzbtdzmFrccrsSevnisy = 2131952336;
    public static int r6l_gqjaulzSnbexjCpzmdmiuijy_kzucbvMobtihe = 2131952337;
    public static int r6l_graisd_ehacy = 2131952338;
    public static int r6l_graisd_ehtv_dbss_lmitsdn = 2131952339;
    public static int r6l_graisd_ehtv_dbss_lvauoh = 2131952340;
    public static int r6l_graisd_ehtv_nbgyyduDbyn = 2131952341;
    public static int r6l_graisd_ehtv_uhgodrpv = 2131952342;
    public static int r6l_graisd_ehtv_zaisxbjbzPmzfyvmj = 2131952343;
    public static int r6l_graisd_msu_hvki = 2131952344;
    public static int r6l_graisd_msu_vrpz = 2131952345;
    public static int r6l_graisd_msu_wfzezocf = 2131952346;
    public static int r6l_gxsspuo_cprfft_QeruWprfzta = 2131952347;
    public static int r6l_gxsspuo_qljocgh_nrbtpg_msuOjvaFomncwpk = 2131952348;
    public static int r6l_gxsspuo_qljocgh_nrbtpg_msuOjvaIbccbosah = 2131952349;
    public static int r6l_gxsspuo_qljocgh_nrbtpg_msuOjvaTkscums = 2131952350;
    public static int r6l_gxsspuo_qljocgh_ovqbzLdds = 2131952351;
    public static int r6l_gxsspuo_qljocgh_swgw = 2131952352;
    public static int r6l_gxsspuo_sbkiivpz_buistTfsvicry = 2131952353;
    public static int r6l_gxsspuo_sbkiivpz_buistWzqrfok = 2131952354;
    public static int r6l_gxsspuo_sbkiivpz_cjbme = 2131952355;
    public static int r6l_gxsspuo_sbkiivpz_zvmttdzm = 2131952356;
    public static int r6l_kmnwcBvymliIu = 2131952357;
    public static int r6l_kmnwcIiedyjnzgxovIe = 2131952358;
    public static int r6l_kmt_doidduk_gexjkcf_qogtbf = 2131952359;
    public static int r6l_kyq_oahp = 2131952360;
    public static int r6l_mabai_dyrarfcTigAkpzuey = 2131952361;
    public static int r6l_mabai_dyrarfcTigDjui = 2131952362;
    public static int r6l_mxvvudjhmTvrk_1 = 2131952363;
    public static int r6l_mxvvudjhmTvrk_2 = 2131952364;
    public static int r6l_mxvvudjhmTvrk_3 = 2131952365;
    public static int r6l_mxvvudjhmTvrk_4 = 2131952366;
    public static int r6l_mxvvudjhmTvrk_5 = 2131952367;
    public static int r6l_nabefr_nkvjy = 2131952368;
    public static int r6l_nabefr_zole = 2131952369;
    /**
     * No field holds 2131952370 or 2131952371. r6l_nabefr_zole is 2131952369 and
     * r6l_oas_DaolahjyEegcb is 2131952372.
     */
    public static int r6l_oas_DaolahjyEegcb = 2131952372;
    public static int r6l_oefvuAxehve_gudhyAelfd = 2131952373;
    public static int r6l_oefvuAxehve_jrcrDjuiToFts = 2131952374;
    public static int r6l_oefvuAxehve_nnxgdAelfd = 2131952375;
    public static int r6l_oefvuAxehve_nrxurcAleey = 2131952376;
    public static int r6l_oefvu_rzqrfokCdazufbfd = 2131952377;
    /**
     * The vk series runs without a skip from 2131952378 to 2131952405: 28 values in groups of 6,
     * 4, 5, 4, 5 and 4 for vk1 to vk6. The groups differ in size, so no single row-times-width
     * formula fits. For example, vk2_1 is 2131952384, which is six above vk1_1, while vk3_1 is
     * four above vk2_1.
     */
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_1 = 2131952378;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_2 = 2131952379;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_3 = 2131952380;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_4 = 2131952381;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_5 = 2131952382;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_6 = 2131952383;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_1 = 2131952384;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_2 = 2131952385;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_3 = 2131952386;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_4 = 2131952387;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_1 = 2131952388;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_2 = 2131952389;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_3 = 2131952390;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_4 = 2131952391;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_5 = 2131952392;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_1 = 2131952393;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_2 = 2131952394;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_3 = 2131952395;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_4 = 2131952396;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_1 = 2131952397;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_2 = 2131952398;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_3 = 2131952399;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_4 = 2131952400;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_5 = 2131952401;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_1 = 2131952402;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_2 = 2131952403;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_3 = 2131952404;
    public static int r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_4 = 2131952405;
    /**
     * The fx series has the same group sizes, 6, 4, 5, 4, 5 and 4, and follows straight on from
     * 2131952406 to 2131952433. So each fxI_J is exactly 28 above vkI_J. For example, vk1_1 at
     * 2131952378 plus 28 gives fx1_1 at 2131952406, and vk6_4 at 2131952405 plus 28 gives fx6_4 at
     * 2131952433.
     */
    public static int r6l_ogfzdinpDljwivehsxo_fx1_1 = 2131952406;
    public static int r6l_ogfzdinpDljwivehsxo_fx1_2 = 2131952407;
    public static int r6l_ogfzdinpDljwivehsxo_fx1_3 = 2131952408;
    public static int r6l_ogfzdinpDljwivehsxo_fx1_4 = 2131952409;
    public static int r6l_ogfzdinpDljwivehsxo_fx1_5 = 2131952410;
    public static int r6l_ogfzdinpDljwivehsxo_fx1_6 = 2131952411;
    public static int r6l_ogfzdinpDljwivehsxo_fx2_1 = 2131952412;
    public static int r6l_ogfzdinpDljwivehsxo_fx2_2 = 2131952413;
    public static int r6l_ogfzdinpDljwivehsxo_fx2_3 = 2131952414;
    public static int r6l_ogfzdinpDljwivehsxo_fx2_4 = 2131952415;
    public static int r6l_ogfzdinpDljwivehsxo_fx3_1 = 2131952416;
    public static int r6l_ogfzdinpDljwivehsxo_fx3_2 = 2131952417;
    public static int r6l_ogfzdinpDljwivehsxo_fx3_3 = 2131952418;
    public static int r6l_ogfzdinpDljwivehsxo_fx3_4 = 2131952419;
    public static int r6l_ogfzdinpDljwivehsxo_fx3_5 = 2131952420;
    public static int r6l_ogfzdinpDljwivehsxo_fx4_1 = 2131952421;
    public static int r6l_ogfzdinpDljwivehsxo_fx4_2 = 2131952422;
    public static int r6l_ogfzdinpDljwivehsxo_fx4_3 = 2131952423;
    public static int r6l_ogfzdinpDljwivehsxo_fx4_4 = 2131952424;
    public static int r6l_ogfzdinpDljwivehsxo_fx5_1 = 2131952425;
    public static int r6l_ogfzdinpDljwivehsxo_fx5_2 = 2131952426;
    public static int r6l_ogfzdinpDljwivehsxo_fx5_3 = 2131952427;
    public static int r6l_ogfzdinpDljwivehsxo_fx5_4 = 2131952428;
    public static int r6l_ogfzdinpDljwivehsxo_fx5_5 = 2131952429;
    public static int r6l_ogfzdinpDljwivehsxo_fx6_1 = 2131952430;
    public static int r6l_ogfzdinpDljwivehsxo_fx6_2 = 2131952431;
    public static int r6l_ogfzdinpDljwivehsxo_fx6_3 = 2131952432;
    public static int r6l_ogfzdinpDljwivehsxo_fx6_4 = 2131952433;
    public static int r6l_pxscnLdyj = 2131952434;
    public static int r6l_qj_Pjrvnx = 2131952435;
    public static int r6l_qj_Pjrvnx_AxjBacmtfl = 2131952436;
    public static int r6l_qj_Pjrvnx_AxjPxfkcfl = 2131952437;
    public static int r6l_qj_Pjrvnx_DcwstfowuSjgilsbiy = 2131952438;
    public static int r6l_qj_Pjrvnx_PutxpuoNbuf = 2131952439;
    public static int r6l_qj_Pjrvnx_PyizxgcrpvtMddrpea = 2131952440;
    public static int r6l_rrtbprt_bbilvai_gxsspuo = 2131952441;
    public static int r6l_rrtbprt_khjnApiwfrug = 2131952442;
    public static int r6l_rrtbprt_nayyi_lcbtpcus = 2131952443;
    public static int r6l_swdwsrznsVrflr = 2131952444;
    /**
     * r6l_unz_IsPcn_1 and r6l_unz_IsPcn_2 hold 2131952445 and 2131952446. Like the other numbered
     * pairs here, they are consecutive only because nothing sorts between them.
     */
    public static int r6l_unz_IsPcn_1 = 2131952445;
    public static int r6l_unz_IsPcn_2 = 2131952446;
    public static int r6l_vnwmm_clqk_xvfr = 2131952447;
    public static int r6l_vnwmm_dyslemzgn = 2131952448;
    public static int r6l_vnwmm_hpcplg_qtgm = 2131952449;
    public static int r6l_vnwmm_qpqf_bres_nntk = 2131952450;
    public static int r6l_vnwmm_xcdhkyNrlLoeftToEohaIn = 2131952451;
    public static int r6l_vnwmm_zlrf_xvfr = 2131952452;
    public static int r6l_xxuqgixlspfhCupbxnm_Otcpq = 2131952453;
    public static int r6l_xxuqgixlspfhCupbxnm_Rehtmkvl = 2131952454;
    public static int r6l_xxuqgixlspfhCupbxnm_WomvnbkRlacwxp = 2131952455;
    public static int r6l_zjdsbgzNztvFirt = 2131952456;
    public static int r6l_zjdsbgzNztvPib = 2131952457;
    public static int rceTrnnm_dvcj = 2131952458;
    public static int rceTrnnm_ldrga = 2131952459;
    public static int rce_dabvtlvehve_lea = 2131952460;
    public static int retYydScseRprlkTfDttkdmbt = 2131952461;
    public static int ringtonePreference_selectFile = 2131952462;
    public static int rodidAqxEnb = 2131952463;
    public static int rodidWpzlope_azncr2 = 2131952464;
    public static int rqMclPvjminsdyIx = 2131952465;
    public static int search_menu_title = 2131952466;
    public static int searchbar_scrolling_view_behavior = 2131952467;
    public static int searchview_clear_text_content_description = 2131952468;
    public static int searchview_navigation_content_description = 2131952469;
    public static int shn_ldubpn = 2131952470;
    public static int side_sheet_accessibility_pane_title = 2131952471;
    public static int side_sheet_behavior = 2131952472;
    public static int status_bar_notification_info_overflow = 2131952473;
    public static int summary_logOperations = 2131952474;
    public static int tbjbdmpeoTtad = 2131952475;
    public static int tbjbdmpeoTtad_Tnj = 2131952476;
    public static int tbjbdmpeoTtad_Wbzfizo = 2131952477;
    public static int test = 2131952478;
    public static int title_logOperations = 2131952479;
    public static int tk_Axjmguixd = 2131952480;
    public static int tk_AxjmguixdIuwi = 2131952481;
    public static int tk_FsafjbszAmhcskvrg = 2131952482;
    public static int tk_FsafjbszAmhcskvrgPajdbctPnszwp = 2131952483;
    public static int tk_GyxhtfAilkfkctf = 2131952484;
    public static int tk_GyxhtfAilkfkctfPfsebkzPjwhjp = 2131952485;
    public static int tk_aobtihe_lqlYilSjfo = 2131952486;
    public static int tk_aobtihe_onYfoWnchTxSiweCszuxyj = 2131952487;
    public static int tk_bkejobtdzm_GykPgc = 2131952488;
    public static int tk_bkejobtdzm_Sogcdfd = 2131952489;
    public static int tk_bkejobtdzm_diirCoiwbf = 2131952490;
    public static int tk_bkejobtdzm_jnrgxgdrda = 2131952491;
    public static int tk_bkejobtdzm_jykgxbqb = 2131952492;
    public static int tk_bkejobtdzm_klrahzkcfAqp = 2131952493;
    public static int tk_bkejobtdzm_ycjgdfi = 2131952494;
    public static int tk_dbx_iwadwzicyIaPfyVfztijy = 2131952495;
    public static int tk_dbx_kiexvDpwzvetbmnt = 2131952496;
    public static int tk_dbx_xsoOykfIhwb = 2131952497;
    public static int tk_doanqtsdzm_iyrqPvywfSuaop = 2131952498;
    public static int tk_doanqtsdzm_iyrqPvywfSuaop_Iezf = 2131952499;
    public static int tk_doanqtsdzm_vhroasNxuqgixlspfhj = 2131952500;
    public static int tk_fojeMprz = 2131952501;
    public static int tk_fojePioipSarnv_ssclsqqtdzmLzhb = 2131952502;
    public static int tk_gocuqogn_Rldceqtf = 2131952503;
    public static int tk_gocuqogn_bvlhkqdkx_Bmfpn = 2131952504;
    public static int tk_gocuqogn_bvlhkqdkx_Tbt = 2131952505;
    public static int tk_gocuqogn_mvkcwvrodrpvt_dyev_Agv33 = 2131952506;
    public static int tk_gocuqogn_qldceqtf_afujnypqDzmroasn = 2131952507;
    public static int tk_gocuqogn_qldceqtf_noiclzRdtzhurg = 2131952508;
    public static int tk_gocuqogn_qldceqtf_noiclzRdtzhurg_swgw_Akt31 = 2131952509;
    public static int tk_gocuqogn_qldceqtf_wpDbynSdsvwkrs = 2131952510;
    public static int tk_gocuqogn_tp_FlyagmafmoMjod = 2131952511;
    public static int tk_gocuqogn_tp_FlyagmafmoMjodSlgdngm = 2131952512;
    public static int tk_gocuqogn_tp_HzqtAmcjwoBvc = 2131952513;
    public static int tk_gocuqogn_tp_HzqtAmcjwoBvcSbdgren = 2131952514;
    public static int tk_gocuqogn_tp_evreSmafmoOi = 2131952515;
    public static int tk_gocuqogn_tp_evreSmafmoOiSttduil = 2131952516;
    public static int tk_gocuqogn_tzvTroasdLbgpuo = 2131952517;
    public static int tk_gocuqogn_tzvlIaisbobkf = 2131952518;
    public static int tk_gocuqogn_uvcodrTmzn = 2131952519;
    public static int tk_gocuqogn_uvcodrTmzn_nplgzvAcuiz = 2131952520;
    public static int tk_gocuqogn_uvcodrTmzn_nplgzvMvxzn = 2131952521;
    public static int tk_gocuqogn_uvcodrTmzn_nplgzvNfnzsxqkcjwo = 2131952522;
    public static int tk_gocuqogn_uvcodrTmzn_nplgzvRzhxrg = 2131952523;
    public static int tk_gocuqogn_zwgfzpphsxoLbnbfznv = 2131952524;
    public static int tk_grjsm_emcny = 2131952525;
    public static int tk_grjsm_fdwd_ucrydu_xqmo = 2131952526;
    public static int tk_grjsm_mjod_Onyrg = 2131952527;
    public static int tk_grjsm_mjod_wccr = 2131952528;
    public static int tk_grjsm_mjod_wutrqcyt = 2131952529;
    public static int tk_grjsm_nj_hukyiath_lpvoexehve = 2131952530;
    public static int tk_grjsm_svgd_jotptgc = 2131952531;
    public static int tk_grjsm_tdekl = 2131952532;
    public static int tk_hdbGmoemlspfh_adTdbScqpjcs = 2131952533;
    public static int tk_hdbGmoemlspfh_cgszjsiuijyFhzfvq = 2131952534;
    public static int tk_hdbGmoemlspfh_cgszjsiuijySbtwvfhteuWquhWlquzhxf = 2131952535;
    public static int tk_hdbGmoemlspfh_ethbh = 2131952536;
    public static int tk_hdbGmoemlspfh_pdbxndbjnbTnTkmSrgjslf = 2131952537;
    public static int tk_hdbGmoemlspfh_pwsmtjvhTodAbucfFxzob = 2131952538;
    public static int tk_hdbGmoemlspfh_qxovxhGfnzczazieFpwvne = 2131952539;
    public static int tk_hdbGmoemlspfh_qxovxhMfsnlfl = 2131952540;
    public static int tk_hdbGmoemlspfh_ydgdCpvoexehveWzgwTdbSmsvdnd = 2131952541;
    public static int tk_hdbSmmexehve_AcezslbbjoiFzpcyuTdGowfzbtzTszAouvdFsufaChvyfluTfBtszb = 2131952542;
    public static int tk_hdbSmmexehve_IaisbwfbCoiydjkcfaRsadjzfdFzqGvhvephsxo = 2131952543;
    public static int tk_hdbSmmexehve_PytocnEvbbgpIukyiathCxovfcotnuAhuCawmtOvReocxBlnkbc = 2131952544;
    public static int tk_hdbSmutdyfz_lvficbnEvhlddgTvrkf = 2131952545;
    public static int tk_hdbSmutdyfz_lvficbnEvhlddgTvrkfSiwvbzz = 2131952546;
    public static int tk_hdbSmutdyfz_lvfthTxDmgapwsz = 2131952547;
    public static int tk_hdbSmutdyfz_lvfthTxDmgapwszSodzpfi = 2131952548;
    public static int tk_hdbSmutdyfz_lvojwvmAtmTzisz = 2131952549;
    public static int tk_hdbSmutdyfz_lvojwvmAtmTziszSodzpfi = 2131952550;
    public static int tk_hdbSmutdyfz_nvkigSnubjnbd = 2131952551;
    public static int tk_hdbSmutdyfz_ulqxcTnybtLjnzazie = 2131952552;
    public static int tk_hdbSmutdyfz_ulqxcTnybtLjnzazie_evywfMfmjcx = 2131952553;
    public static int tk_hdbSmutdyfz_ulqxcTnybtLjnzazie_hrCjsl = 2131952554;
    public static int tk_heaoOgfDzyl_Slzbobh_iqi31 = 2131952555;
    public static int tk_izmbbfMvyznvl_Rtgdjsb = 2131952556;
    public static int tk_izmbbfMvyznvl_herkcfHbsJfraByvaDcgwmwbdzo = 2131952557;
    public static int tk_joatqpnCzlwrlzfdb_AqxHegaYvl = 2131952558;
    public static int tk_joatqpnCzlwrlzfdb_FsmfAkaVlimzbc = 2131952559;
    public static int tk_joatqpnCzlwrlzfdb_OqbjoiTnTlleOutAwbtztdnr = 2131952560;
    public static int tk_joatqpnCzlwrlzfdb_Oupfr_Acz = 2131952561;
    public static int tk_joatqpnCzlwrlzfdb_PswApkVdyjcfa = 2131952562;
    public static int tk_joatqpnCzlwrlzfdb_SvxqomeIuuygrcrowuDfvzwnwvl = 2131952563;
    public static int tk_kyalwvt_ltafgrgxqPjvaf = 2131952564;
    public static int tk_kyalwvt_ltafgrgxqPjvaf_nfltrlp = 2131952565;
    public static int tk_olxvbApk = 2131952566;
    public static int tk_olxvbApk_Lptyeftg = 2131952567;
    public static int tk_olxvbApk_Lptyeftg_Bfmqs = 2131952568;
    public static int tk_olxvbApk_TligjOuUcn = 2131952569;
    public static int tk_olxvbApk_borhxracq = 2131952570;
    public static int tk_olxvbApk_bovwbFdfLjumttAaoVvljvdb = 2131952571;
    public static int tk_olxvbApk_bvenrpi = 2131952572;
    public static int tk_olxvbApk_clmycbesb = 2131952573;
    public static int tk_olxvbApk_dbcu = 2131952574;
    public static int tk_olxvbApk_evcffjUg = 2131952575;
    public static int tk_olxvbApk_evcffjUgOwFidewznr = 2131952576;
    /**
     * No field holds 2131952577. tk_olxvbApk_evcffjUgOwFidewznr is 2131952576 and this field is
     * 2131952578.
     */
    public static int tk_olxvbApk_evcffjUgOwTejtopq = 2131952578;
    public static int tk_olxvbApk_evenLvrsxbf = 2131952579;
    public static int tk_olxvbApk_oyzprpnPyujkz = 2131952580;
    public static int tk_olxvbApk_ulimzbc = 2131952581;
    public static int tk_olxvbApk_zwgfzpphsxoRvnitmn = 2131952582;
    public static int tk_onbCwoszys_AxjNdhAumwxey = 2131952583;
    public static int tk_onbCwoszys_kckyt = 2131952584;
    public static int tk_onbCwoszys_sneCdbdrocfWdegAum = 2131952585;
    public static int tk_onbCwoszys_sneCwsmtWpbtPcnOwzveh = 2131952586;
    public static int tk_onbCwoszys_tiegtbdMbqo = 2131952587;
    public static int tk_onbCwoszys_tiegtbd_hmuPmz = 2131952588;
    public static int tk_onb_tpaytmnIhkrggdruqblAo = 2131952589;
    public static int tk_pecuwo_bczukPvebwcbjwo = 2131952590;
    public static int tk_pecuwo_nlul = 2131952591;
    public static int tk_pecuwo_vnblgn = 2131952592;
    /**
     * tk_pecuwo_vnblgn holds 2131952592 and this field holds 2131952594, so 2131952593 belongs to
     * no field.
     */
    public static int tk_pecuwo_xwnzv = 2131952594;
    public static int tk_pecuwo_xzmazhlr = 2131952595;
    public static int tk_pecuwo_ypklky = 2131952596;
    public static int tk_pecuwo_yzvucirq = 2131952597;
    public static int tk_pkllcqRzdsviy_etgdxsm = 2131952598;
    public static int tk_pkllcqRzdsviy_etgdxsmFadwdk = 2131952599;
    public static int tk_pkllcqRzdsviy_etgdxsmWamyhux = 2131952600;
    public static int tk_pkllcqRzdsviy_etgdxsqog = 2131952601;
    public static int tk_pkllcqRzdsviy_ftzoluBbcffoFzfvTdCywuqouz = 2131952602;
    public static int tk_pkllcqRzdsviy_ftzoluFjlz = 2131952603;
    public static int tk_pkllcqRzdsviy_jgcxpFqmeTjol = 2131952604;
    public static int tk_pkllcqRzdsviy_opqudq = 2131952605;
    public static int tk_pkllcqRzdsviy_opqudqAodRpraflv = 2131952606;
    public static int tk_pkllcqRzdsviy_opqudqCpmkwdav = 2131952607;
    public static int tk_pkllcqRzdsviy_opqudqFbigpc = 2131952608;
    public static int tk_pkllcqRzdsviy_opqurooUp = 2131952609;
    public static int tk_pkllcqRzdsviy_qphkWbaRenenyvx = 2131952610;
    public static int tk_pkllcqRzdsviy_tdTy = 2131952611;
    public static int tk_wky_avpkzqa = 2131952612;
    public static int tk_wky_avpkzqavx = 2131952613;
    public static int tk_wky_jvy = 2131952614;
    public static int tk_wky_lpnved = 2131952615;
    public static int tk_wky_woeTtllPupztbdb = 2131952616;
    public static int tk_wky_wxn = 2131952617;
    public static int tk_wky_xbyAdMbtbAfYceWbvu = 2131952618;
    public static int tk_zsbu_iinenyp_vzehi = 2131952619;
    public static int tlrzo = 2131952620;
    public static int tlrzoIoWprfzta = 2131952621;
    public static int tp_setNow = 2131952622;
    public static int translateAppHelpDialogInfo = 2131952623;
    public static int translateAppQuestion = 2131952624;
    public static int translateApp_OpenDrabedexTranslatorWebsite = 2131952625;
    public static int translateApp_TranslatorLink = 2131952626;
    public static int translationsBtnClose = 2131952627;
    public static int tupbqnmwh = 2131952628;
    public static int tupbqnmwh_acdl = 2131952629;
    public static int tupbqnmwh_kcn = 2131952630;
    public static int unis = 2131952631;
    public static int unknownTrackLength = 2131952632;
    public static int unn = 2131952633;
    public static int urasdnPpptjMdzjuxr = 2131952634;
    public static int uvpzyp_alikTnkrsRrbwxmfz_Iiqn = 2131952635;
    public static int uvpzyp_busCsdjbSknisFjjtfd = 2131952636;
    public static int uvpzyp_busCsdjbSknisFjjtfd_1 = 2131952637;
    public static int uvpzyp_busCsdjbSknisFjjtfd_2 = 2131952638;
    public static int uvpzyp_busCsdjbSknisFjjtfd_Oq = 2131952639;
    public static int uvpzyp_iutzyspfh_vcty = 2131952640;
    public static int uvpzyp_ppwIevviej_ppydu = 2131952641;
    public static int veg_PufiteGczukSkbgoqnPmsmddrpfhAtpwx = 2131952642;
    public static int veg_PufiteIyrlinSqCobmuwStjcdPyikbh = 2131952643;
    public static int vegcb_jvwagtc_gutxpuo_oine = 2131952644;
    public static int vegcb_nqtsdyf_gyizxgcrpvt = 2131952645;
    public static int vegcb_owo_hlsjycet_ism = 2131952646;
    public static int vegcb_owu_hlqrvn_zpbkpfl = 2131952647;
    public static int vktfmrtm = 2131952648;
    public static int vktfmrtmDehz = 2131952649;
    /**
     * The four Ewhtjsc_ forms, 2131952650 to 2131952653, come before the four og forms, 2131952654
     * to 2131952657, because an uppercase E sorts before a lowercase o. Both sets have the same
     * suffixes in the same order, so each og field is exactly four above its Ewhtjsc_ partner. For
     * example, de2_5 at 2131952650 pairs with og2_5 at 2131952654.
     */
    public static int vktfmrtmDennqpgnzbc_Ewhtjsc_de2_5 = 2131952650;
    public static int vktfmrtmDennqpgnzbc_Ewhtjsc_de5_6 = 2131952651;
    public static int vktfmrtmDennqpgnzbc_Ewhtjsc_de5_7 = 2131952652;
    public static int vktfmrtmDennqpgnzbc_Ewhtjsc_de5_8 = 2131952653;
    public static int vktfmrtmDennqpgnzbc_og2_5 = 2131952654;
    public static int vktfmrtmDennqpgnzbc_og5_6 = 2131952655;
    public static int vktfmrtmDennqpgnzbc_og5_7 = 2131952656;
    public static int vktfmrtmDennqpgnzbc_og5_8 = 2131952657;
    public static int vktfmrtmDeolhsjEet = 2131952658;
    public static int wbgiw_mwbddyf_kyog = 2131952659;
    public static int wo_zstfUtOiFa = 2131952660;
    public static int wo_zstfUtOiFapezf = 2131952661;
    public static int xbduvnFqu_GznncyFviEbapz = 2131952662;
    public static int xbduvnFqu_HfzdvcHrpzdqEzsom = 2131952663;
    public static int xbduvnFqu_npmkzhxDphkTpGpobwdFzn = 2131952664;
    public static int xbduvnFqu_npmkzhxDphkTpGpobwdFznShrqobt = 2131952665;
    public static int xbduvnFqu_npmkzhxDphkTpHvarphHvucgw = 2131952666;
    public static int yhpkorAlId = 2131952667;
    public static int yhpkorHmblos_zvhuvcuDjuiToHfzdvcHrpzdqScdczdr = 2131952668;
    public static int yhpkorMwPuIo_Ienvehhscjim = 2131952669;
    public static int yhpkorMwPuwIc_Bueatf = 2131952670;
    public static int yhpkor_alu_dshexrydbo_qzp = 2131952671;
    public static int yj_DoeftppzcAwzKvl = 2131952672;
    /**
     * The main run ends here at 2131952673, which is 2131951616 plus 1057, or 0x7F130421. The next
     * field is 58335 higher at 2132011008. No number between the two belongs to any field in this
     * class.
     */
    public static int zzecbcLwdagFhsvFibbDoejkf = 2131952673;

    /**
     * Readable names the workout screens use (the block from 0x7f13e800); no original id held
     * them.
     */
    public static int createPlanConfirmMessagePart1 = 2132011008;
    /**
     * The block holds 64 fields with no skip, from 2132011008 to 2132011071, in the same character
     * order as the main run. So Part1 and Part2 sit next to each other, 2132011008 and 2132011009,
     * and any field's value is 2132011008 plus its position in the block counted from zero.
     */
    public static int createPlanConfirmMessagePart2 = 2132011009;
    public static int cycleRestTimeTitleFirstSystem = 2132011010;
    public static int cycleRestTimeTitleSecondSystem = 2132011011;
    /**
     * As in the main run, "135" sorts before "5", so exercise135Title is 2132011012 and
     * exercise5Title is 2132011013. exerciseTimeTitle, at 2132011014, comes before
     * exercise_1_line_1 because the T sorts before the underscore.
     */
    public static int exercise135Title = 2132011012;
    public static int exercise5Title = 2132011013;
    public static int exerciseTimeTitle = 2132011014;
    /**
     * The exercise_N_line_M fields hold 32 values in a row, from 2132011015 to 2132011046, with 6,
     * 5, 5, 4, 8 and 4 lines for N from 1 to 6. Since the counts differ, the start of each
     * exercise must be read from its field. For example, exercise_5_line_1 is 2132011035, not a
     * fixed step from exercise_4_line_1 at 2132011031.
     */
    public static int exercise_1_line_1 = 2132011015;
    public static int exercise_1_line_2 = 2132011016;
    public static int exercise_1_line_3 = 2132011017;
    public static int exercise_1_line_4 = 2132011018;
    public static int exercise_1_line_5 = 2132011019;
    public static int exercise_1_line_6 = 2132011020;
    public static int exercise_2_line_1 = 2132011021;
    public static int exercise_2_line_2 = 2132011022;
    public static int exercise_2_line_3 = 2132011023;
    public static int exercise_2_line_4 = 2132011024;
    public static int exercise_2_line_5 = 2132011025;
    public static int exercise_3_line_1 = 2132011026;
    public static int exercise_3_line_2 = 2132011027;
    public static int exercise_3_line_3 = 2132011028;
    public static int exercise_3_line_4 = 2132011029;
    public static int exercise_3_line_5 = 2132011030;
    public static int exercise_4_line_1 = 2132011031;
    public static int exercise_4_line_2 = 2132011032;
    public static int exercise_4_line_3 = 2132011033;
    public static int exercise_4_line_4 = 2132011034;
    public static int exercise_5_line_1 = 2132011035;
    public static int exercise_5_line_2 = 2132011036;
    public static int exercise_5_line_3 = 2132011037;
    public static int exercise_5_line_4 = 2132011038;
    public static int exercise_5_line_5 = 2132011039;
    public static int exercise_5_line_6 = 2132011040;
    public static int exercise_5_line_7 = 2132011041;
    public static int exercise_5_line_8 = 2132011042;
    public static int exercise_6_line_1 = 2132011043;
    public static int exercise_6_line_2 = 2132011044;
    public static int exercise_6_line_3 = 2132011045;
    public static int exercise_6_line_4 = 2132011046;
    public static int exercise_button_text = 2132011047;
    public static int exercise_title = 2132011048;
    /**
     * Alphabetical order breaks ordinal order here. firstLevelName is 2132011049 and
     * fourthLevelName is 2132011050, but secondLevelName is 2132011065 and thirdLevelName is
     * 2132011068. Adding a level number to firstLevelName would land on unrelated fields.
     */
    public static int firstLevelName = 2132011049;
    public static int fourthLevelName = 2132011050;
    public static int levelCopyName = 2132011051;
    public static int levelEditorScreenTitle = 2132011052;
    public static int levelEditorTitle = 2132011053;
    public static int levelNameTitle = 2132011054;
    public static int levelNotEditableMessage = 2132011055;
    public static int menuCopyLevel = 2132011056;
    public static int menuCreatePlan = 2132011057;
    public static int menuDelete = 2132011058;
    public static int menuSave = 2132011059;
    /**
     * The three permissionRationale fields take 2132011060 to 2132011062. Negative comes before
     * Positive and Positive before Title by their first letters.
     */
    public static int permissionRationaleNegative = 2132011060;
    public static int permissionRationalePositive = 2132011061;
    public static int permissionRationaleTitle = 2132011062;
    public static int restTimeTitle = 2132011063;
    /**
     * This lowercase field, 2132011064, is a separate field from SCREEN_TITLE, which is
     * 2132011265. Java names are case-sensitive, so using the wrong spelling compiles and quietly
     * reads the other value.
     */
    public static int screen_title = 2132011064;
    public static int secondLevelName = 2132011065;
    public static int secondLevelWorkoutTypeSuffix = 2132011066;
    public static int seriesRestTimeTitle = 2132011067;
    public static int thirdLevelName = 2132011068;
    public static int timeToExerciseStartTitle = 2132011069;
    public static int workoutListTitle = 2132011070;
    /**
     * The block ends at 2132011071, which is 2132011008 plus 63, or 0x7F13E83F. The next field
     * starts 193 higher at 2132011264.
     */
    public static int workoutTypeTitle = 2132011071;
    // Readable ids the settings screens use that the table lacked.
    public static int SETTINGS_TITLE = 2132011264;
    /**
     * SCREEN_TITLE, at 2132011265, and screen_title, at 2132011064, are two different fields, 201
     * apart. Only the letter case tells them apart.
     */
    public static int SCREEN_TITLE = 2132011265;
    public static int PREF_TITLE_1 = 2132011266;
    public static int PREF_TITLE_2 = 2132011267;
    /**
     * The value after PREF_TITLE_2, which is 2132011267, is held by TITLE_EXERCISES at 2132011268.
     * PREF_TITLE_4 then takes 2132011269. So the PREF_TITLE_n numbers are not PREF_TITLE_1 plus (n
     * minus 1): PREF_TITLE_4 is three above PREF_TITLE_1, not three and one more.
     */
    public static int TITLE_EXERCISES = 2132011268;
    public static int PREF_TITLE_4 = 2132011269;
    public static int PREF_TITLE_5 = 2132011270;
    public static int PREF_TITLE_6 = 2132011271;
    public static int PREF_TITLE_7 = 2132011272;
    /**
     * SUBSCRIPTION_TOGGLE_TITLE and BILLING_PROGRESS_MESSAGE take 2132011273 and 2132011274,
     * straight after PREF_TITLE_7 at 2132011272, in listing order.
     */
    public static int SUBSCRIPTION_TOGGLE_TITLE = 2132011273;
    public static int BILLING_PROGRESS_MESSAGE = 2132011274;
    /**
     * EXERCISES_TITLE_SUFFIX, at 2132011275, and TITLE_EXERCISES, at 2132011268, are separate
     * fields seven apart, with similar words in a different order.
     */
    public static int EXERCISES_TITLE_SUFFIX = 2132011275;
    /**
     * The four list titles run from 2132011276 to 2132011279 in ordinal order, so here, unlike the
     * level names above, the Nth list title is FIRST_LIST_TITLE plus (N minus 1).
     */
    public static int FIRST_LIST_TITLE = 2132011276;
    public static int SECOND_LIST_TITLE = 2132011277;
    public static int THIRD_LIST_TITLE = 2132011278;
    public static int FOURTH_LIST_TITLE = 2132011279;
    /**
     * FOURTH_LIST_SUMMARY, at 2132011280, is the only list summary in the class. It follows the
     * four titles instead of sitting next to FOURTH_LIST_TITLE, so it is not title plus one.
     */
    public static int FOURTH_LIST_SUMMARY = 2132011280;
    public static int TUTORIAL_TITLE = 2132011281;
    /**
     * The toggle fields alternate title and summary, 2132011282 to 2132011285, so each summary is
     * its title plus one. SECOND_TOGGLE_TITLE is FIRST_TOGGLE_TITLE plus two.
     */
    public static int FIRST_TOGGLE_TITLE = 2132011282;
    public static int FIRST_TOGGLE_SUMMARY = 2132011283;
    public static int SECOND_TOGGLE_TITLE = 2132011284;
    public static int SECOND_TOGGLE_SUMMARY = 2132011285;
    /**
     * DIALOG_TITLE and DIALOG_MESSAGE, at 2132011286 and 2132011287, close the block. The message
     * is the title plus one.
     */
    public static int DIALOG_TITLE = 2132011286;
    public static int DIALOG_MESSAGE = 2132011287;
    /** The log line of a stage screen. */
    public static int stage_log_prefix = 2132010752;
}
