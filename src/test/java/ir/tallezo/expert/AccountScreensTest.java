/*
 * Robolectric tests of the transactions list, the More screen and the profile screen, each run
 * against the demo backend after login() stores a session for the first demo account. The
 * transactions tests build TransactionActivity, open a row's detail dialog and check the totals,
 * sharing, permission refusal, refresh and the empty view. The More tests act through click() and
 * started(), which idle the main looper so that ButterKnife's shared click flag is open again
 * before the next click. The profile test reads the stored serviceman back from the views and
 * leaves through the toolbar's back button.
 */
package ir.tallezo.expert;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.dialog.transactiondetail.TransactionDetailDialog;
import app.dialog.yesno.YesNoDialog;
import ir.tallezo.expert.ui.more.MoreActivity;
import ir.tallezo.expert.ui.profile.ProfileActivity;
import ir.tallezo.expert.ui.transaction.TransactionActivity;
import storage.prefs.PrefStore;

import static ir.tallezo.expert.HomeTest.item;
import static ir.tallezo.expert.HomeTest.refresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The transactions screen, the More screen and the profile. */
public class AccountScreensTest extends AppTest {

    /**
     * JUnit runs AppTest's startBackend before this, and that clears PrefStore, so each test gets
     * a fresh session from the new backend.
     */
    @Before
    public void login() throws Exception {
        // Tests that need the other demo account call loginAs again, which overwrites what is
        // saved here.
        loginAs("09120000001", "1234");
    }

    @Test
    public void transactionsScreenTotalsDetailAndShareOpensTheReceiptOnce() {
        // setup() drives the activity through create, start and resume, so its list request has
        // already been sent when the row is looked up.
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        item(screen.recyclerItems, 3, 0).performClick();
        // The totals are read after the row click, so they come from the same loaded answer that
        // produced the rows.
        assertEquals(View.GONE, screen.layoutWait.getVisibility());
        assertEquals("720,000", screen.textViewTrendingUp.getText().toString());
        assertEquals("220,000", screen.textViewTrendingDown.getText().toString());
        // The row click shows a TransactionDetailDialog, and getLatestDialog returns the last
        // dialog shown in this test.
        TransactionDetailDialog dialog = (TransactionDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("100,000", dialog.priceValue.getText().toString());
        assertEquals("500,000", dialog.remainValue.getText().toString());
        assertEquals("انتخاب درخواست، درخواست 103، کسر از اعتبار", dialog.descValue.getText().toString());

        while (shadowOf(screen).getNextStartedActivity() != null) ; // the storage permission request
        // Started activities are drained first, so the one intent read after the share click can
        // only come from the share. Idling then lays out the dialog before its button is clicked.
        ShadowLooper.idleMainLooper(); // the shown dialog is laid out
        dialog.shareButton.performClick();
        // The share starts a view intent whose content URI carries the app's FileProvider
        // authority.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("ir.tallezo.expert.provider", view.getData().getAuthority());
        assertEquals("image/*", view.getType());
        // A second intent here would mean that one share opened the receipt twice.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The URI's last segment is the file name inside the app's external Pictures folder. A
        // non-empty file there shows the image was written.
        File receipt = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), view.getData().getLastPathSegment());
        assertTrue(receipt.length() > 0);

        // One denied result under request code 117 is enough to reach the refusal toast, so the
        // permissions array can be empty.
        screen.onRequestPermissionsResult(117, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("شما نمی توانید از رسید تراکنش ها خروجی بگیرید", ShadowToast.getTextOfLatestToast());

        // The current adapter is kept so that the wait below can tell a freshly installed list
        // from the old one.
        Object shown = screen.recyclerItems.getAdapter();
        refresh(screen.swipeRefreshLayout);
        // Waiting on both the new adapter and the hidden overlay makes sure the refresh has
        // finished before the test ends and the backend stops.
        waitFor(() -> screen.recyclerItems.getAdapter() != shown && screen.layoutWait.getVisibility() == View.GONE);
    }

