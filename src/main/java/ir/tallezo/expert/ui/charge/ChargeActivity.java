/*
 * Screen where a serviceman picks a charge amount, sees the gift it earns and pays either offline
 * or online. onResume fetches the gift formulas for the serviceman's province and city, and
 * selectChargeAmount turns the chosen amount into a gift and a total using those formulas.
 * validateAmount gates both payment paths. The offline path returns through onActivityResult and
 * sends a DepositModel through submitDeposit. The online path comes back into onCreate with intent
 * data, which is checked against the payment request stored on the shared g_2 instance. Both
 * network calls show layoutWait before they enqueue their request.
 */
package ir.tallezo.expert.ui.charge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.common.utils.AppUtils;

import i.i.a.a.b;
import i.i.a.a.d;
import i.i.a.a.e;
import i.i.a.a.g_2;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.DepositModel;
import ir.tallezo.expert.model.Formula;
import ir.tallezo.expert.model.PlaceInputModel;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.util.APP;

import app.activity.base.BaseActivity;
import app.dialog.charge.ChargeTarget;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import charge.handler.ChargeCallbackHub;
import charge.handler.ChargeCallbacks;
import charge.handler.ChargeCloseListener;
import charge.handler.ChargeDepositHandler;
import charge.handler.ChargeView;
import charge.handler.DepositCallback;
import charge.handler.FormulaCallback;
import storage.prefs.PrefStore;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ChargeActivity extends BaseActivity implements ChargeView, ChargeTarget {

    @BindView(R.id.text_view_action_type_value)
    public AppCompatTextView textViewActionTypeValue;

    @BindView(R.id.text_view_price_value)
    public AppCompatTextView textViewPriceValue;

    @BindView(R.id.text_view_remain_value)
    public AppCompatTextView textViewRemainValue;

    @BindView(R.id.text_charge_ten)
    public AppCompatTextView textChargeTen;

    @BindView(R.id.text_charge_twenty)
    public AppCompatTextView textChargeTwenty;

    @BindView(R.id.text_charge_fifty)
    public AppCompatTextView textChargeFifty;

    @BindView(R.id.text_charge_one_hundred)
    public AppCompatTextView textChargeOneHundred;

    @BindView(R.id.text_charge_two_hundred)
    public AppCompatTextView textChargeTwoHundred;

    @BindView(R.id.text_charge_more)
    public AppCompatTextView textChargeMore;

    @BindView(R.id.layout_wait)
    public ConstraintLayout layoutWait;

    @BindView(R.id.text_min_payment_money)
    public AppCompatTextView textMinPaymentMoney;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Read from PrefStore in onCreate, which Android runs before onResume, so every request below
     * can take its id and token from it.
     */
    public ServiceManLoginResponse loginResponse;

    /**
     * The last chosen amount; it stays zero until a preset or a typed amount is selected. Both
     * payment paths validate it, and the offline deposit sends it as its amount.
     */
    public int selectedAmount = 0;

    /**
     * Gift periods read by selectChargeAmount; they must be assigned before any amount is
     * selected, because the loop reads the list's size.
     */
    public List<Formula> formulas;

    /**
     * Gift earned by selectedAmount, rounded down to a multiple of 100.
     */
    public double price = 0;

    /**
     * Total credited: selectedAmount plus the gift.
     */
    public double remainAmount = 0;

    /**
     * Minimum charge taken from the stored base info; validateAmount rejects any amount below it.
     */
    public int minPaymentAmount = 0;

    public ChargeCallbackHub presenter;

    @Override
    public int getLayoutId() {
        // requestWindowFeature takes effect only before the content view is set, so this method
        // must run before that happens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_charge;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginResponse = PrefStore.getInstance().getServiceMan();
        // The activity serves as both the context and the view of the hub; onResume and
        // submitDeposit read view, context and callbacks back from it.
        presenter = new ChargeCallbackHub(this, this, new ChargeCallbacks());
        minPaymentAmount = PrefStore.getInstance().getBaseInfo().getMinChargeAmount();

        toolbar.setTitle(getString(R.string.activity_charge));

        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new ChargeCloseListener(this));

        // All three totals show zero until an amount is selected.
        textViewActionTypeValue.setText("0");
        textViewPriceValue.setText("0");
        textViewRemainValue.setText("0");

        // The label shows the minimum and, as its last argument, one tenth of it. Integer division
        // drops any remainder, so 15005 becomes 1500.
        textMinPaymentMoney.setText(getString(R.string.charge_account_min_charge_amount_label, AppUtils.formatNumber(minPaymentAmount), getString(R.string.all_price_unit), AppUtils.formatNumber(minPaymentAmount / 10)));


        // Returning from the online payment page: verify the payment
        if (getIntent().getData() != null) {

            g_2 zarinpal;

            // g_2.c is a shared instance, created the first time it is needed. The online payment
            // click stores its request on that same instance, and reusing it here is what lets the
            // return be matched.
            if (g_2.c == null) {
                g_2.c = new g_2(this);
            }
            zarinpal = g_2.c;

            Uri data = getIntent().getData();

            final ChargeDepositHandler depositHandler = new ChargeDepositHandler(this);

            // Without a stored request there is nothing to compare against, so the returning data
            // is ignored.
            if (data != null && zarinpal.b != null && data.isHierarchical()) {
                boolean status = data.getQueryParameter("Status").equals("OK");
                String authority = data.getQueryParameter("Authority");
                // A return counts as failed unless its Authority equals the value kept on the
                // stored request and Status is OK; either mismatch reports a failed deposit.
                if (!authority.equals(zarinpal.b.e) || !status) {
                    depositHandler.handleDepositResult(false, null, zarinpal.b);
                } else {
                    final d request = zarinpal.b;
                    // Amount and merchant come from the stored request, not from the returning
                    // URI. The amount is the one tenth of selectedAmount that was set when the
                    // request was built.
                    final long amount = request.b;
                    final String merchantId = request.a;
                    try {
                        final b verification = new b(zarinpal.a, String.format("https://www.%szarinpal.com/pg/rest/WebGate/PaymentVerification.json", ""));
                        // The verification body repeats the Authority along with the stored amount
                        // and merchant.
                        JSONObject body = new JSONObject();
                        body.put("Authority", authority);
                        body.put("Amount", amount);
                        body.put("MerchantID", merchantId);
                        verification.f = body;
                        verification.d = 1;
                        verification.e = 0;
                        verification.a(new e(zarinpal, depositHandler));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Resets all six buttons to black, then leaves only view green, so the highlight always
     * follows the latest choice. It then computes the gift for amount from formulas and shows the
     * amount, the gift and the total.
     */
    public void selectChargeAmount(AppCompatTextView view, int amount) {
        textChargeTen.setBackgroundDrawable(getDrawable(R.drawable.button_slider_rounded_black));
        textChargeTwenty.setBackgroundDrawable(getDrawable(R.drawable.button_slider_rounded_black));
        textChargeFifty.setBackgroundDrawable(getDrawable(R.drawable.button_slider_rounded_black));
        textChargeOneHundred.setBackgroundDrawable(getDrawable(R.drawable.button_slider_rounded_black));
        textChargeTwoHundred.setBackgroundDrawable(getDrawable(R.drawable.button_slider_rounded_black));
        textChargeMore.setBackgroundDrawable(getDrawable(R.drawable.button_slider_rounded_black));

        view.setBackgroundDrawable(getDrawable(R.drawable.button_slider_rounded_green));

        this.selectedAmount = amount;

        double priceTemp = 0;

        // Gift of the period the amount falls in; an end of 0 means open-ended
        for (int i = 0; i < formulas.size(); i++) {
            // Period bounds arrive as strings and are parsed on each pass. A later matching period
            // overwrites an earlier one, so the last match wins. Example: amount 200000 in a
            // period from 100000 to 500000 with giftPercent 5 gives 10000.
            double startPeriod = Double.parseDouble(formulas.get(i).getStartPeriod());
            double endPeriod = Double.parseDouble(formulas.get(i).getEndPeriod());
            double giftPercent = formulas.get(i).getGiftPercent();
            if (startPeriod <= amount && (endPeriod >= amount || endPeriod == 0)) {
                priceTemp = (amount * giftPercent) / 100;
            }
        }

        // Rounds the gift down to a multiple of 100. For 123450 at 3 percent the gift is 3703.5;
        // its remainder 3.5 is removed, leaving 3700. A zero gift skips this step.
        if (priceTemp > 0) {
            priceTemp -= priceTemp % 100;
        }

        price = priceTemp;

        remainAmount = selectedAmount + price;

        textViewActionTypeValue.setText(AppUtils.formatNumber(selectedAmount));

        // Gift and total are cast to int and grouped with US separators, so 10000 displays as
        // 10,000 whatever the device locale.
        textViewPriceValue.setText(java.text.NumberFormat.getNumberInstance(Locale.US).format((int) price));

        textViewRemainValue.setText(java.text.NumberFormat.getNumberInstance(Locale.US).format((int) remainAmount));
    }

    /**
     * Selects the preset button of a typed amount; returns false when no preset matches.
     */
    public boolean selectPresetAmount(int amount) {
        // The cases are the same amounts the preset buttons pass in the view binding, so a typed
        // preset looks the same as a tap.
        switch (amount) {
            case 100000:
                selectChargeAmount(textChargeTen, amount);
                return true;
            case 200000:
                selectChargeAmount(textChargeTwenty, amount);
                return true;
            case 500000:
                selectChargeAmount(textChargeFifty, amount);
                return true;
            case 1000000:
                selectChargeAmount(textChargeOneHundred, amount);
                return true;
            case 2000000:
                selectChargeAmount(textChargeTwoHundred, amount);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ChargeCallbackHub hub = presenter;
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        int provinceId = loginResponse.getProvinceId();
        int cityId = loginResponse.getCityId();
        // Formulas are requested for the serviceman's province and city and reloaded on every
        // resume.
        PlaceInputModel place = new PlaceInputModel(provinceId, cityId);
        ChargeView chargeView = hub.view;
        // hub.view is this activity, so the cast reaches its layoutWait; the null check covers a
        // hub with no view.
        if (chargeView != null) {
            ((ChargeActivity) chargeView).layoutWait.setVisibility(View.VISIBLE);
        }
        ChargeCallbacks callbacks = hub.callbacks;
        Context context = hub.context;
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
        FormulaCallback formulaCallback = new FormulaCallback(callbacks, hub, context);
        // The request runs asynchronously; FormulaCallback receives the hub and the context to act
        // on the reply.
        client.api.getGiftChargeFormula(servicemanId, accessToken, place).enqueue(new ServiceClient.ServiceCallback(client, formulaCallback));
    }

    public void hideWaitLayout() {
        layoutWait.setVisibility(View.GONE);
    }

    /**
     * Returns true when the amount is invalid, after showing a message, so callers go ahead only
     * on false. A zero or negative amount is checked first: with minPaymentAmount 50000, an amount
     * of 0 gets the not-pay message and 30000 gets the minimum message.
     */
    public boolean validateAmount(int amount) {
        boolean isError = false;

        if (amount <= 0) {
            isError = true;
            APP.showMessage(textViewRemainValue, getString(R.string.text_charge_activity_error_not_pay));
        } else if (minPaymentAmount > amount) {
            isError = true;
            APP.showMessage(textViewActionTypeValue, getString(R.string.charge_account_min_charge_amount, AppUtils.formatNumber(minPaymentAmount), getString(R.string.all_price_unit)));
        }

        return isError;
    }

    /**
     * Shows the wait layout and sends the deposit for the logged-in serviceman; DepositCallback
     * keeps the deposit, the hub and the context to handle the reply.
     */
    public void submitDeposit(DepositModel deposit) {
        ChargeCallbackHub hub = presenter;
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        ChargeView chargeView = hub.view;
        if (chargeView != null) {
            ((ChargeActivity) chargeView).layoutWait.setVisibility(View.VISIBLE);
        }
        ChargeCallbacks callbacks = hub.callbacks;
        Context context = hub.context;
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
        DepositCallback depositCallback = new DepositCallback(callbacks, hub, deposit, context);
        client.api.insertDepositMoney(servicemanId, accessToken, deposit).enqueue(new ServiceClient.ServiceCallback(client, depositCallback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result that carries data. 307 is the request code the offline
        // payment button uses to start PayActivity.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 307) {
                int servicemanId = loginResponse.getServicemanId();

                String accountBankNumber = data.getStringExtra("pay_account");
                String ferryNumber = data.getStringExtra("pay_tracking_code");
                String accountBankOwnerName = data.getStringExtra("pay_person_name");
                // Any missing numeric extra defaults to 1.
                int typeId = data.getIntExtra("pay_pay_type", 1);
                int year = data.getIntExtra("pay_date_year", 1);
                int month = data.getIntExtra("pay_date_month", 1);
                int day = data.getIntExtra("pay_date_day", 1);
                // The deposit amount is the currently selected amount as text, not a value
                // returned by PayActivity.
                String amount = String.valueOf(selectedAmount);

                DepositModel deposit = new DepositModel(servicemanId, typeId, accountBankNumber, accountBankOwnerName, ferryNumber, amount, 0, year, month, day);

                submitDeposit(deposit);
            }
        }
    }
}
