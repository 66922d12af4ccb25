/*
 * Tests the app's FirebaseMessagingService directly. A message is built from a Bundle and passed
 * to onMessageReceived. The posted notification is read back from the shadow NotificationManager,
 * together with the Intent saved in its content PendingIntent. deliver keeps the latest
 * notification in posted and clears the manager, so each delivery is checked on its own. The token
 * test puts an OkHttp interceptor on the Retrofit client to record each saveTokenKey call and
 * checks that only a token received after login reaches the backend.
 */
package ir.tallezo.expert;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.RetrofitHolder;
import app.network.ServiceClient;
import ir.tallezo.expert.firebase.FirebaseMessagingService;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.ui.request.RequestActivity;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import okhttp3.OkHttpClient;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages and the push token. */
public class PushTest extends AppTest {

    private FirebaseMessagingService service;
    /**
     * Holds the notification from the latest deliver call for the asserts that follow it.
     */
    private Notification posted;

    @Before
    public void createService() {
        service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    }

    /** Delivers a message whose bundle holds the transport keys and the pairs given; returns the screen its notification opens. */
    private Intent deliver(RemoteMessage.Notification notification, String... pairs) {
        // The first three entries fill the transport keys. The pairs are then read two at a time
        // as key and value, so an odd count would index past the end.
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("google.message_id", "0:1");
        bundle.putString("collapse_key", "ir.tallezo.expert");
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        service.onMessageReceived(new RemoteMessage(bundle, notification));
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("SH_MASTER_CHANEL"));
        // Only the first notification is read and then all are cancelled, so the next delivery
        // starts from an empty manager.
        posted = shadowOf(manager).getAllNotifications().get(0);
        manager.cancelAll();
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    @Test
    public void messagesPostNotificationsOpeningTheirScreens() {
        // Title and body are sent in square brackets and shown without them. This 120-character
        // body goes only into the big text, while the short body below becomes the plain text.
        String longBody = "[" + "x".repeat(120) + "]";
        Intent open = deliver(null, "mod", "New", "requestId", "101", "title", "[New request]", "body", longBody);
        assertEquals(ValbeNexActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("inputRequestId"));
        assertEquals(1, open.getIntExtra("openState", 0));
        assertEquals("New request", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("x".repeat(120), posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertNull(posted.extras.getCharSequence(Notification.EXTRA_TEXT));

        open = deliver(null, "mod", "Confirm", "requestId", "103", "title", "t", "body", "[short]");
        assertEquals(RequestActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("inputRequestId"));
        assertEquals(4, open.getIntExtra("openState", 0));
        assertEquals("short", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Mod Other, or no mod at all, opens HomeActivity. A message without a title shows an
        // empty title, and the title of a notification payload also loses its brackets.
        assertEquals(HomeActivity.class.getName(), deliver(null, "mod", "Other", "title", "t", "body", "b").getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), deliver(null, "title", "t", "body", "b").getComponent().getClassName());
        deliver(null, "mod", "New", "requestId", "101");
        assertEquals("", posted.extras.getString(Notification.EXTRA_TITLE));
        open = deliver(new RemoteMessage.Notification("[Hi]", "news"));
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Hi", posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void newTokenIsSentOnlyWhenLoggedIn() throws Exception {
        // Every saveTokenKey call the app makes is seen on its way to the backend, with the answer's status.
        List<String> sent = new CopyOnWriteArrayList<>();
        // ServiceClient is constructed before RetrofitHolder.retrofit is read and rebuilt with a
        // client that carries the interceptor.
        new ServiceClient();
        RetrofitHolder.retrofit = RetrofitHolder.retrofit.newBuilder().client(new OkHttpClient.Builder().addInterceptor(chain -> {
            // The call goes through first, so each recorded line holds the answer's status
            // followed by the request body, for example 200 then the JSON.
            okhttp3.Response response = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().endsWith("saveTokenKey")) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent.add(response.code() + " " + body.readUtf8());
            }
            return response;
        }).build()).build();
        // The token received before login must not be sent. The wait ends on the first recorded
        // call, and the list must then hold only the after-login token with personId 1.
        service.onNewToken("before-login");
        loginAs("09120000001", "1234");
        service.onNewToken("after-login");
        waitFor(() -> !sent.isEmpty());
        assertEquals(List.of("200 {\"personId\":1,\"deviceTokenKey\":\"after-login\"}"), sent);
    }
}
