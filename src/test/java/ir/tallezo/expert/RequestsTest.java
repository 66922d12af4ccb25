/*
 * Robolectric tests for the request screens: the new-requests list, ValbeNexActivity for a
 * request's detail where it is picked or cancelled, RequestActivity for a request in progress,
 * ServiceDetailActivity and MapActivity. Screens are opened with Intent extras, an id and an
 * openState, and are checked through their fields, dialogs, toasts and the Intents they start.
 * Credit changes are read from the man stored in PrefStore, so picks and cancels are checked
 * against the saved value and not only against what a screen shows.
 */
package ir.tallezo.expert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;


import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.newrequest.NewRequestRefreshListener;

import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.ui.map.MapActivity;
import ir.tallezo.expert.ui.newrequest.NewRequestActivity;
import ir.tallezo.expert.ui.request.RequestActivity;
import ir.tallezo.expert.ui.servicedetail.ServiceDetailActivity;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import storage.prefs.PrefStore;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New requests, request detail (pick / cancel), request in progress, service info, map. */
public class RequestsTest extends AppTest {

    /**
     * Copies the given extras onto an explicit Intent for the type and runs the full setup
     * lifecycle.
     */
    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtras(extras)).setup().get();
    }

    private static ValbeNexActivity detail(String id, int state) {
        return open(ValbeNexActivity.class, new Intent().putExtra("inputRequestId", id).putExtra("openState", state));
    }

    /**
     * Confirms the newest dialog, which is the one the previous click opened.
     */
    private static void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
    }

    private static String credit() {
        return PrefStore.getInstance().getServiceMan().getCredit();
    }

    @Test
    public void newRequestsListOpensDetailAndFailureShowsEmptyView() throws Exception {
        loginAs("09120000001", "1234");
        NewRequestActivity a = Robolectric.buildActivity(NewRequestActivity.class).setup().get();
        // The list shows two rows; the first is request 102, which opens in ValbeNexActivity with
        // openState 1.
        waitFor(() -> a.recyclerItems.getChildCount() == 2);
        assertEquals(GONE, a.layoutEmpty.getVisibility());
        a.recyclerItems.getChildAt(0).performClick();
        Intent next = nextStarted(a);
        assertEquals(ValbeNexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("inputRequestId"));
        assertEquals(1, next.getIntExtra("openState", 0));
        // With the backend stopped, a refresh through the screen's own listener fails. The screen
        // then shows its empty view and drops the adapter.
        backend.stop();
        new NewRequestRefreshListener(a).onRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> a.layoutEmpty.getVisibility() == VISIBLE);
        assertEquals(null, a.recyclerItems.getAdapter());
    }

    @Test
    public void pickLowersCreditAndCancelCostsThePrice() throws Exception {
        loginAs("09120000001", "1234");
        // Request 101 opened for picking with openState 1. Credit 500,000 less the price leaves
        // 350,000, so the price is 150,000. The customer's mobile stays hidden here.
        ValbeNexActivity a = detail("101", 1);
        waitFor(() -> a.requestInfo != null);
        assertEquals("لوله‌کشی", text(a.tvRequestDetailServiceTitle));
        assertEquals("500,000", text(a.tvCurrentAccount));
        assertEquals("350,000", text(a.tvSubtractAccount));
        assertEquals(GONE, a.mLayoutPersonMobile.getVisibility());
        a.buttonSelectRequest.performClick();
        yes();
        waitFor(a::isFinishing);
        // Credit is stored as a plain digit string: 500000 - 150000 = 350000.
        assertEquals("350000", credit());

        // The same request reopened with openState 2 offers cancel. Cancelling costs the price
        // again, 350,000 - 150,000 = 200,000, which is also the remainder shown.
        ValbeNexActivity b = detail("101", 2);
        waitFor(() -> b.requestInfo != null);
        assertEquals(VISIBLE, b.buttonCancelRequest.getVisibility());
        assertEquals("200,000", text(b.tvSubtractAccount));
        b.mLayoutPersonMobile.performClick();
        assertEquals("tel:09350000001", nextStarted(b).getDataString());
        b.mButtonSmsPersonMobile.performClick();
        assertEquals("sms:09350000001", nextStarted(b).getDataString());
        b.findViewById(R.id.tv_service_info).performClick();
        // Service info opens with serviceId 1, the request's service.
        assertEquals(1, nextStarted(b).getIntExtra("serviceId", 0));
        b.buttonCancelRequest.performClick();
        yes();
        waitFor(b::isFinishing);
        assertEquals("200000", credit());
    }

    @Test
    public void detailRefusalsAndTooLittleCredit() throws Exception {
        loginAs("09120000001", "1234");
        ValbeNexActivity a = detail("105", 1);
        // Request 105 is refused. The error layout shows the shared error text, and after layout
        // the form's scroll view is 0 px high.
        waitFor(() -> a.mLayoutError.getVisibility() == VISIBLE);
        assertEquals(app().getString(R.string.failre_error_text_all_requests), text(a.mTextErrorMessage));
        ShadowLooper.idleMainLooper();
        View scroll = (View) a.buttonSelectRequest.getParent().getParent();
        assertEquals(0, scroll.getHeight()); // the error takes the screen: no form to tap

        // His credit (500,000) is below the price (800,000): the error text and its link to Charge.
        ValbeNexActivity b = detail("102", 1);
        waitFor(() -> b.requestInfo != null);
        // 500,000 - 800,000 = -300,000, shown with the minus sign after the digits.
        assertEquals("300,000-", text(b.tvSubtractAccount));
        assertEquals(VISIBLE, b.textViewErrorCanNotGet.getVisibility());
        assertEquals(GONE, b.buttonSelectRequest.getVisibility());
        b.textViewErrorCanNotGetButton.performClick();
        assertEquals(ChargeActivity.class.getName(), nextStarted(b).getComponent().getClassName());

        // A session that has ended (code -1) logs out.
        loginAs("09120000001", "1234");
        ValbeNexActivity e = detail("101", 1);
        waitFor(() -> e.requestInfo != null);
        Gson gson = new Gson();
        // Only this screen's copy of the login gets the new token, through a Gson round trip. The
        // stored man keeps the real token until the refusal clears it.
        e.loginResponse = gson.fromJson(gson.toJson(e.loginResponse).replace(e.loginResponse.getAccessToken(), "ended"),
                ServiceManLoginResponse.class);
        e.buttonSelectRequest.performClick();
        yes();
        waitFor(() -> PrefStore.getInstance().getServiceMan() == null);

        // Picked on another screen first: the server's refusal is shown.
        loginAs("09120000001", "1234");
        // Both screens load request 101 before either picks it. c's pick succeeds, so d's later
        // pick is refused and the server's message appears in a snackbar.
        ValbeNexActivity c = detail("101", 1), d = detail("101", 1);
        waitFor(() -> c.requestInfo != null && d.requestInfo != null);
        c.buttonSelectRequest.performClick();
        yes();
        waitFor(c::isFinishing);
        d.buttonSelectRequest.performClick();
        yes();
        waitFor(() -> snackbar(d) != null);
        assertEquals("این درخواست دیگر باز نیست", snackbar(d));
    }

    private static RequestActivity request(String id) {
        return open(RequestActivity.class, new Intent().putExtra("inputRequestId", id).putExtra("openState", 4));
    }

    @Test
    public void requestInProgressShowsDetailsMapAndFinishes() throws Exception {
        loginAs("09120000001", "1234");
        RequestActivity r = request("103");
        // Request 103 in progress shows the receiver's details and one map marker at its location,
        // titled with the service and area.
        waitFor(() -> r.requestDetail != null);
        assertEquals("رضا نوری", text(r.tvReceiverName));
        assertEquals("09350000003", text(r.textViewPersonMobile));
        assertEquals("02166000003", text(r.textViewPersonPhone));
        MarkerOptions marker = r.map.getMarkers().get(0);
        assertEquals(new LatLng(35.77, 51.47), marker.getPosition());
        assertEquals("لوله‌کشی - تهران، منطقه ۱", marker.getTitle());
        r.findViewById(R.id.button_map).performClick();
        Intent map = nextStarted(r);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the coordinates as strings with four decimals, so 35.77 becomes
        // 35.7700, and gets the marker title as its description.
        assertEquals("35.7700", map.getStringExtra("lat"));
        assertEquals("51.4700", map.getStringExtra("lang"));
        assertEquals(marker.getTitle(), map.getStringExtra("markerDesc"));
        r.findViewById(R.id.button_call_person_mobile).performClick();
        ShadowLooper.idleMainLooper();
        // The call is started through the application, so after idling it is read from the
        // application's shadow.
        assertEquals("tel:09350000003", shadowOf(app()).getNextStartedActivity().getDataString());
        // In RequestActivity the select button finishes the job; a toast confirms it and the
        // screen closes.
        r.buttonSelectRequest.performClick();
        yes();
        waitFor(r::isFinishing);
        assertEquals("درخواست پایان یافت", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestCancelCostsThePriceAndFailedLoadCloses() throws Exception {
        loginAs("09120000001", "1234");
        RequestActivity r = request("103");
        waitFor(() -> r.requestDetail != null);
        r.buttonCancelRequest.performClick();
        yes();
        waitFor(r::isFinishing);
        // Cancelling request 103 takes credit from 500,000 to 400,000.
        assertEquals("400000", credit());
        // Request 106 was opened for the second man in HomeTest. Opened for this man, the screen
        // finishes.
        RequestActivity other = request("106");
        waitFor(other::isFinishing);
    }

    @Test
    public void serviceInfoShowsFieldsOrCloses() throws Exception {
        loginAs("09120000001", "1234");
        // Service 1 shows its extra fields and service 2 hides the block. Unknown service 99 and a
        // screen opened without serviceId both finish.
        ServiceDetailActivity s = open(ServiceDetailActivity.class, new Intent().putExtra("serviceId", 1));
        waitFor(() -> s.serviceInfo != null);
        assertEquals("لوله‌کشی", text(s.tvRequestDetailServiceTitle));
        assertEquals("رفع نشتی، تعویض شیرآلات و لوله‌کشی آب.", text(s.tvServiceDescription).trim());
        assertEquals("سه ماه", text(s.tvExtraField));
        assertEquals(VISIBLE, s.layoutFields.getVisibility());
        ServiceDetailActivity t = open(ServiceDetailActivity.class, new Intent().putExtra("serviceId", 2));
        waitFor(() -> t.serviceInfo != null);
        assertEquals(GONE, t.layoutFields.getVisibility());
        ServiceDetailActivity u = open(ServiceDetailActivity.class, new Intent().putExtra("serviceId", 99));
        waitFor(u::isFinishing);
        assertTrue(Robolectric.buildActivity(ServiceDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void answersHoldingTheWordMessageAndCreditsPastIntAreShown() throws Exception {
        // Arguments come in pairs, and the asserts below find each second text where the first one
        // was. Answers then hold the word message, and the credit is 3,000,000,000, past
        // Integer.MAX_VALUE of 2,147,483,647.
        restartBackend("نشتی زیر سینک", "message زیر سینک", "<b>لوله‌کشی</b>", "<b>message</b>",
                "\"credit\": \"500000\"", "\"credit\": \"3000000000\"");
        loginAs("09120000001", "1234");
        ValbeNexActivity a = detail("101", 1);
        waitFor(() -> a.requestInfo != null);
        assertEquals("message زیر سینک آشپزخانه", text(a.tvRequestDetailDescValue));
        assertEquals("3,000,000,000", text(a.tvCurrentAccount));
        // 3,000,000,000 - 150,000 = 2,999,850,000, shown in full without overflow.
        assertEquals("2,999,850,000", text(a.tvSubtractAccount));
        ServiceDetailActivity s = open(ServiceDetailActivity.class, new Intent().putExtra("serviceId", 1));
        waitFor(() -> s.serviceInfo != null);
        assertEquals("رفع نشتی، تعویض شیرآلات و message آب.", text(s.tvServiceDescription).trim());
    }

    @Test
    public void mapShowsMarkerOrCloses() {
        // The string coordinates are parsed into one marker, and the camera is centred on it.
        MapActivity m = open(MapActivity.class, new Intent().putExtra("lat", "35.7").putExtra("lang", "51.4").putExtra("markerDesc", "here"));
        MarkerOptions marker = m.map.getMarkers().get(0);
        assertEquals(new LatLng(35.7, 51.4), marker.getPosition());
        assertEquals("here", marker.getTitle());
        assertEquals(marker.getPosition(), m.map.getCamera().target);
        // A permission result for request code 117 with empty arrays is treated as a refusal, and
        // a toast shows.
        m.onRequestPermissionsResult(117, new String[0], new int[0]);
        assertEquals("شما دسترسی نقشه را تأیید نکرده اید", ShadowToast.getTextOfLatestToast());
        // Without extras the map screen finishes.
        assertTrue(Robolectric.buildActivity(MapActivity.class).setup().get().isFinishing());
    }
}
