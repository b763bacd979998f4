/*
 * A single operation that stops whatever update is pending.
 */
package app.update;

/**
 * What androidx.appcompat.widget.MultiUseHolder.getInstance().first holds (the theme's
 * UpdateController); a theme change cancels it before the activity is recreated.
 */
public interface PendingUpdate {
    void cancelUpdate();
}
