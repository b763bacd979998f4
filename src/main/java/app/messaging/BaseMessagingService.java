/*
 * When a Firebase message arrives with a notification payload, this builds and posts a system
 * notification that opens a subclass-chosen activity and carries the message's custom string data
 * as intent extras. Subclasses supply the target activity, the channel setup, the small icon and a
 * fallback title, and `createChannel` runs before each notification is built. Messages without a
 * notification payload are ignored. Every notification uses one fixed ID, so a new message
 * replaces the one already shown.
 */
package app.messaging;

import app.notification.compat.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import androidx.collection.ArrayMap;

public abstract class BaseMessagingService extends FirebaseMessagingService
{
    public abstract Class<?> getActivityClass();

    public abstract void createChannel();

    public abstract int getIconResId();

    public abstract String getTitle();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage)
    {
        String sender = remoteMessage.e.getString("from");
        // Data-only messages fail this check and the method returns without posting anything.
        if(remoteMessage.getNotification() != null)
        {
            String message = remoteMessage.getNotification().body;
            Class<?> activityClass = getActivityClass();
            Intent intent = new Intent(this, activityClass);
            // If the activity is already in the task, the activities above it are finished and
            // this intent goes to the existing instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Collect the message's custom string data, skipping reserved keys
            if(remoteMessage.f == null)
            {
                // The filtered map is built only once and stored in `f`, so later reads of `f`
                // reuse it. Only String values survive. For example, keys "from", "gcm.n.title"
                // and "promo"="x" yield just {"promo"="x"}.
                ArrayMap<String, String> data = new ArrayMap<>();
                BaseBundle bundle = remoteMessage.e;
                for(String key : bundle.keySet())
                {
                    Object value = bundle.get(key);
                    if(value instanceof String)
                    {
                        if(!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key"))
                        {
                            data.put(key, (String) value);
                        }
                    }
                }
                remoteMessage.f = data;
            }
            // Each kept entry becomes a string extra on the intent that the notification will
            // launch.
            for(Map.Entry<String, String> entry : remoteMessage.f.entrySet())
            {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            // FLAG_ONE_SHOT lets this intent fire once; FLAG_UPDATE_CURRENT puts this message's
            // extras on a still pending intent of request code 1. Newer Android versions require a
            // mutability flag, and FLAG_IMMUTABLE meets that.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            String appTitle = getTitle();

            final String title;
            // A null or empty payload title falls back to `getTitle()`. For example, title "" with
            // app title "Shop" shows "Shop".
            if(!TextUtils.isEmpty(remoteMessage.getNotification().title))
                title = remoteMessage.getNotification().title;
            else
                title = appTitle;

            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // This runs before the builder is given `channelId`, because on Android versions with
            // channels a notification is only shown on a channel that already exists.
            createChannel();
            String channelId = "cxa6w";

            NotificationBuilder nb = new NotificationBuilder(this, channelId);
            int iconResId = getIconResId();
            nb.notification.icon = iconResId;
            nb.contentTitle = NotificationBuilder.limitCharSequence(title);
            nb.contentText = NotificationBuilder.limitCharSequence(remoteMessage.getNotification().body);
            nb.setFlag(16, true);
            Notification notification = nb.notification;
            // The sound and the audio attributes are set on the builder's `Notification` before
            // `build()`, so the posted notification plays the default notification sound.
            notification.sound = defaultUri;
            notification.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // Tapping the notification fires the one-shot pending intent built above.
            nb.contentIntent = pendingIntent;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed ID makes each new message replace the earlier notification instead of
            // adding another.
            notificationManager.notify(52312 /* ID of notification */, nb.build());
        }
    }
}
