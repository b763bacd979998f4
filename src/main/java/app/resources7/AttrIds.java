/*
 * Attribute name constants. They are public static and not final, so any code can reassign them at
 * runtime, and the values shown are only their initial ones.
 */
package app.resources7;

public final class AttrIds {
  // Resolved resource IDs for attribute resource entry names.
  public static int alpha = 2130968641;
  /**
   * Each name's value is kept as written. Reordering or editing the numbers changes what every
   * lookup by that name resolves to.
   */
  public static int font = 2130969174;
  public static int fontProviderAuthority = 2130969177;
  public static int fontProviderCerts = 2130969178;
  public static int fontProviderFetchStrategy = 2130969179;
  public static int fontProviderFetchTimeout = 2130969180;
  public static int fontProviderPackage = 2130969181;
  public static int fontProviderQuery = 2130969182;
  public static int fontProviderSystemFontFamily = 2130969183;
  public static int fontStyle = 2130969185;
  public static int fontVariationSettings = 2130969186;
  public static int fontWeight = 2130969187;
  public static int lStar = 2130969287;
  public static int nestedScrollViewStyle = 2130969558;
  public static int queryPatterns = 2130969620;
  public static int shortcutMatchRequired = 2130969671;
  public static int ttcIndex = 2130969929;
}
