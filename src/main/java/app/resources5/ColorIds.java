/*
 * Maps 89 names to int values through public static, non-final fields, laid out like AttrIds:
 * names follow String.compareTo order and values rise strictly with them, here from 2131099648 to
 * 2131100429. Every value here is above every AttrIds value, whose largest is 2130969963, so a
 * number from one table never equals one from the other.
 */
package app.resources5;

public final class ColorIds {
  /**
   * The first five fields run 2131099648 through 2131099652 one apart; the next field skips
   * 2131099653 and 2131099654.
   */
  public static int abc_background_cache_hint_selector_material_dark = 2131099648;
  public static int abc_background_cache_hint_selector_material_light = 2131099649;
  public static int abc_btn_colored_borderless_text_material = 2131099650;
  public static int abc_btn_colored_text_material = 2131099651;
  public static int abc_color_highlight_material = 2131099652;
  public static int abc_hint_foreground_material_dark = 2131099655;
  public static int abc_hint_foreground_material_light = 2131099656;
  public static int abc_primary_text_disable_only_material_dark = 2131099657;
  public static int abc_primary_text_disable_only_material_light = 2131099658;
  public static int abc_primary_text_material_dark = 2131099659;
  public static int abc_primary_text_material_light = 2131099660;
  public static int abc_search_url_text = 2131099661;
  public static int abc_search_url_text_normal = 2131099662;
  public static int abc_search_url_text_pressed = 2131099663;
  public static int abc_search_url_text_selected = 2131099664;
  public static int abc_secondary_text_material_dark = 2131099665;
  public static int abc_secondary_text_material_light = 2131099666;
  public static int abc_tint_btn_checkable = 2131099667;
  public static int abc_tint_default = 2131099668;
  public static int abc_tint_edittext = 2131099669;
  public static int abc_tint_seek_thumb = 2131099670;
  public static int abc_tint_spinner = 2131099671;
  public static int abc_tint_switch_track = 2131099672;
  /**
   * accent_material_dark and accent_material_light at 2131099673 and 2131099674 are followed by
   * background_floating_material_dark at 2131099680, a skip of five numbers.
   */
  public static int accent_material_dark = 2131099673;
  public static int accent_material_light = 2131099674;
  public static int background_floating_material_dark = 2131099680;
  public static int background_floating_material_light = 2131099681;
  public static int background_material_dark = 2131099682;
  public static int background_material_light = 2131099683;
  public static int bright_foreground_disabled_material_dark = 2131099684;
  public static int bright_foreground_disabled_material_light = 2131099685;
  public static int bright_foreground_inverse_material_dark = 2131099686;
  public static int bright_foreground_inverse_material_light = 2131099687;
  public static int bright_foreground_material_dark = 2131099688;
  public static int bright_foreground_material_light = 2131099689;
  public static int button_material_dark = 2131099690;
  public static int button_material_light = 2131099691;
  /**
   * From button_material_light at 2131099691 to this field at 2131099757 the values skip 65
   * numbers.
   */
  public static int dim_foreground_disabled_material_dark = 2131099757;
  public static int dim_foreground_disabled_material_light = 2131099758;
  public static int dim_foreground_material_dark = 2131099759;
  public static int dim_foreground_material_light = 2131099760;
  public static int foreground_material_dark = 2131099763;
  public static int foreground_material_light = 2131099764;
  public static int highlighted_text_material_dark = 2131099765;
  public static int highlighted_text_material_light = 2131099766;
  /**
   * The widest skip in the table comes here: material_blue_grey_800 at 2131100180 follows
   * highlighted_text_material_light at 2131099766, with 413 numbers between them.
   */
  public static int material_blue_grey_800 = 2131100180;
  public static int material_blue_grey_900 = 2131100181;
  public static int material_blue_grey_950 = 2131100182;
  public static int material_deep_teal_200 = 2131100184;
  public static int material_deep_teal_500 = 2131100185;
  /**
   * Numbering follows the text order of the names, not the numbers inside them: material_grey_100,
   * material_grey_300, material_grey_50 and material_grey_600 take 2131100252 through 2131100255,
   * so material_grey_50 gets a greater value than material_grey_300.
   */
  public static int material_grey_100 = 2131100252;
  public static int material_grey_300 = 2131100253;
  public static int material_grey_50 = 2131100254;
  public static int material_grey_600 = 2131100255;
  public static int material_grey_800 = 2131100256;
  public static int material_grey_850 = 2131100257;
  public static int material_grey_900 = 2131100258;
  /**
   * The ten ms_ fields hold the unbroken run 2131100336 through 2131100345; ms_errorColor here is
   * 2131100340 while AttrIds.ms_errorColor is 2130969520, so the class named in a reference
   * decides which number it gets.
   */
  public static int ms_black = 2131100336;
  public static int ms_bottomNavigationBackgroundColor = 2131100337;
  public static int ms_bottomNavigationButtonTextColor = 2131100338;
  public static int ms_defaultButtonBackgroundColor = 2131100339;
  public static int ms_errorColor = 2131100340;
  public static int ms_material_blue_500 = 2131100341;
  public static int ms_material_grey_400 = 2131100342;
  public static int ms_selectedColor = 2131100343;
  public static int ms_unselectedColor = 2131100344;
  public static int ms_white = 2131100345;
  public static int notification_action_color_filter = 2131100401;
  public static int notification_icon_bg_color = 2131100402;
  /**
   * primary_dark_material_dark takes 2131100405 after notification_icon_bg_color at 2131100402,
   * skipping two numbers, and the primary_ fields then run without a gap to 2131100412.
   */
  public static int primary_dark_material_dark = 2131100405;
  public static int primary_dark_material_light = 2131100406;
  public static int primary_material_dark = 2131100407;
  public static int primary_material_light = 2131100408;
  public static int primary_text_default_material_dark = 2131100409;
  public static int primary_text_default_material_light = 2131100410;
  public static int primary_text_disabled_material_dark = 2131100411;
  public static int primary_text_disabled_material_light = 2131100412;
  /**
   * ripple_material_dark at 2131100418 starts the final unbroken run, which ends at
   * switch_thumb_normal_material_light with 2131100429, the largest value in the table.
   */
  public static int ripple_material_dark = 2131100418;
  public static int ripple_material_light = 2131100419;
  public static int secondary_text_default_material_dark = 2131100420;
  public static int secondary_text_default_material_light = 2131100421;
  public static int secondary_text_disabled_material_dark = 2131100422;
  public static int secondary_text_disabled_material_light = 2131100423;
  public static int switch_thumb_disabled_material_dark = 2131100424;
  public static int switch_thumb_disabled_material_light = 2131100425;
  public static int switch_thumb_material_dark = 2131100426;
  public static int switch_thumb_material_light = 2131100427;
  public static int switch_thumb_normal_material_dark = 2131100428;
  public static int switch_thumb_normal_material_light = 2131100429;
}
