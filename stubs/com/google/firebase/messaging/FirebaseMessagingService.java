// Stand-in for Firebase Cloud Messaging (not served): the base of the app's push-message service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain Service. Nothing delivers messages by itself; a caller (a test) calls
 * onMessageReceived / onNewToken directly on the created service.
 */
public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    /** Called with each push message. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the push token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
