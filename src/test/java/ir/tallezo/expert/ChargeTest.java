/*
 * Robolectric tests of ChargeActivity against the demo backend: picking a preset or a typed amount
 * and checking its gift and total, paying online with g_2's static answer set through
 * testAnswerPaid, and paying offline through PayActivity's form. Each test logs in, builds the
 * screen with charge(), which waits until the wait overlay is gone, and then drives it through
 * click(), type() and assertAmounts(). Online payment comes back as a new ChargeActivity built
 * from the intent the screen started. Offline payment feeds PayActivity's result back with
 * receiveResult. Both paths end in a deposit, which is checked through the stored serviceman's
 * temp credit and a toast.
 */
package ir.tallezo.expert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialog.charge.NumberReceptionDialog;
import i.i.a.a.g_2;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.ui.pay.PayActivity;
import storage.prefs.PrefStore;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charge screen, online payment through the gateway stand-in, the offline payment form and the deposit. */
public class ChargeTest extends AppTest {

    /**
     * g_2's static fields outlive a test, so they are put back after each one. Otherwise a paid
     * answer set in one test would carry over into the next.
     */
    @After
    public void resetGateway() {
        g_2.testAnswerPaid(false);
        g_2.c = null;
    }

    /**
     * A null intent opens the screen normally. An intent carrying return data opens it as the
     * return from online payment.
     */
    private static ChargeActivity charge(Intent intent) {
        ChargeActivity c = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        waitFor(() -> c.layoutWait.getVisibility() == View.GONE);
        return c;
    }

    /**
     * Idling before the click lets posted work run first, such as ButterKnife's click-flag reset,
     * so consecutive clicks in one test are not swallowed.
     */
    private static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    /**
     * The input is checked to show the digits grouped with commas before confirming. When the
     * amount is refused, the dialog stays open.
     */
    private static void type(ChargeActivity c, String amount, String shown) {
        click(c, R.id.text_charge_more);
        NumberReceptionDialog d = (NumberReceptionDialog) ShadowDialog.getLatestDialog();
        d.weightInput.setText(amount);
        assertEquals(shown, text(d.weightInput));
        d.confirmButton.performClick();
    }

    /**
     * The three values are joined into one string, so a failure shows all of them. The selected
     * button is recognised by its green rounded background resource.
     */
    private static void assertAmounts(ChargeActivity c, String amount, String gift, String total, View selected) {
        assertEquals(amount + " " + gift + " " + total, text(c.textViewActionTypeValue) + " " + text(c.textViewPriceValue) + " " + text(c.textViewRemainValue));
        assertEquals(R.drawable.button_slider_rounded_green, shadowOf(selected.getBackground()).getCreatedFromResId());
    }

