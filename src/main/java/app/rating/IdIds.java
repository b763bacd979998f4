/*
 * View ids that RatingDialog looks up in onCreate and compares in onClick. The fields are
 * non-final, so they are not compile-time constants and cannot serve as switch labels; onClick
 * compares them in an if-else chain.
 */
package app.rating;

public final class IdIds {
    public static int dialog_rating_Poll = 2131362065;
    public static int dialog_rating_btnRateLater = 2131362066;
    public static int dialog_rating_btnRateNever = 2131362067;
    public static int dialog_rating_btnSendPoll = 2131362068;
    public static int dialog_rating_button_feedback_cancel = 2131362069;
    public static int dialog_rating_button_rateApp = 2131362070;
    public static int dialog_rating_buttons = 2131362071;
    public static int dialog_rating_feedback_buttons = 2131362072;
    public static int dialog_rating_icon = 2131362073;
    public static int dialog_rating_img_RateOnGooglePlay = 2131362074;
    public static int dialog_rating_rating_bar = 2131362075;
    public static int dialog_rating_text_ThankYou = 2131362076;
    public static int dialog_rating_title = 2131362077;
}
