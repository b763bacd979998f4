/*
 * Holds two dimension resource ids in static fields that code can reassign.
 */
package app.res;

/**
 * Dimension ids of the app's dialog layout.
 */
public final class DimenResources {
    public static int drabedex_dialogPadding_material = 2131166033;
    public static int drabedex_dialogTitleMessagePadding = 2131166034;
}
