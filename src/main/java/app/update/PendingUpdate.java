package app.update;

/**
 * An update waiting in androidx.appcompat.widget.h_2.e().a; a theme change cancels it before the
 * activity is recreated.
 */
public interface PendingUpdate {
    void cancelUpdate();
}