    @Test
    public void transactionDetailRendersAnHtmlDescription() throws Exception {
        // Switches to the second demo account, overwriting the session from login(). The assert
        // expects the description's rendered text, with no tags left in it.
        loginAs("09120000002", "5678");
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        item(screen.recyclerItems, 2, 1).performClick();
        TransactionDetailDialog dialog = (TransactionDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("واریز تأیید شد", dialog.descValue.getText().toString());
    }

    @Test
    public void transactionsScreenShowsTheEmptyViewWhenRefused() {
        // The stored serviceman is kept as JSON text under this key. Swapping its access token
        // inside that text gives the next request an expired session.
        String key = app().getString(R.string.shz_master_service_man);
        String man = PrefStore.getInstance().prefs.getString(key, "");
        // commit() writes synchronously, so the activity built next reads the altered token.
        PrefStore.getInstance().editor.putString(key, man.replace(PrefStore.getInstance().getServiceMan().getAccessToken(), "expired")).commit();
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        waitFor(() -> screen.layoutWait.getVisibility() == View.GONE);
        // When the request is refused, the screen hides the wait overlay, shows the empty view and
        // sets no adapter.
        assertEquals(View.VISIBLE, screen.layoutEmpty.getVisibility());
        assertNull(screen.recyclerItems.getAdapter());
    }

    @Test
    public void moreShowsCountsAndOpensItsRows() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("کارینو نسخه 6.1.8", more.textViewVersionName.getText().toString());
        assertEquals("3", more.textMyMedalCount.getText().toString());
        assertEquals("14", more.textMyCommentCount.getText().toString());
        // Both the profile card and the first menu entry lead to ProfileActivity.
        assertEquals(ProfileActivity.class.getName(), started(more, R.id.layout_my_profile).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), started(more, R.id.text_menu_1).getComponent().getClassName());
        assertEquals("https://provider.example/aboutus/", started(more, R.id.icon_menu_4).getDataString());
        assertEquals("https://provider.example/terms/", started(more, R.id.layout_law).getDataString());
        assertEquals(app().getString(R.string.link_shz_insta), started(more, R.id.button_instagram).getDataString());
        // The two call rows dial different numbers from the demo data.
        assertEquals("tel:09120000001", started(more, R.id.layout_call_support).getDataString());
        assertEquals("tel:09120000002", started(more, R.id.text_menu_7).getDataString());
    }

    @Test
    public void exitAccountAsksAndClearsTheStoredDataOnlyOnYes() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The exit row and menu entry 8 open the same yes/no dialog. Answering No keeps everything
        // stored and only shows a snackbar.
        click(more, R.id.layout_exit_account);
        ((YesNoDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        assertEquals("انصراف از خروج از حساب کاربری", snackbar(more));
        assertNotNull(PrefStore.getInstance().getServiceMan());

        // Because click() idled the looper, the debounce flag is open again for this second exit
        // row.
        click(more, R.id.text_menu_8);
        ((YesNoDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // Answering Yes clears both the serviceman and the base info and finishes the More screen.
        assertNull(PrefStore.getInstance().getServiceMan());
        assertNull(PrefStore.getInstance().getBaseInfo());
        assertTrue(more.isFinishing());
    }

    @Test
    public void profileShowsTheStoredManAndBackCloses() {
        // The values asserted below belong to the first demo account and are read back from what
        // login() stored.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("علی رضایی", profile.textProfileName.getText().toString());
        assertEquals(4.5f, profile.ratingBarProfile.getRating(), 0.01);
        assertEquals("استادکار", profile.textProfileTitle.getText().toString());
        assertEquals("تهران، منطقه ۱", profile.textProfileArea.getText().toString());
        assertEquals("1", profile.textProfileFinishedServices.getText().toString());
        assertEquals("۱۰ سال لوله‌کشی و تأسیسات ساختمان", profile.textProfileRecords.getText().toString());
        assertEquals("کارت ملی، گواهی فنی‌وحرفه‌ای", profile.textProfileDocuments.getText().toString());
        assertTrue(profile.textProfileMembership.getText().length() > 0);
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        // The navigation button has no id, so it is found as the toolbar's ImageButton child.
        // Clicking it finishes the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(profile.isFinishing());
    }

    /** Clicks and idles, so that ButterKnife's debounce (one flag for all buttons) opens again. */
    private static void click(Activity activity, int id) {
        // Idling runs the posted task that turns ButterKnife's shared click flag back on. Without
        // it, the next click() in the same test would be ignored.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a row opens: its own start, or the app's (dialling goes through the application). */
    private static Intent started(Activity activity, int id) {
        // Clicking goes through click(), so the debounce flag is reset here as well.
        click(activity, id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A row that starts nothing through either the activity or the application gives null.
        return next != null ? next : shadowOf(app()).getNextStartedActivity();
    }
}
