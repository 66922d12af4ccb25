// Stand-in for Firebase Cloud Messaging (not served): a push message as the app's service reads it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

/**
 * A push message: the raw bundle, the data map (left null here; the app's service builds it from
 * the bundle when it is null) and an optional notification part.
 */
public class RemoteMessage {

    /** The raw message; "from" and the sender's data keys are read from it. */
    public Bundle bundle;
    /** The sender's data keys; null until filled. */
    public Map<String, String> data;

    private final Notification notification;

    /** A message with a notification part (which may be null). */
    public RemoteMessage(Bundle bundle, Notification notification) {
        this.bundle = bundle;
        // Taken as given and never read from the bundle, unlike Firebase, which builds it from the
        // bundle.
        this.notification = notification;
    }

    /** The notification part, or null for a pure data message. */
    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
