/*
 * Starts the splash screen once against a local backend loaded from the demo data file and prints
 * which screen the splash goes on to open. When start.credentials is set, it first stores a
 * returning user's state. The backend URL is put in api.base.url before any activity is built. The
 * backend is stopped after the result is printed.
 */
package ir.tallezo.expert;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import com.akexorcist.localizationactivity.ui.BlankDummyActivity;
import ir.tallezo.expert.ui.splash.SplashActivity;
import storage.prefs.PrefStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the launcher activity under Robolectric with APP as the
 * application, against the backend replacement with the demo data, lets the splash delay pass and
 * prints the screen it opened. -Dstart.credentials=mobile:password starts as a returning user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend;
        // Port 0 lets the server take a free port, and the reader is closed as soon as start has
        // loaded it.
        try (FileReader data = new FileReader("stubs/backend/demo-data.json", StandardCharsets.UTF_8)) {
            backend = BackendServer.start(0, data);
        }
        System.setProperty("api.base.url", backend.baseUrl());
        String credentials = System.getProperty("start.credentials", "");
        if (!credentials.isEmpty()) {
            // A plain activity is built only to look up the preference key strings.
            Activity context = Robolectric.buildActivity(Activity.class).get();
            PrefStore prefs = PrefStore.getInstance();
            // The property is split at colons: the first part is stored as the mobile and the
            // second as the password, so it must contain a colon.
            prefs.editor.putBoolean(context.getString(R.string.shz_read_terms), true)
                    .putBoolean(context.getString(R.string.shz_master_person_start_first_time), false)
                    .putString(context.getString(R.string.shz_master_usr_nm), credentials.split(":")[0])
                    .putString(context.getString(R.string.shz_master_usr_ps), credentials.split(":")[1]).commit();
        }
        // setup() runs the activity through create, start and resume, so the splash's start-up
        // begins here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(BlankDummyActivity.class.getName())) {
            // The first start switches the app to Persian and recreates the splash.
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        }
        System.out.println("Started " + SplashActivity.class.getName() + " on " + RuntimeEnvironment.getApplication().getClass().getName());
        // Moves the main looper clock past the 4 s splash delay. The loop below then polls real
        // time, up to 15 s in 20 ms steps, for the started screen, since it can depend on network
        // answers.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 15000;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        System.out.println(next == null ? "No screen opened" : "Opened screen: " + next.getComponent().getClassName());
        backend.stop();
    }
}
