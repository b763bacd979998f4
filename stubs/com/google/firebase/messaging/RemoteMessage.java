// Stand-in for Firebase Cloud Messaging's message (not served here): the message's extras (e), its
// custom data once collected (f), and its notification part from the gcm.notification.* extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {
    public final Bundle e;
    public Map<String, String> f;

    public RemoteMessage(Bundle extras) {
        e = extras;
    }

    public Notification getNotification() {
        String title = e.getString("gcm.notification.title");
        String body = e.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        /**
         * Public fields here; Firebase's Notification exposes these only through getTitle and
         * getBody.
         */
        public final String title;
        public final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
