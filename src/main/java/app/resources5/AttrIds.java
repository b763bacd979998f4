/*
 * Maps 272 names to int values through public static fields, with no methods; other code reads a
 * field by name to get its number. The fields appear in the order String.compareTo gives their
 * names, and the values rise strictly in that same order from 2130968595 to 2130969963, so no two
 * fields share a value and sorting by name or by number gives one sequence. None of the fields is
 * final, so none is a compile-time constant: each read fetches the current value, an assignment
 * anywhere is seen by every later reader, and the fields cannot be used as switch case labels.
 */
package app.resources5;

public final class AttrIds {
   /**
    * Holds the smallest value; the first eleven fields run 2130968595 through 2130968605 with no
    * gap, so within such a run each name's value is the previous one plus one.
    */
   public static int actionBarDivider = 2130968595;
   public static int actionBarItemBackground = 2130968596;
   public static int actionBarPopupTheme = 2130968597;
   public static int actionBarSize = 2130968598;
   public static int actionBarSplitStyle = 2130968599;
   public static int actionBarStyle = 2130968600;
   public static int actionBarTabBarStyle = 2130968601;
   public static int actionBarTabStyle = 2130968602;
   public static int actionBarTabTextStyle = 2130968603;
   public static int actionBarTheme = 2130968604;
   public static int actionBarWidgetTheme = 2130968605;
   public static int actionButtonStyle = 2130968606;
   public static int actionDropDownStyle = 2130968607;
   public static int actionLayout = 2130968608;
   public static int actionMenuTextAppearance = 2130968609;
   public static int actionMenuTextColor = 2130968610;
   public static int actionModeBackground = 2130968611;
   public static int actionModeCloseButtonStyle = 2130968612;
   /**
    * The numbering skips 2130968613 here, so the values do not form a dense index: this field sits
    * at position 18 counting from zero, yet 2130968614 minus 2130968595 is 19, and no field in the
    * class holds 2130968613.
    */
   public static int actionModeCloseDrawable = 2130968614;
   public static int actionModeCopyDrawable = 2130968615;
   public static int actionModeCutDrawable = 2130968616;
   public static int actionModeFindDrawable = 2130968617;
   public static int actionModePasteDrawable = 2130968618;
   public static int actionModePopupWindowStyle = 2130968619;
   public static int actionModeSelectAllDrawable = 2130968620;
   public static int actionModeShareDrawable = 2130968621;
   public static int actionModeSplitBackground = 2130968622;
   public static int actionModeStyle = 2130968623;
   /**
    * A second skip, of 2130968624, comes after actionModeStyle; from here on each field's value
    * exceeds the first value plus its position by at least two.
    */
   public static int actionModeWebSearchDrawable = 2130968625;
   public static int actionOverflowButtonStyle = 2130968626;
   public static int actionOverflowMenuStyle = 2130968627;
   public static int actionProviderClass = 2130968628;
   /**
    * The values jump by two to 2130968630 here and then by four to 2130968634 at the next field,
    * so adjacent names can differ by more than one.
    */
   public static int actionViewClass = 2130968630;
   public static int activityChooserViewStyle = 2130968634;
   public static int alertDialogButtonGroupStyle = 2130968636;
   public static int alertDialogCenterButtons = 2130968637;
   public static int alertDialogStyle = 2130968638;
   public static int alertDialogTheme = 2130968639;
   public static int allowStacking = 2130968640;
   public static int alpha = 2130968641;
   /**
    * Between alpha at 2130968641 and arrowHeadLength at 2130968669 the values skip twenty-seven
    * numbers, the first gap of more than a handful; iterating over a numeric range here would meet
    * many values that no field holds.
    */
   public static int arrowHeadLength = 2130968669;
   public static int arrowShaftLength = 2130968670;
   public static int autoCompleteTextViewStyle = 2130968673;
   /**
    * background holds 2130968683, but backgroundSplit, backgroundStacked and backgroundTint start
    * their run at 2130968690, so six numbers are skipped even between names that share a prefix.
    */
   public static int background = 2130968683;
   public static int backgroundSplit = 2130968690;
   public static int backgroundStacked = 2130968691;
   public static int backgroundTint = 2130968692;
   public static int backgroundTintMode = 2130968693;
   public static int barLength = 2130968712;
   public static int borderlessButtonStyle = 2130968730;
   public static int buttonBarButtonStyle = 2130968749;
   public static int buttonBarNegativeButtonStyle = 2130968750;
   public static int buttonBarNeutralButtonStyle = 2130968751;
   public static int buttonBarPositiveButtonStyle = 2130968752;
   public static int buttonBarStyle = 2130968753;
   public static int buttonGravity = 2130968755;
   public static int buttonPanelSideLayout = 2130968760;
   public static int buttonStyle = 2130968762;
   public static int buttonStyleSmall = 2130968763;
   public static int buttonTint = 2130968764;
   public static int buttonTintMode = 2130968765;
   public static int checkboxStyle = 2130968785;
   public static int checkedTextViewStyle = 2130968796;
   /**
    * The step from checkedTextViewStyle at 2130968796 to closeIcon at 2130968851 skips 54 numbers,
    * while the fields just before sit one or a few apart, so closeness of names does not imply
    * closeness of values.
    */
   public static int closeIcon = 2130968851;
   public static int closeItemLayout = 2130968858;
   public static int collapseContentDescription = 2130968859;
   public static int collapseIcon = 2130968860;
   public static int color = 2130968870;
   public static int colorAccent = 2130968871;
   public static int colorBackgroundFloating = 2130968872;
   public static int colorButtonNormal = 2130968873;
   public static int colorControlActivated = 2130968875;
   public static int colorControlHighlight = 2130968876;
   public static int colorControlNormal = 2130968877;
   public static int colorPrimary = 2130968903;
   public static int colorPrimaryDark = 2130968905;
   public static int colorSwitchThumbNormal = 2130968927;
   public static int commitIcon = 2130968932;
   public static int contentInsetEnd = 2130968941;
   public static int contentInsetEndWithActions = 2130968942;
   public static int contentInsetLeft = 2130968943;
   public static int contentInsetRight = 2130968944;
   public static int contentInsetStart = 2130968945;
   public static int contentInsetStartWithNavigation = 2130968946;
   public static int controlBackground = 2130968956;
   public static int customNavigationLayout = 2130968987;
   /**
    * customNavigationLayout holds 2130968987 and defaultQueryHint 2130969014, a skip of 26 numbers
    * that still keeps the rising order as the values pass 2130969000.
    */
   public static int defaultQueryHint = 2130969014;
   public static int dialogPreferredPadding = 2130969021;
   public static int dialogTheme = 2130969022;
   public static int displayOptions = 2130969024;
   public static int divider = 2130969025;
   public static int dividerHorizontal = 2130969027;
   public static int dividerPadding = 2130969030;
   public static int dividerVertical = 2130969032;
   public static int drawableSize = 2130969058;
   public static int drawerArrowStyle = 2130969063;
   /**
    * dropDownListViewStyle precedes dropdownListPreferredItemHeight because upper-case D sorts
    * before lower-case d, and their values 2130969067 and 2130969068 follow that case-sensitive
    * order, not a case-insensitive one.
    */
   public static int dropDownListViewStyle = 2130969067;
   public static int dropdownListPreferredItemHeight = 2130969068;
   public static int editTextBackground = 2130969071;
   public static int editTextColor = 2130969072;
   public static int editTextStyle = 2130969073;
   public static int elevation = 2130969074;
   public static int expandActivityOverflowButtonDrawable = 2130969106;
   /**
    * gapBetweenBars at 2130969193 follows expandActivityOverflowButtonDrawable at 2130969106, a
    * skip of 86 numbers, the widest between any two neighbouring fields in the class.
    */
   public static int gapBetweenBars = 2130969193;
   public static int goIcon = 2130969195;
   public static int height = 2130969206;
   public static int hideOnContentScroll = 2130969215;
   public static int homeAsUpIndicator = 2130969221;
   public static int homeLayout = 2130969222;
   public static int icon = 2130969226;
   public static int iconifiedByDefault = 2130969234;
   public static int imageButtonStyle = 2130969237;
   public static int indeterminateProgressStyle = 2130969239;
   public static int initialActivityCount = 2130969246;
   public static int isLightTheme = 2130969249;
   public static int itemPadding = 2130969263;
   public static int layout = 2130969298;
   /**
    * Between layout at 2130969298 and this field at 2130969371 the values skip 72 numbers.
    */
   public static int listChoiceBackgroundIndicator = 2130969371;
   public static int listDividerAlertDialog = 2130969374;
   public static int listItemLayout = 2130969375;
   public static int listLayout = 2130969376;
   public static int listMenuViewStyle = 2130969377;
   public static int listPopupWindowStyle = 2130969378;
   public static int listPreferredItemHeight = 2130969379;
   public static int listPreferredItemHeightLarge = 2130969380;
   public static int listPreferredItemHeightSmall = 2130969381;
   public static int listPreferredItemPaddingLeft = 2130969383;
   public static int listPreferredItemPaddingRight = 2130969384;
   public static int logo = 2130969386;
   public static int logoDescription = 2130969388;
   public static int maxButtonHeight = 2130969443;
   public static int measureWithLargestChild = 2130969452;
   /**
    * The 43 fields whose names begin with ms_ hold the unbroken run 2130969506 through 2130969548,
    * each one more than the field before it, so a value in that range maps back to exactly one of
    * them by subtracting 2130969506: ms_errorColor, for example, is 2130969520, offset 14, the
    * fifteenth field of the run.
    */
   public static int ms_activeDotColor = 2130969506;
   public static int ms_activeStepColor = 2130969507;
   public static int ms_activeTabColor = 2130969508;
   public static int ms_backButtonBackground = 2130969509;
   public static int ms_backButtonColor = 2130969510;
   public static int ms_backButtonText = 2130969511;
   public static int ms_backNavigationButtonStyle = 2130969512;
   public static int ms_bottomNavigationBackground = 2130969513;
   public static int ms_bottomNavigationStyle = 2130969514;
   public static int ms_colorableProgressBarStyle = 2130969515;
   public static int ms_completeButtonBackground = 2130969516;
   public static int ms_completeButtonColor = 2130969517;
   public static int ms_completeButtonText = 2130969518;
   public static int ms_completeNavigationButtonStyle = 2130969519;
   /**
    * ColorIds declares a field of this same name holding 2131100340, so the name alone does not
    * fix a value; the class a reference goes through decides which number it reads.
    */
   public static int ms_errorColor = 2130969520;
   public static int ms_inactiveDotColor = 2130969521;
   public static int ms_inactiveStepColor = 2130969522;
   public static int ms_inactiveTabColor = 2130969523;
   public static int ms_nextButtonBackground = 2130969524;
   public static int ms_nextButtonColor = 2130969525;
   public static int ms_nextButtonText = 2130969526;
   public static int ms_nextNavigationButtonStyle = 2130969527;
   public static int ms_progressBackgroundColor = 2130969528;
   public static int ms_progressPrimaryColor = 2130969529;
   public static int ms_showBackButtonOnFirstStep = 2130969530;
   public static int ms_showErrorState = 2130969531;
   public static int ms_showErrorStateEnabled = 2130969532;
   public static int ms_showErrorStateOnBack = 2130969533;
   public static int ms_showErrorStateOnBackEnabled = 2130969534;
   public static int ms_stepTabContainerStyle = 2130969535;
   public static int ms_stepTabDividerStyle = 2130969536;
   public static int ms_stepTabDoneIndicatorStyle = 2130969537;
   public static int ms_stepTabIconBackgroundStyle = 2130969538;
   public static int ms_stepTabNumberStyle = 2130969539;
   public static int ms_stepTabTitleStyle = 2130969540;
   public static int ms_stepTabsInnerContainerStyle = 2130969541;
   public static int ms_stepTabsScrollViewStyle = 2130969542;
   public static int ms_stepperLayoutTheme = 2130969543;
   public static int ms_stepperStyle = 2130969544;
   public static int ms_stepperType = 2130969545;
   public static int ms_tabNavigationEnabled = 2130969546;
   public static int ms_tabStepDividerWidth = 2130969547;
   public static int ms_tabsContainerStyle = 2130969548;
   /**
    * The run continues without a gap from ms_tabsContainerStyle at 2130969548 into this field at
    * 2130969549, so the end of the ms_ names is marked by the names alone, not by a jump in value.
    */
   public static int multiChoiceItemLayout = 2130969549;
   public static int navigationContentDescription = 2130969551;
   public static int navigationIcon = 2130969552;
   public static int navigationMode = 2130969554;
   public static int overlapAnchor = 2130969569;
   /**
    * paddingBottomNoButtons, paddingEnd, paddingStart and paddingTopNoTitle take 2130969571,
    * 2130969573, 2130969576 and 2130969578, so names that sort next to each other may still be two
    * or three apart.
    */
   public static int paddingBottomNoButtons = 2130969571;
   public static int paddingEnd = 2130969573;
   public static int paddingStart = 2130969576;
   public static int paddingTopNoTitle = 2130969578;
   public static int panelBackground = 2130969580;
   public static int panelMenuListTheme = 2130969581;
   public static int panelMenuListWidth = 2130969582;
   public static int popupMenuStyle = 2130969603;
   public static int popupTheme = 2130969604;
   public static int popupWindowStyle = 2130969605;
   public static int preserveIconSpacing = 2130969612;
   public static int progressBarPadding = 2130969614;
   public static int progressBarStyle = 2130969615;
   public static int queryBackground = 2130969618;
   public static int queryHint = 2130969619;
   public static int radioButtonStyle = 2130969621;
   public static int ratingBarStyle = 2130969623;
   public static int ratingBarStyleIndicator = 2130969624;
   public static int ratingBarStyleSmall = 2130969625;
   public static int searchHintIcon = 2130969651;
   public static int searchIcon = 2130969652;
   public static int searchViewStyle = 2130969654;
   public static int seekBarStyle = 2130969655;
   public static int selectableItemBackground = 2130969656;
   public static int selectableItemBackgroundBorderless = 2130969657;
   public static int showAsAction = 2130969674;
   public static int showDividers = 2130969677;
   public static int showText = 2130969681;
   public static int showTitle = 2130969682;
   public static int singleChoiceItemLayout = 2130969690;
   public static int spinBars = 2130969702;
   public static int spinnerDropDownItemStyle = 2130969703;
   public static int spinnerStyle = 2130969704;
   public static int splitTrack = 2130969705;
   public static int srcCompat = 2130969706;
   public static int state_above_anchor = 2130969716;
   public static int state_verification_failed = 2130969724;
   public static int subMenuArrow = 2130969732;
   public static int submitBackground = 2130969737;
   public static int subtitle = 2130969738;
   public static int subtitleTextAppearance = 2130969740;
   public static int subtitleTextColor = 2130969741;
   public static int subtitleTextStyle = 2130969742;
   public static int suggestionRowLayout = 2130969746;
   public static int switchMinWidth = 2130969751;
   public static int switchPadding = 2130969752;
   public static int switchStyle = 2130969753;
   public static int switchTextAppearance = 2130969754;
   /**
    * textAllCaps at 2130969792 follows switchTextAppearance at 2130969754 after a skip of 37
    * numbers, and textAppearanceLargePopupMenu at 2130969815 comes after a further skip of 22.
    */
   public static int textAllCaps = 2130969792;
   public static int textAppearanceLargePopupMenu = 2130969815;
   public static int textAppearanceListItem = 2130969817;
   public static int textAppearanceListItemSmall = 2130969819;
   public static int textAppearancePopupMenuHeader = 2130969821;
   public static int textAppearanceSearchResultSubtitle = 2130969822;
   public static int textAppearanceSearchResultTitle = 2130969823;
   public static int textAppearanceSmallPopupMenu = 2130969824;
   public static int textColorAlertDialogListItem = 2130969831;
   public static int textColorSearchUrl = 2130969832;
   public static int theme = 2130969844;
   public static int thickness = 2130969845;
   public static int thumbTextPadding = 2130969863;
   public static int thumbTint = 2130969864;
   public static int thumbTintMode = 2130969865;
   public static int tickMark = 2130969869;
   public static int tickMarkTint = 2130969870;
   public static int tickMarkTintMode = 2130969871;
   /**
    * title holds 2130969880 and titleMargin through titleMargins fill 2130969884 through
    * 2130969889; titleMargins sorts after titleMarginTop because upper-case T precedes lower-case
    * s under String.compareTo, and its value keeps that order.
    */
   public static int title = 2130969880;
   public static int titleMargin = 2130969884;
   public static int titleMarginBottom = 2130969885;
   public static int titleMarginEnd = 2130969886;
   public static int titleMarginStart = 2130969887;
   public static int titleMarginTop = 2130969888;
   public static int titleMargins = 2130969889;
   public static int titleTextAppearance = 2130969891;
   public static int titleTextColor = 2130969892;
   public static int titleTextStyle = 2130969894;
   public static int toolbarNavigationButtonStyle = 2130969897;
   public static int toolbarStyle = 2130969898;
   public static int track = 2130969909;
   public static int trackTint = 2130969919;
   public static int trackTintMode = 2130969920;
   public static int voiceIcon = 2130969947;
   /**
    * The ten window fields end the table with the unbroken run 2130969954 through 2130969963,
    * following voiceIcon at 2130969947.
    */
   public static int windowActionBar = 2130969954;
   public static int windowActionBarOverlay = 2130969955;
   public static int windowActionModeOverlay = 2130969956;
   public static int windowFixedHeightMajor = 2130969957;
   public static int windowFixedHeightMinor = 2130969958;
   public static int windowFixedWidthMajor = 2130969959;
   public static int windowFixedWidthMinor = 2130969960;
   public static int windowMinWidthMajor = 2130969961;
   public static int windowMinWidthMinor = 2130969962;
   /**
    * Holds the largest value, 2130969963; to keep the rising order, a field placed after this one
    * needs a name sorting after windowNoTitle and a value above 2130969963.
    */
   public static int windowNoTitle = 2130969963;
}
