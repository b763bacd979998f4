/*
 * String resource ids; RatingDialog reads the store prompt label and, in onRatingChanged, one
 * title for each whole star count from 1 to 5. The fields are non-final, so each lookup uses its
 * current value.
 */
package app.rating;

public final class StringIds {
    public static int Rate = 2131951633;
    public static int RateInfo = 2131951634;
    public static int RateNoThanks = 2131951635;
    public static int RateRemindMeLater = 2131951636;
    public static int cx_appRating_PleaseRateApp = 2131951743;
    public static int cx_appRating_RateOnGp = 2131951744;
    public static int cx_appRating_ThankYouForRating = 2131951745;
    public static int cx_appRating_rate1 = 2131951746;
    public static int cx_appRating_rate2 = 2131951747;
    public static int cx_appRating_rate3 = 2131951748;
    public static int cx_appRating_rate4 = 2131951749;
    public static int cx_appRating_rate5 = 2131951750;
}
