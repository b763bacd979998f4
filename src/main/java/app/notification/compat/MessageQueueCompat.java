/*
 * A direct call to MessageQueue.isIdle, which exists only from API 23.
 */
package app.notification.compat;

import android.os.MessageQueue;

/** Message queue calls of API 23. */
public final class MessageQueueCompat {
    public static boolean isIdle(MessageQueue queue) {
        return queue.isIdle();
    }
}