    @Test
    public void presetAndTypedAmountsGiveGiftAndTotal() throws Exception {
        loginAs("09120000001", "1234");
        ChargeActivity c = charge(null);
        assertTrue(text(c.textMinPaymentMoney).contains("50,000"));
        // Paying before any amount is chosen only shows the not-pay snackbar.
        click(c, R.id.button_online_payment);
        assertEquals(c.getString(R.string.text_charge_activity_error_not_pay), snackbar(c));
        click(c, R.id.text_charge_twenty);
        // The twenty preset gives 200,000 with a 10,000 gift (5%), for a total of 210,000.
        assertAmounts(c, "200,000", "10,000", "210,000", c.textChargeTwenty);
        type(c, "123456", "123,456");
        // A typed 123,456 gets a 6,100 gift, and 123,456 + 6,100 = 129,556. Below, 1,000,000 gets
        // 100,000 (10%), so the rate is not a single fixed share.
        assertAmounts(c, "123,456", "6,100", "129,556", c.textChargeMore);
        type(c, "1000000", "1,000,000");
        // Typing the one-hundred preset's amount selects that preset's button instead of the
        // "more" button.
        assertAmounts(c, "1,000,000", "100,000", "1,100,000", c.textChargeOneHundred);
        // A too-large amount is refused with a toast. The dialog stays open, and the previous
        // amount and selection are kept.
        type(c, "99999999999", "99,999,999,999");
        assertEquals(c.getString(R.string.text_charge_amount_too_large), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertAmounts(c, "1,000,000", "100,000", "1,100,000", c.textChargeOneHundred);
        // 20,000 is below the 50,000 minimum, so offline payment starts nothing and the snackbar
        // repeats the minimum.
        type(c, "20000", "20,000");
        click(c, R.id.text_offline_payment);
        assertEquals(null, shadowOf(c).getNextStartedActivity());
        assertTrue(snackbar(c).contains("50,000"));
    }

    @Test
    public void onlinePaymentUnpaidThenPaidDeposits() throws Exception {
        loginAs("09120000001", "1234");
        ChargeActivity c = charge(null);
        click(c, R.id.text_charge_twenty);
        // With testAnswerPaid still false, the first attempt ends in the create-account error.
        click(c, R.id.button_online_payment);
        assertEquals(c.getString(R.string.text_activity_charge_error_create_account), snackbar(c));
        g_2.testAnswerPaid(true);
        click(c, R.id.button_online_payment);
        // nextStarted waits because the payment request is answered asynchronously. The returned
        // intent is what the screen is reopened with.
        Intent back = nextStarted(c);
        // A copy with a different return URI is answered with the payment error and not treated as
        // paid.
        ChargeActivity wrong = charge(new Intent(back).setData(Uri.parse("return://zarrinpalpayment?Status=OK&Authority=X")));
        assertEquals(c.getString(R.string.text_charge_activity_error_payment), snackbar(wrong));
        ChargeActivity paid = charge(back);
        waitFor(paid::isFinishing);
        assertEquals("700000", PrefStore.getInstance().getServiceMan().getTempCredit());
        assertEquals("حساب شما شارژ شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlinePaymentFormDepositsOrShowsRefusal() throws Exception {
        ServiceManLoginResponse man = loginAs("09120000001", "1234");
        ChargeActivity c = charge(null);
        click(c, R.id.text_charge_twenty);
        click(c, R.id.text_offline_payment);
        // The form is started for a result under request code 307, and its answer is later
        // delivered under that code.
        ShadowActivity.IntentForResult started = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(307, started.requestCode);
        PayActivity p = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        // Confirming with empty fields shows the fill-fields toast and keeps the form open.
        p.buttonPayConfirm.performClick();
        assertEquals(p.getString(R.string.text_pay_activity_error_fill_fields), ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        p.editPayAccount.setText("6037991");
        p.editPayTrackingCode.setText("T-55");
        p.editPayPersonName.setText("علی رضایی");
        p.radioGroupPayType.check(R.id.radio_pay_type_bank);
        p.buttonPayConfirm.performClick();
        assertEquals(RESULT_OK, shadowOf(p).getResultCode());
        Intent result = shadowOf(p).getResultIntent();
        // The bank radio button maps to pay type 2 in the result extras.
        assertEquals(2, result.getIntExtra("pay_pay_type", 0));
        // The form's date defaults to today in the Persian calendar, so its year is compared with
        // the current Persian year.
        assertEquals(new PersianCalendar().getPersianYear(), result.getIntExtra("pay_date_year", 0));
        // Feeding the result back makes the charge screen send the offline deposit, after which it
        // finishes.
        shadowOf(c).receiveResult(started.intent, RESULT_OK, result);
        waitFor(c::isFinishing);
        assertEquals("700000", PrefStore.getInstance().getServiceMan().getTempCredit());
        assertEquals("حساب شما شارژ شد - منتظر تأیید پرداخت باشید", ShadowToast.getTextOfLatestToast());

        // An expired session: no formulas (no gift), and the deposit's refusal is shown.
        Gson gson = new Gson();
        // The serviceman is round-tripped through JSON with its token swapped and then saved, so
        // the next screen works with an expired session.
        PrefStore.getInstance().saveServiceMan(gson.fromJson(gson.toJson(man).replace(man.getAccessToken(), "old"), ServiceManLoginResponse.class));
        ChargeActivity e = charge(null);
        click(e, R.id.text_charge_twenty);
        // With no formulas loaded, the 200,000 preset gets a gift of 0.
        assertEquals("0", text(e.textViewPriceValue));
        click(e, R.id.text_offline_payment);
        // The result from the first form is reused. Here the deposit is refused, and the screen
        // stays open with the refusal shown in a snackbar.
        shadowOf(e).receiveResult(shadowOf(e).getNextStartedActivityForResult().intent, RESULT_OK, result);
        waitFor(() -> snackbar(e) != null);
        assertEquals("نشست شما معتبر نیست، لطفاً دوباره وارد شوید", snackbar(e));
        assertFalse(e.isFinishing());
    }
}
