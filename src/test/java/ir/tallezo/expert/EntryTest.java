/*
 * Robolectric tests of the terms, intro and login screens, and of ServiceClient's error handling.
 * The terms and intro tests press the screens' buttons and then check which activity opens next,
 * through opened(), along with the stored terms and first-start flags. The login tests go through
 * login(), which builds a fresh LoginActivity, submits the credentials and waits for either a
 * finish or a snackbar. Some of them run against the demo backend. Others run against
 * tinyServer(), a local HttpServer that returns fixed bodies held in manAnswer and answer, reached
 * by resetting api.base.url and clearing RetrofitHolder.retrofit. call() sends a login through a
 * new ServiceClient and reports which callback it got, and with what.
 */
package ir.tallezo.expert;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import net.melsatia.Callback;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.network.RetrofitHolder;
import app.network.ServiceClient;
import com.common.utils.AppUtils;
import ir.tallezo.expert.model.ServiceManLoginInputModel;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.ui.intro.IntroActivity;
import ir.tallezo.expert.ui.login.LoginActivity;
import ir.tallezo.expert.ui.terms.TermsAndConditionActivity;
import storage.prefs.PrefStore;

import static ir.tallezo.expert.StartupTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Terms, intro and login, and the network error paths they rest on. */
public class EntryTest extends AppTest {

    /**
     * This is a field because login() replaces it on each call and the test reads the latest one
     * afterwards.
     */
    private LoginActivity login;
    /** What the tiny server answers: for the serviceman login, and for every other call. */
    private volatile String manAnswer, answer;

