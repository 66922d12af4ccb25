/*
 * Drives SplashActivity under Robolectric through its start-up decisions. It covers the first-run
 * language restart and terms screen, and a missing connection with the internet dialog's retry,
 * connect and exit buttons. It checks stored credentials leading to intro, login or home, and a
 * newer version in base info producing a forced or optional update prompt. Each helper builds a
 * fresh splash, keeps it in the splash field for later assertions, and idles the main looper past
 * its 4 s delay before reading the next started activity or the latest dialog. The update tests
 * restart the backend with edited demo data and set api.base.url and RetrofitHolder.retrofit again
 * before storing credentials.
 */
package ir.tallezo.expert;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.dialog.internet.InternetDialog;
import app.dialog.yesno.YesNoDialog;
import app.network.RetrofitHolder;
import backend.BackendServer;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.ui.intro.IntroActivity;
import ir.tallezo.expert.ui.login.LoginActivity;
import ir.tallezo.expert.ui.splash.SplashActivity;
import ir.tallezo.expert.ui.terms.TermsAndConditionActivity;
import ir.tallezo.expert.util.APP;
import storage.prefs.PrefStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's start-up gates. */
public class StartupTest extends AppTest {

    /**
     * The splash most recently built by a test or helper; each new build overwrites it, so
     * assertions read the latest one.
     */
    private SplashActivity splash;

    /** Starts the splash, lets its 4 s delay pass and returns the class name of the screen it opened. */
    private String next() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return nextStarted(splash).getComponent().getClassName();
    }

    /**
     * Writes the state of a returning user: terms read, first start past, and the given mobile and
     * password, so the next splash takes the login path.
     */
    private static void store(String mobile, String password) {
        PrefStore.getInstance().editor.putBoolean(app().getString(R.string.shz_read_terms), true)
                .putBoolean(app().getString(R.string.shz_master_person_start_first_time), false)
                .putString(app().getString(R.string.shz_master_usr_nm), mobile)
                .putString(app().getString(R.string.shz_master_usr_ps), password).commit();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals text. The loop
     * condition fails at once for a view that is not a ViewGroup, so a leaf costs only the first
     * check.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void freshInstallOpensTermsOnce() {
        // A real first start: the saved language is not yet Persian, so the splash restarts itself.
        LanguageSetting.setLanguage(APP.appContext, Locale.ENGLISH);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 10 s rather than the usual 4 s, so the delay can pass again after the splash restarts
        // itself.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent started;
        int terms = 0;
        // Drains every started intent, so counting the terms screens proves it opens exactly once
        // rather than once per start.
        while ((started = shadowOf(splash).getNextStartedActivity()) != null) {
            if (started.getComponent().getClassName().equals(TermsAndConditionActivity.class.getName())) terms++;
        }
        assertEquals(1, terms);
    }

    /** Starts the splash offline and returns the dialog its gates show. */
    private InternetDialog offline() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each reported network is marked disconnected after setup but before the delay passes, so
        // the gates find no connection when they run.
        for (NetworkInfo network : splash.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The cast throws ClassCastException if the latest dialog is of another kind, which fails
        // the test.
        return (InternetDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void offlineShowsInternetDialog() {
        InternetDialog first = offline();
        assertTrue(first.isShowing());
        // Retry runs the gates again: still offline, a new dialog.
        first.retryButton.performClick();
        InternetDialog second = (InternetDialog) ShadowDialog.getLatestDialog();
        // Identity check: retry must build a new dialog and dismiss the old one.
        assertTrue(second != first && second.isShowing() && !first.isShowing());
        second.connectButton.performClick();
        // Connect must start an intent whose action is the wi_fi_action string and close the
        // dialog.
        assertEquals(splash.getString(R.string.wi_fi_action), shadowOf(splash).getNextStartedActivity().getAction());
        assertFalse(second.isShowing());
        // A fresh offline splash for the exit button, which must both finish the activity and kill
        // the process.
        offline().exitButton.performClick();
        assertTrue(splash.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void storedStateChoosesTheNextScreen() {
        // With only the terms flag set, the splash goes to the intro. Each next() builds a new
        // splash, so only the prefs written between the calls differ.
        PrefStore.getInstance().replaceBoolean(app().getString(R.string.shz_read_terms), true);
        assertEquals(IntroActivity.class.getName(), next());
        store("", "");
        assertEquals(LoginActivity.class.getName(), next());
        // The password 0000 must still lead to login, while 1234 leads to home.
        store("09120000001", "0000");
        assertEquals(LoginActivity.class.getName(), next());
        store("09120000001", "1234");
        assertEquals(HomeActivity.class.getName(), next());
        // After the silent login, PrefStore holds serviceman id 1 and base info with userId "1".
        assertEquals(1, PrefStore.getInstance().getServiceMan().getServicemanId());
        assertEquals("1", PrefStore.getInstance().getBaseInfo().getUserId());
    }

    /** Restarts the backend with base info announcing version 2 (the app is 1), forced or not. */
    private void newerVersion(int force) throws Exception {
        // Edits a parsed copy of the demo data: versionCode becomes the string "2" and forceUpdate
        // becomes 1 or 0.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/demo-data.json"))).getAsJsonObject();
        data.getAsJsonObject("baseInfo").addProperty("versionCode", "2");
        data.getAsJsonObject("baseInfo").addProperty("forceUpdate", force);
        // A new server is started on a fresh port with the edited data, so api.base.url must be
        // set again to its URL.
        backend.stop();
        backend = BackendServer.start(0, new StringReader(data.toString()));
        System.setProperty("api.base.url", backend.baseUrl());
        RetrofitHolder.retrofit = null;
        // Stored credentials make the splash log in silently before it reads base info.
        store("09120000001", "1234");
    }

    /** Starts the splash and returns the update dialog it shows after the silent login. */
    private YesNoDialog updateDialog() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The update dialog appears only after the login and base-info answers, so this waits
        // until the latest dialog is a showing YesNoDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof YesNoDialog && ShadowDialog.getLatestDialog().isShowing());
        return (YesNoDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void forcedUpdateOffersTheDownloadOrExits() throws Exception {
        newerVersion(1);
        // The positive button must open the download URL from base info as an ACTION_VIEW intent.
        updateDialog().positiveButton.performClick();
        Intent open = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://backend.example/download/expert.apk", open.getDataString());
        // Under a forced update nothing else is started, and the app neither finishes nor exits
        // after the download is offered.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
        // A second splash and dialog: declining a forced update finishes the activity and kills
        // the process.
        updateDialog().negativeButton.performClick();
        assertTrue(splash.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void optionalUpdateTellsThenOpensHome() throws Exception {
        newerVersion(0);
        // An optional update still continues to home.
        assertEquals(HomeActivity.class.getName(), next());
        // By then the new-version notice must be shown somewhere in the splash's view tree.
        assertTrue(shows(splash.getWindow().getDecorView(), splash.getString(R.string.text_fix_new_version_released)));
    }
}
