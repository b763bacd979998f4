/*
 * Drawable resource ids; RatingDialog uses two of them for the store prompt.
 */
package app.rating;

public final class DrawableIds {
    public static int ic_launcher_play_store_small = 2131231030;
    public static int ic_star_rate_white_18dp = 2131231047;
    public static int rate_app2 = 2131231358;
}
