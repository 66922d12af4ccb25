/*
 * Robolectric tests that drive HomeActivity and its three bottom-navigation tabs against the
 * `backend` inherited from AppTest, with each test first logged in by the @Before method. A test
 * builds the activity with setup(), reads the fields of the activity and its fragments directly,
 * clicks views, and checks the Intent each click starts through the shadow of the activity or the
 * application. Values that come from the network are awaited with waitFor conditions instead of
 * being asserted at once. Timed behaviour, such as the slider, the back warning and click
 * debounce, is moved forward by idling the main looper. Private helpers find the shown tab, open
 * the filter dialog, lay out list rows, fire a pull-to-refresh and read backend state by
 * reflection.
 */
package ir.tallezo.expert;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dialog.servicefilter.ServiceFilterDialog;
import app.dialog.transactiondetail.TransactionDetailDialog;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;
import ir.tallezo.expert.ui.home.fragments.serv.ServiceFragment;
import ir.tallezo.expert.ui.home.fragments.trans.TransactionFragment;
import ir.tallezo.expert.ui.more.MoreActivity;
import ir.tallezo.expert.ui.newrequest.NewRequestActivity;
import ir.tallezo.expert.ui.request.RequestActivity;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import storage.prefs.PrefStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's header, its bottom navigation and the three tabs. */
public class HomeTest extends AppTest {

    /**
     * Runs before every test, so each test starts logged in. A test that needs another man logs in
     * again on top of this one, as homeTabOpensAConfirmedRequestInTheRequestScreen does.
     */
    @Before
    public void login() throws Exception {
        loginAs("09120000001", "1234");
    }

    @Test
    public void headerShowsStoredManAndRefreshesCreditPointsAndToken() throws Exception {
        // Credit and temp credit are set to small values before the screen opens. The later waits
        // can then pass only after the screen's own refresh has stored the backend's 500000 over
        // them.
        ServiceManLoginResponse man = PrefStore.getInstance().getServiceMan();
        man.setCredit("1");
        man.setTempCredit("7");
        PrefStore.getInstance().saveServiceMan(man);
        // setup() takes the activity through create, start, resume and visible, so the header is
        // filled from the stored man at once and the first four asserts need no wait.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("علی رضایی", home.textViewServiceManName.getText().toString());
        assertEquals("4.5", home.ratingBarServiceManRateCaption.getText().toString());
        assertEquals(4.5f, home.ratingBarServiceManRate.getRating(), 0.01);
        assertEquals("5.0%", home.textViewExpertDiscount.getText().toString());
        // Both credit fields go from the seeded 1 and 7 to 500000. The header shows the value
        // grouped by thousands, so 500000 is shown as 500,000.
        waitFor(() -> "500000".equals(PrefStore.getInstance().getServiceMan().getCredit()));
        assertEquals("500000", PrefStore.getInstance().getServiceMan().getTempCredit());
        assertEquals("500,000", home.textViewServiceManCreditValue.getText().toString());
        // Points and the push token arrive separately, so each has its own wait. deviceToken reads
        // what the backend recorded and stays null until the app has sent a token.
        waitFor(() -> "10".equals(home.textViewServiceManTotalPoint.getText().toString()));
        waitFor(() -> deviceToken() != null);
    }

    @Test
    public void headerButtonsNotificationsAndBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dial Intent is read from the application's shadow, not the activity's. Idling first
        // lets the work the click posted run.
        home.findViewById(R.id.button_call_support_team).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09000000000", dial.getDataString());
        assertStarts(home, R.id.button_more, MoreActivity.class);
        assertStarts(home, R.id.button_charge, ChargeActivity.class);

