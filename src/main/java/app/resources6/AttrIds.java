/*
 * Holds integer resource ids for theme attributes: alpha, elevation, drawer layout style, and the
 * font provider and font style settings.
 */
package app.resources6;

/**
 * The fields are public and static but not final, so any code can reassign them and later readers
 * see the new value.
 */
public final class AttrIds {
    public static int alpha = 2130968641;
    public static int drawerLayoutStyle = 2130969065;
    public static int elevation = 2130969074;
    public static int font = 2130969174;
    public static int fontProviderAuthority = 2130969177;
    public static int fontProviderCerts = 2130969178;
    public static int fontProviderFetchStrategy = 2130969179;
    public static int fontProviderFetchTimeout = 2130969180;
    public static int fontProviderPackage = 2130969181;
    public static int fontProviderQuery = 2130969182;
    public static int fontStyle = 2130969185;
    public static int fontVariationSettings = 2130969186;
    public static int fontWeight = 2130969187;
    public static int ttcIndex = 2130969929;
}