    /**
     * Waits for the next started activity and returns its class name. It fails once waitFor's time
     * limit runs out.
     */
    private static String opened(android.app.Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    /**
     * The default is false when the terms flag was never written.
     */
    private static boolean termsRead() {
        return PrefStore.getInstance().prefs.getBoolean(app().getString(R.string.shz_read_terms), false);
    }

    @Test
    public void termsShownCheckedAndAcceptedOpenIntro() {
        TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
        // Each terms part from b to s has a view and a string of the same name, which makes 18
        // parts. Each view must show its string as rendered from HTML.
        for (char part = 'b'; part <= 's'; part++) {
            TextView text = terms.findViewById(terms.getResources().getIdentifier("tx_terms_part_" + part, "id", terms.getPackageName()));
            String given = terms.getString(terms.getResources().getIdentifier("tx_terms_part_" + part, "string", terms.getPackageName()));
            assertEquals(Html.fromHtml(given).toString(), text.getText().toString());
        }
        // The accept button shows only while the box is checked. Three clicks in a row leave the
        // box checked.
        assertEquals(View.GONE, terms.mButtonLetsGo.getVisibility());
        terms.mCheckAgreeTerms.performClick();
        assertEquals(View.VISIBLE, terms.mButtonLetsGo.getVisibility());
        terms.mCheckAgreeTerms.performClick();
        assertEquals(View.GONE, terms.mButtonLetsGo.getVisibility());
        terms.mCheckAgreeTerms.performClick();
        // On a first start, accepting stores the terms flag and opens the intro.
        terms.mButtonLetsGo.performClick();
        assertTrue(termsRead());
        assertEquals(IntroActivity.class.getName(), opened(terms));
    }

    @Test
    public void termsBackClosesAndAcceptAfterIntroOpensLogin() {
        // Clearing the first-start flag makes accepting the terms skip the intro and open login.
        PrefStore.getInstance().replaceBoolean(app().getString(R.string.shz_master_person_start_first_time), false);
        TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
        ViewGroup toolbar = terms.toolbar;
        // The back button is the toolbar's ImageButton child. Leaving this way finishes the screen
        // without storing the flag.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(terms.isFinishing());
        assertFalse(termsRead());
        terms = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
        terms.mCheckAgreeTerms.performClick();
        terms.mButtonLetsGo.performClick();
        assertEquals(LoginActivity.class.getName(), opened(terms));
    }

    @Test
    public void introSlidesNavigateAndFinishToLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        String[] titles = intro.getResources().getStringArray(R.array.slide_title_array);
        // There are three slides. Previous is hidden on the first one and Last is hidden on the
        // final one.
        assertEquals(3, intro.viewPager.getAdapter().getCount());
        assertTrue(shows(intro.viewPager, titles[0]));
        assertEquals(View.INVISIBLE, intro.buttonPrevious.getVisibility());
        intro.buttonNext.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.buttonPrevious.getVisibility());
        intro.buttonPrevious.performClick();
        assertEquals(0, intro.viewPager.getCurrentItem());
        intro.buttonLast.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, intro.buttonLast.getVisibility());
        assertTrue(shows(intro.viewPager, titles[2]));
        // Next on the last slide clears the first-start flag and opens login. Finish does the same
        // from the first slide of a fresh intro.
        intro.buttonNext.performClick();
        assertFalse(AppUtils.isFirstStart(intro));
        assertEquals(LoginActivity.class.getName(), opened(intro));
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.buttonFinish.performClick();
        assertEquals(LoginActivity.class.getName(), opened(intro));
    }

    /** Opens Login, taps the button with the given credentials and returns the message shown, or null when it moved on. */
    private String login(String mobile, String password) {
        // A new activity on each call keeps an earlier call's snackbar from satisfying the wait.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.editUsername.setText(mobile);
        login.editPassword.setText(password);
        login.findViewById(R.id.button_login).performClick();
        int id = com.google.android.material.R.id.snackbar_text;
        // The screen either finished, meaning the login was accepted, or showed a snackbar.
        // waitFor fails the test if neither happens within its limit.
        waitFor(() -> login.isFinishing() || login.findViewById(id) != null);
        return login.isFinishing() ? null : ((TextView) login.findViewById(id)).getText().toString();
    }

    @Test
    public void loginChecksThenStoresAndOpensHome() {
        // The first three cases are refused with the screen's own resource messages. The fourth is
        // refused with the backend's text for wrong credentials.
        assertEquals(app().getString(R.string.text_login_activity_error_user_name), login("", "1234"));
        assertEquals(app().getString(R.string.text_login_activity_error_user_name), login("0912", "1234"));
        assertEquals(app().getString(R.string.text_login_activity_error_pass_error), login("09120000001", ""));
        assertEquals("شماره همراه یا رمز عبور اشتباه است", login("09120000001", "0000"));
        // The spaces around the mobile are trimmed, because the user name stored below has none.
        assertNull(login(" 09120000001 ", "1234"));
        assertEquals(HomeActivity.class.getName(), opened(login));
        PrefStore prefs = PrefStore.getInstance();
        // A successful login stores serviceman 1, its base info and both credentials.
        assertEquals(1, prefs.getServiceMan().getServicemanId());
        assertEquals("1", prefs.getBaseInfo().getUserId());
        assertEquals("09120000001", prefs.prefs.getString(app().getString(R.string.shz_master_usr_nm), ""));
        assertEquals("1234", prefs.prefs.getString(app().getString(R.string.shz_master_usr_ps), ""));
    }

    /** A tiny server answering 200 with manAnswer / answer, or with no body when that is null. */
    private HttpServer tinyServer(int status) throws Exception {
        // Port 0 picks a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in getServiceManInfo get manAnswer and every other path gets answer, so
            // the two steps of a login can fail separately.
            String body = exchange.getRequestURI().getPath().endsWith("getServiceManInfo") ? manAnswer : answer;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body, and writing the empty array then adds nothing.
            exchange.sendResponseHeaders(status, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // As in AppTest, setting the property and clearing the cached Retrofit makes the next
        // client reach this server.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        RetrofitHolder.retrofit = null;
        return server;
    }

    @Test
    public void loginAnswersCarryingAMessageAreShown() throws Exception {
        HttpServer server = tinyServer(200);
        // The three bodies are an object carrying a message, an array whose first element carries
        // it, and an object with no message. The last one falls back to the general failure text.
        String[] bodies = {"{\"code\":-1,\"message\":\"one\"}", "[{\"code\":-1,\"message\":\"first\"},{}]", "{}"};
        String[] shown = {"one", "first", app().getString(R.string.failre_error_text_all_requests)};
        // Each body is tried first as the serviceman-login answer, then as the answer to the call
        // that follows a valid login.
        for (int i = 0; i < 3; i++) {
            manAnswer = bodies[i];
            assertEquals(shown[i], login("09120000001", "1234"));
            manAnswer = "{\"servicemanId\":1,\"accessToken\":\"t\"}";
            answer = bodies[i];
            assertEquals(shown[i], login("09120000001", "1234"));
        }
        server.stop(0);
    }

    /** Sends a base-info call through a fresh ServiceClient and returns what its callback got. */
    private static String call() {
        // Cleared so that the client is built against whatever api.base.url points to at this
        // moment.
        RetrofitHolder.retrofit = null;
        ServiceClient client = new ServiceClient();
        String[] got = new String[1];
        // A wrong password makes the demo backend refuse, which reaches onError together with its
        // message.
        client.enqueue(client.api.getServiceManInfo(new ServiceManLoginInputModel("09120000001", "wrong", "1", "35", "t", "t")), new Callback<Object>() {
            public void onSuccess(Object body) {
                got[0] = "success: " + body;
            }

            public void onError(String message) {
                got[0] = "error: " + message;
            }
        });
        // waitFor idles the main looper until one of the two callbacks has filled got[0].
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void serviceClientErrorPaths() throws Exception {
        // First path: the demo backend's refusal message.
        assertEquals("error: شماره همراه یا رمز عبور اشتباه است", call());
        HttpServer server = tinyServer(500);
        // Second path: a 500 with no body, which maps to the general error text.
        assertEquals("error: در انجام عملیات خطایی رخ داده است، لطفاً دوباره تلاش کنید", call());
        server.stop(0);
        // Third path: once stopped, the server's address still sits in api.base.url, so the call
        // fails to connect.
        assertTrue(call().startsWith("error: Failed to connect"));
    }
}