        // Each notified call opens a fresh HomeActivity with push extras. Mod New sends request
        // 101 to ValbeNexActivity with openState 1, Confirm sends it to RequestActivity with
        // openState 4, and any other mod starts nothing.
        Intent next = shadowOf(notified("New")).getNextStartedActivity();
        assertEquals(ValbeNexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("inputRequestId"));
        assertEquals(1, next.getIntExtra("openState", 0));
        next = shadowOf(notified("Confirm")).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("openState", 0));
        assertNull(shadowOf(notified("Other")).getNextStartedActivity());

        // The first back only warns; the warning's window closes after 2 s.
        home.onBackPressed();
        assertEquals(app().getString(R.string.text_all_tap_back_button), snackbar(home));
        assertTrue(home.exitPending);
        assertFalse(home.isFinishing());
        // Idling 2 s of main-looper time runs the delayed step that clears exitPending. The
        // activity was never asked to finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(home.exitPending);
    }

    @Test
    public void homeTabShowsInProgressRequestsSlidersAndNews() {
        // The controller is kept so the test can drive the lifecycle down to destroy at the end.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        HomeFragment tab = (HomeFragment) tab(home);
        // The tab loads on open with the spinner showing. When the spinner stops, the first load
        // is done and the in-progress card holds request 103.
        waitFor(() -> !tab.swipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, tab.layoutInProgressRequestsDetail.getVisibility());
        assertEquals("لوله‌کشی", tab.tvMyServiceTitle.getText().toString());
        // The in-progress card opens request 103 with openState 2, while the list rows below use
        // openState 1.
        tab.layoutInProgressRequestsDetail.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ValbeNexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("inputRequestId"));
        assertEquals(2, next.getIntExtra("openState", 0));

        // item waits until the list holds exactly two rows, then lays it out; row 1 is request
        // 101.
        item(tab.recyclerRequests, 2, 1).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(ValbeNexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("inputRequestId"));
        assertEquals(1, next.getIntExtra("openState", 0));
        tab.layoutRequests.performClick();
        assertEquals(NewRequestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        assertEquals(2, tab.sliderViewPager.getAdapter().getCount());
        assertEquals(2, tab.layoutSliderDots.getChildCount());
        // The pager has two pages and two dots. After 4 s of main-looper time it has moved from
        // page 0 to page 1.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1, tab.sliderViewPager.getCurrentItem());
        tab.sliderViewPager.getChildAt(0).performClick();
        assertEquals("https://backend.example/charge-gift", shadowOf(home).getNextStartedActivity().getDataString());

        // The second news row opens its own link, not the first row's.
        item(tab.recyclerServiceManNews, 2, 1).performClick();
        assertEquals("https://backend.example/news/2", shadowOf(home).getNextStartedActivity().getDataString());

        // A pull-to-refresh must end with the spinner off again, which shows the reload finished.
        refresh(tab.swipeRefreshLayout);
        waitFor(() -> !tab.swipeRefreshLayout.isRefreshing());

        // Leaving Home stops the slider's timer.
        controller.pause().stop().destroy();
        // The page is read after destroy. If the slider's timer were still running, 4 more seconds
        // would move it.
        int page = tab.sliderViewPager.getCurrentItem();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(page, tab.sliderViewPager.getCurrentItem());
    }

    @Test
    public void homeTabOpensAConfirmedRequestInTheRequestScreen() throws Exception {
        // Logging in again replaces the @Before man with the second one, whose in-progress request
        // is 106.
        loginAs("09120000002", "5678");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment tab = (HomeFragment) tab(home);
        waitFor(() -> tab.inProgressRequest != null);
        // Request 106 opens in RequestActivity with openState 4 instead of ValbeNexActivity.
        tab.layoutInProgressRequestsDetail.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("106", next.getStringExtra("inputRequestId"));
        assertEquals(4, next.getIntExtra("openState", 0));
        waitFor(() -> !tab.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void servicesTabListsFiltersAndOpensTheTappedRow() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the menu item switches the nav host to the services tab. tab() idles so the
        // switch has committed before the fragment is read.
        home.bottomNavigation.setSelectedItemId(R.id.navigation_services);
        ServiceFragment tab = (ServiceFragment) tab(home);
        // services is set once the list answer arrives, and the counter shows 2, matching the two
        // rows.
        waitFor(() -> tab.services != null);
        assertEquals("2", tab.textViewFilterServiceValue.getText().toString());
        assertEquals(2, tab.recyclerServices.getAdapter().getItemCount());

        // Filtering on done leaves one of the two services, and the caption and counter follow the
        // filter. The single row is request 104, which opens in RequestActivity with openState 6.
        ServiceFilterDialog dialog = filter(tab);
        dialog.doneRadio.setChecked(true);
        dialog.applyButton.performClick();
        assertEquals(app().getString(R.string.text_service_filter_dialog_state_done), tab.textViewFilterServiceCaption.getText().toString());
        assertEquals("1", tab.textViewFilterServiceValue.getText().toString());
        item(tab.recyclerServices, 1, 0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("inputRequestId"));
        assertEquals(6, next.getIntExtra("openState", 0));

        dialog = filter(tab);
        assertTrue(dialog.doneRadio.isChecked()); // opens on the filter in use
        // No service is accepted, so the empty view shows. The filter bar stays visible with a
        // count of 0.
        dialog.acceptedRadio.setChecked(true);
        dialog.applyButton.performClick();
        assertEquals(View.VISIBLE, tab.layoutEmpty.getVisibility());
        assertEquals(View.VISIBLE, tab.layoutServiceFilter.getVisibility());
        assertEquals("0", tab.textViewFilterServiceValue.getText().toString());

        // Removing the filter brings back the all caption, hides the empty view and shows both
        // rows again.
        filter(tab).removeButton.performClick();
        assertEquals(app().getString(R.string.text_service_filter_dialog_state_all), tab.textViewFilterServiceCaption.getText().toString());
        assertEquals(View.GONE, tab.layoutEmpty.getVisibility());
        assertEquals(2, tab.recyclerServices.getAdapter().getItemCount());

        // The current adapter is kept so the wait can recognise the reload by a new adapter
        // instance. A refresh that kept the old adapter would never end the wait.
        Object shown = tab.recyclerServices.getAdapter();
        refresh(tab.swipeRefreshLayout);
        waitFor(() -> tab.recyclerServices.getAdapter() != null && tab.recyclerServices.getAdapter() != shown);
    }

    @Test
    public void transactionsTabListsAndSharesTheReceipt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the item starts the transactions load; item waits until the list holds three
        // rows.
        home.bottomNavigation.setSelectedItemId(R.id.navigation_transactions);
        TransactionFragment tab = (TransactionFragment) tab(home);
        item(tab.recyclerTransactions, 3, 0).performClick();
        TransactionDetailDialog dialog = (TransactionDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("100,000", dialog.priceValue.getText().toString());
        ShadowLooper.idleMainLooper(); // the shown dialog is laid out
        // Sharing is checked through the Intent it starts: an ACTION_VIEW on a URI under the app's
        // provider authority, typed as an image.
        dialog.shareButton.performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("ir.tallezo.expert.provider", view.getData().getAuthority());
        assertEquals("image/*", view.getType());

        Object shown = tab.recyclerTransactions.getAdapter();
        refresh(tab.swipeRefreshLayout);
        // Both conditions must hold: the list was rebuilt and the spinner has stopped.
        waitFor(() -> tab.recyclerTransactions.getAdapter() != shown && !tab.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void refusedAnswersHideHomeSectionsAndEmptyTheOtherTabs() {
        // Temp credit is seeded so that the credit shown below can only match after a fresh answer
        // has been stored.
        ServiceManLoginResponse stored = PrefStore.getInstance().getServiceMan();
        stored.setTempCredit("7");
        PrefStore.getInstance().saveServiceMan(stored);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The credit's answer stores the man again: it must be in before the token is spoilt.
        waitFor(() -> "500,000".equals(home.textViewServiceManCreditValue.getText().toString())
                && "10".equals(home.textViewServiceManTotalPoint.getText().toString())
                && !((HomeFragment) tab(home)).swipeRefreshLayout.isRefreshing());
        // The stored man is raw JSON under this preferences key. Replacing its access-token text
        // with expired makes every later call carry a token that is refused.
        String key = app().getString(R.string.shz_master_service_man);
        String man = PrefStore.getInstance().prefs.getString(key, "");
        PrefStore.getInstance().editor.putString(key, man.replace(home.loginResponse.getAccessToken(), "expired")).commit();

        // The services tab gets a refusal: services is still set, the empty view shows, the filter
        // bar is hidden and the spinner is off.
        home.bottomNavigation.setSelectedItemId(R.id.navigation_services);
        ServiceFragment services = (ServiceFragment) tab(home);
        waitFor(() -> services.services != null);
        assertEquals(View.VISIBLE, services.layoutEmpty.getVisibility());
        assertEquals(View.GONE, services.layoutServiceFilter.getVisibility());
        assertFalse(services.swipeRefreshLayout.isRefreshing());

        home.bottomNavigation.setSelectedItemId(R.id.navigation_transactions);
        TransactionFragment transactions = (TransactionFragment) tab(home);
        // A refused transactions answer leaves the list with no adapter.
        waitFor(() -> transactions.transactions != null);
        assertNull(transactions.recyclerTransactions.getAdapter());

        home.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        HomeFragment tab = (HomeFragment) tab(home);
        // Back on Home the tab loads again with the spoilt token. Once newsItems is set, every
        // home section is gone and the spinner is off.
        waitFor(() -> tab.newsItems != null);
        assertFalse(tab.swipeRefreshLayout.isRefreshing());
        for (View section : new View[]{tab.layoutInProgressRequestsDetail, tab.layoutRequests, tab.layoutConstraintSlider, tab.layoutNews}) {
            assertEquals(View.GONE, section.getVisibility());
        }
    }

    /**
     * Builds a HomeActivity the way a tapped push opens it, with extras mod and request 101. The
     * caller reads the screen it starts from its shadow.
     */
    private HomeActivity notified(String mod) {
        Intent intent = new Intent(app(), HomeActivity.class).putExtra("mod", mod).putExtra("requestId", "101");
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Compares the started screen by class name only; extras are not checked.
     */
    private static void assertStarts(HomeActivity home, int button, Class<?> screen) {
        home.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife's debounce opens again

        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idling first lets the pending fragment switch commit. The shown tab is the primary
     * navigation fragment in the child fragment manager of the nav host found by
     * R.id.nav_host_fragment.
     */
    private static Fragment tab(HomeActivity home) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Opens the filter through the tab's own button, idles, and returns the newest dialog for the
     * caller to drive.
     */
    private static ServiceFilterDialog filter(ServiceFragment tab) {
        tab.requireView().findViewById(R.id.button_service_filter).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (ServiceFilterDialog) ShadowDialog.getLatestDialog();
    }

    /** Lays the list out and returns its row at the position, once the list holds the count. */
    static View item(RecyclerView list, int count, int position) {
        // The count must match exactly; a list with more or fewer rows keeps the wait going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A fixed 1080 by 4000 measure and layout creates row views, so
        // findViewHolderForAdapterPosition has holders for the few rows used here. A position that
        // was not laid out would return null and fail with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls to refresh through the listener the screen installed. */
    static void refresh(SwipeRefreshLayout layout) {
        // setRefreshing(true) only shows the spinner and does not notify the listener. The private
        // mListener is therefore read by reflection and called directly, and the 200 ms idle lets
        // posted work run before the caller waits.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** The push token the backend stored for serviceman 1. */
    private String deviceToken() {
        // Index 0 of servicemen is taken as serviceman 1. A reflection failure becomes an
        // AssertionError, so the test fails without having to declare a checked exception.
        try {
            Object data = field(backend, "data");
            return (String) field(((List<?>) field(data, "servicemen")).get(0), "deviceToken");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own runtime class, not its superclasses;
        // setAccessible opens private fields.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
