package app.notification.compat;

/** Something that adds to a notification while NotificationBuilder builds it. */
public interface NotificationExtra {
}
