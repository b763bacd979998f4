/*
 * Feeds push-message intents straight into ServiceNotification and then reads what the system
 * NotificationManager holds. Each message is delivered by building the service with the intent and
 * sending one start command. Extras with the gcm.notification prefix carry the visible title and
 * body. The remaining extras, apart from transport keys such as from and google.message_id, are
 * the message's data and must be the only extras on the intent the notification opens.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message with a notification part becomes notification 52312 that opens the launcher with
 * the message's own data; a data-only message posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceNotificationTest {
    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * create() followed by startCommand(0, 1) runs onCreate and then onStartCommand with the
     * message as the intent, the same order the system uses.
     */
    private void deliver(Intent message) {
        Robolectric.buildService(ServiceNotification.class, message).create().startCommand(0, 1);
    }

    @Test
    public void notificationPayloadIsPostedWithItsDataOnTheIntent() {
        // Only plan should survive onto the opened intent; from, the two notification fields and
        // the message id are stripped, which the size check of 1 below pins down.
        deliver(new Intent().putExtra("from", "sender").putExtra("gcm.notification.title", "New plan")
                .putExtra("gcm.notification.body", "Week 7 is here").putExtra("google.message_id", "m1").putExtra("plan", "7"));

        Notification posted = notifications.getActiveNotifications()[0].getNotification();
        assertEquals(52312, notifications.getActiveNotifications()[0].getId());
        assertEquals("New plan", shadowOf(posted).getContentTitle().toString());
        assertEquals("Week 7 is here", shadowOf(posted).getContentText().toString());
        // getSavedIntent returns the Intent the PendingIntent was built from, so its component and
        // extras can be checked without firing it.
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(app.launch.LaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("plan"));
        assertEquals(1, opened.getExtras().size());
    }

    @Test
    public void secondUntappedMessageOpensItsOwnData() {
        // Both messages post under the one id, so the second replaces the first and only one
        // active notification remains.
        deliver(new Intent().putExtra("gcm.notification.body", "First").putExtra("show_message", "first"));
        deliver(new Intent().putExtra("gcm.notification.body", "Second").putExtra("show_message", "second"));

        Notification posted = notifications.getActiveNotifications()[0].getNotification();
        // The tapped notification must carry the second message's value, so the PendingIntent for
        // the replacing notification has to hold its own extras rather than those of the first.
        assertEquals("second", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("show_message"));
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // With no gcm.notification keys there is no title or body, and nothing is posted at all.
        deliver(new Intent().putExtra("from", "sender").putExtra("plan", "7"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
