/*
 * Layout resource id that RatingDialog inflates in onCreate.
 */
package app.rating;

public final class LayoutIds {
    public static int cxrating_dialog_rateapp = 2131558469;
}
