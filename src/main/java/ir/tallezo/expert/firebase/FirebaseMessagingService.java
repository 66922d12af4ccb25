/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, and sends
 * each newly issued device token to the backend for the logged-in serviceman. onMessageReceived
 * builds a string map of the message's custom keys, picks a target screen from the "mod" value and
 * hands title, body and intent to showNotification. showNotification cleans the text, makes sure
 * the high-importance channel exists on Android 8.0 and later, and posts. onNewToken uploads only
 * when a stored login exists, so a token issued before login is not sent from here.
 */
package ir.tallezo.expert.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.FirebaseToken;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.ui.request.RequestActivity;

import java.util.Date;
import java.util.Map;

import app.network.response.ErrorCallback;
import app.network.response.ErrorListener;
import app.network.response.ResponseCallbacks;
import storage.prefs.PrefStore;

/**
 * Implements ErrorListener so this service can be handed to ErrorCallback in onNewToken.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements ErrorListener {

    private static final String TAG = "NorthwindMF";

    /**
     * Android creates services through a public no-argument constructor, so this one must stay.
     */
    public FirebaseMessagingService() {
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data;
        // Build the data map from the bundle, skipping the reserved keys.
        if (remoteMessage.data == null) {
            // This fallback runs only when the map has not been filled yet; the result is cached
            // back on the message.
            Bundle bundle = remoteMessage.bundle;
            ArrayMap<String, String> dataMap = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object rawValue = bundle.get(key);
                // Values that are not Strings, such as numbers or nested bundles, are dropped.
                if (rawValue instanceof String) {
                    String value = (String) rawValue;
                    // For example "google.message_id" or "gcm.notification.title" is skipped,
                    // while "title", "body", "mod" and "requestId" are kept.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, value);
                    }
                }
            }
            // After this assignment data is never null, which the size checks below rely on.
            remoteMessage.data = dataMap;
        }
        data = remoteMessage.data;

        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"));

        // Check if message contains a data payload.
        if (data.size() > 0) {
            Intent i;
            // The mode is trimmed before matching, so " New " still selects the new-request
            // screen. Any unknown or missing mode falls through to HomeActivity.
            switch (data.getOrDefault("mod", "").trim()) {
                case "New":
                    i = new Intent(this, ValbeNexActivity.class);
                    // The request id is passed on as a String extra and is null when the message
                    // has no "requestId" key; openState is 1 here and 4 for Confirm.
                    i.putExtra("inputRequestId", data.get("requestId"));
                    i.putExtra("openState", 1);
                    break;
                case "Confirm":
                    i = new Intent(this, RequestActivity.class);
                    i.putExtra("inputRequestId", data.get("requestId"));
                    i.putExtra("openState", 4);
                    break;
                default:
                    i = new Intent(this, HomeActivity.class);
                    break;
            }
            // The intent is launched from a service rather than an activity, so it has to start a
            // new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A missing title or body arrives here as null and is turned into an empty string by
            // showNotification.
            showNotification(data.get("title"), data.get("body"), i);
        } else {
            // With no custom keys the title and body come from the notification payload, and the
            // tap always opens HomeActivity.
            Intent i = new Intent(this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showNotification(remoteMessage.getNotification().title, remoteMessage.getNotification().body, i);
        }

        // Check if a data message also contains a notification payload; a pure one is posted above.
        if (data.size() > 0 && remoteMessage.getNotification() != null) {
            // When a message carries both payloads, this posts a second notification beside the
            // one built from the data.
            Intent i = new Intent(this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showNotification(remoteMessage.getNotification().title, remoteMessage.getNotification().body, i);
        }
    }

    @Override
    public void onNewToken(String token) {
        ErrorCallback callback = new ErrorCallback(this, this, new ResponseCallbacks());
        // A null result means nobody has logged in yet, so no request is made.
        ServiceManLoginResponse serviceManLoginResponse = PrefStore.getInstance().getServiceMan();
        if (serviceManLoginResponse != null) {
            // The serviceman id is sent twice, as its own argument and as personId inside
            // FirebaseToken, together with the stored access token.
            callback.requestToken(serviceManLoginResponse.getServicemanId(), serviceManLoginResponse.getAccessToken(), new FirebaseToken(serviceManLoginResponse.getServicemanId(), token));
        }
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void showResponse(ErrorResponse response) {
    }

    /**
     * Posts a notification that opens the given intent when tapped. Square brackets are stripped
     * from title and body, so "[Hi]" shows as "Hi"; a missing one is empty.
     */
    public final void showNotification(String title, String body, Intent intent) {
        // FLAG_ONE_SHOT lets the pending intent fire only once, and a mutability flag such as
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        body = body == null ? "" : body.replace("[", "").replace("]", "");
        title = title == null ? "" : title.replace("[", "").replace("]", "");

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The id is the current time in whole seconds, reduced modulo Integer.MAX_VALUE so it fits
        // an int; 5,000,123 ms gives id 5000. Two posts within the same second share an id, so the
        // later one replaces the earlier.
        long notif = new Date().getTime() / 1000 % Integer.MAX_VALUE;
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(body);
        // The channel id here must match the id of the channel created below, or nothing shows on
        // Android 8.0 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "SH_MASTER_CHANEL")
                .setSmallIcon(R.drawable.main_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.main_logo))
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        // A body of 150 characters gets the expandable big-text style, while one of 80 characters
        // is set as plain content text.
        if (body.length() > 100) {
            notificationBuilder.setStyle(bigStyle);
        } else {
            notificationBuilder.setContentText(body);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so repeating this
            // on every post is harmless.
            NotificationChannel channel = new NotificationChannel("SH_MASTER_CHANEL",
                    "NorthwindMasterChanel",
                    NotificationManager.IMPORTANCE_HIGH);
            // User-visible description of the channel in the system notification settings.
            channel.setDescription("\u06a9\u0627\u0646\u0627\u0644 \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc \u0645\u062a\u062e\u0635\u0635\u06cc\u0646 Northwind");
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        // Posts under the time-based id computed above.
        notificationManager.notify(((int) notif), notificationBuilder.build());
    }

}
