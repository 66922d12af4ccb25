package ir.tallezo.expert;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.google.gson.Gson;

import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.RetrofitHolder;
import app.network.ServiceApi;
import app.network.ServiceClient;
import app.ui.AppContextHolder;
import backend.BackendServer;
import ir.tallezo.expert.model.ServiceManLoginInputModel;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.util.APP;
import storage.prefs.PrefStore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend replacement with the demo data for each test, and the
 * app pointed at it through the api.base.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Set for each test; restartBackend replaces it with a server on edited data.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // The path is relative to the working directory the tests run in.
        try (Reader data = new FileReader("stubs/backend/demo-data.json", StandardCharsets.UTF_8)) {
            serve(data);
        }
        // The prefs singleton is dropped so that it is made again on this test's application.
        PrefStore.instance = null;
        // The start-up gates keep the first splash's context; each test has its own.
        AppContextHolder.instance = null;
        // Android creates the manifest's providers at start, Robolectric only when asked (Picasso's
        // gives Picasso its context); FileProvider caches its roots, which are new folders in each test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // ButterKnife turns its click guard back on in a posted task, which a test may end before.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The app keeps the saved language; Persian is what the splash sets on a first start.
        LanguageSetting.setLanguage(APP.appContext, new Locale("fa"));
    }

    /** Starts the backend again with texts of the demo data replaced, given as pairs. */
    protected void restartBackend(String... replacements) throws IOException {
        backend.stop();
        String data = Files.readString(Path.of("stubs/backend/demo-data.json"));
        // Pairs apply in order, each over the result of the ones before, and String.replace
        // changes every occurrence; an odd count throws on the missing last value.
        for (int i = 0; i < replacements.length; i += 2) data = data.replace(replacements[i], replacements[i + 1]);
        serve(new StringReader(data));
    }

    /** Starts the backend on the data and points the app at it. */
    private void serve(Reader data) {
        // Port 0 lets the system choose a free port, so the real URL is read back from the server.
        backend = BackendServer.start(0, data);
        System.setProperty("api.base.url", backend.baseUrl());
        // Retrofit is built once and kept; clearing it makes the next client read the new base
        // URL.
        RetrofitHolder.retrofit = null;
    }

    @After
    public void stopBackend() {
        // backend always holds the latest server, so one swapped in by restartBackend is the one
        // stopped.
        backend.stop();
    }

    /**
     * Stores what a login stores (serviceman, base info, credentials), taken from the backend
     * through the app's own ServiceApi.
     */
    protected static ServiceManLoginResponse loginAs(String mobile, String password) throws IOException {
        // Calls use execute(), so each one blocks the test thread until the backend answers.
        ServiceApi api = new ServiceClient().api;
        Gson gson = new Gson();
        ServiceManLoginResponse man = gson.fromJson(api.getServiceManInfo(
                new ServiceManLoginInputModel(mobile, password, "1", "35", "test", "test")).execute().body().string(),
                ServiceManLoginResponse.class);
        PrefStore prefs = PrefStore.getInstance();
        prefs.saveServiceMan(man);
        prefs.editor.putString(app().getString(R.string.shz_master_base_info),
                api.getBaseInfo(man.getServicemanId(), man.getAccessToken()).execute().body().string());
        prefs.editor.putString(app().getString(R.string.shz_master_usr_nm), mobile);
        // The last put commits, writing the base info and both credentials together.
        prefs.editor.putString(app().getString(R.string.shz_master_usr_ps), password).commit();
        return man;
    }

    /** Runs the main looper until the condition holds, giving the backend time to answer. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds; each round runs the main looper's posted tasks, then sleeps
        // 10 ms so network threads can deliver their answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs whatever the work that met the condition has posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda keeps it in the
        // one-element array instead of reading it twice.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the snackbar the activity shows, or null. */
    protected static String snackbar(Activity activity) {
        // Idling first lets a snackbar posted by a click get attached before the lookup.
        ShadowLooper.idleMainLooper();
        View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? null : text(view);
    }

    protected static APP app() {
        return (APP) RuntimeEnvironment.getApplication();
    }
}
