/*
 * Twenty-one attribute ids held as public static int fields, one per attribute name, so code can
 * refer to an attribute by a field instead of a literal.
 */
package app.ids2;

/**
 * The fields are not final, so an assignment anywhere would change the id that every later reader
 * gets.
 */
public final class AttrIds {
    public static int alpha = 2130968641;
    public static int coordinatorLayoutStyle = 2130968957;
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
    public static int keylines = 2130969286;
    public static int layout_anchor = 2130969302;
    public static int layout_anchorGravity = 2130969303;
    public static int layout_behavior = 2130969304;
    public static int layout_dodgeInsetEdges = 2130969349;
    public static int layout_insetEdge = 2130969358;
    public static int layout_keyline = 2130969359;
    public static int statusBarBackground = 2130969726;
    public static int ttcIndex = 2130969929;
}
