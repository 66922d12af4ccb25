/*
 * Binds ChargeActivity's views from the inflated layout and attaches its click handlers; each
 * required lookup fails if its id is missing from the layout. The five preset buttons call
 * selectChargeAmount with fixed amounts, and the more button opens NumberReceptionDialog. Both
 * payment buttons run validateAmount first. The offline button starts PayActivity for the result
 * that onActivityResult reads. The online button stores a payment request on the shared g_2
 * instance, and onCreate later checks the return against it.
 */
package ir.tallezo.expert.ui.charge;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.utils.AppUtils;
import i.i.a.a.b;
import i.i.a.a.d;
import i.i.a.a.f_2;
import i.i.a.a.g_2;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.pay.PayActivity;

import charge.handler.ChargeResultHandler;
import app.dialog.charge.NumberReceptionDialog;

public class ChargeActivity_ViewBinding implements Unbinder {
    public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutWait = Utils.castView(Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'"), R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
        target.textViewActionTypeValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_action_type_value, "field 'textViewActionTypeValue'"), R.id.text_view_action_type_value, "field 'textViewActionTypeValue'", AppCompatTextView.class);
        target.textViewPriceValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_price_value, "field 'textViewPriceValue'"), R.id.text_view_price_value, "field 'textViewPriceValue'", AppCompatTextView.class);
        target.textViewRemainValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_remain_value, "field 'textViewRemainValue'"), R.id.text_view_remain_value, "field 'textViewRemainValue'", AppCompatTextView.class);
        View view;
        // A view that has both a field and a click handler is looked up once and reused for the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.text_charge_ten, "field 'textChargeTen' and method 'textChargeTenClick'");
        target.textChargeTen = Utils.castView(view, R.id.text_charge_ten, "field 'textChargeTen'", AppCompatTextView.class);
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap selects only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // These amounts match the cases in selectPresetAmount.
                target.selectChargeAmount(target.textChargeTen, 100000);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_charge_twenty, "field 'textChargeTwenty' and method 'textChargeTwentyClick'");
        target.textChargeTwenty = Utils.castView(view, R.id.text_charge_twenty, "field 'textChargeTwenty'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectChargeAmount(target.textChargeTwenty, 200000);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_charge_fifty, "field 'textChargeFifty' and method 'textChargeFiftyClick'");
        target.textChargeFifty = Utils.castView(view, R.id.text_charge_fifty, "field 'textChargeFifty'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectChargeAmount(target.textChargeFifty, 500000);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_charge_one_hundred, "field 'textChargeOneHundred' and method 'textChargeOneHundredClick'");
        target.textChargeOneHundred = Utils.castView(view, R.id.text_charge_one_hundred, "field 'textChargeOneHundred'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectChargeAmount(target.textChargeOneHundred, 1000000);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_charge_two_hundred, "field 'textChargeTwoHundred' and method 'textChargeTwoHundredClick'");
        target.textChargeTwoHundred = Utils.castView(view, R.id.text_charge_two_hundred, "field 'textChargeTwoHundred'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectChargeAmount(target.textChargeTwoHundred, 2000000);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_charge_more, "field 'textChargeMore' and method 'textChargeMoreClick'");
        target.textChargeMore = Utils.castView(view, R.id.text_charge_more, "field 'textChargeMore'", AppCompatTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity itself fills all three dialog arguments.
                AppUtils.showDialog(target, new NumberReceptionDialog(target, target, target), false);
            }
        });
        target.textMinPaymentMoney = Utils.castView(Utils.findRequiredView(source, R.id.text_min_payment_money, "field 'textMinPaymentMoney'"), R.id.text_min_payment_money, "field 'textMinPaymentMoney'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.text_offline_payment, "method 'textOfflinePaymentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // validateAmount returns true on error, so the negation lets only a valid amount
                // through.
                if (!target.validateAmount(target.selectedAmount)) {
                    Intent intent = new Intent(target, PayActivity.class);
                    // The request code 307 is matched in ChargeActivity.onActivityResult.
                    target.startActivityForResult(intent, 307);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.button_online_payment, "method 'buttonOnlinePaymentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.validateAmount(target.selectedAmount)) {
                    g_2 zarinpal;
                    // This is the same shared instance onCreate uses, so the request stored here
                    // is visible there when the user returns.
                    if (g_2.c == null) {
                        g_2.c = new g_2(target);
                    }
                    zarinpal = g_2.c;
                    d paymentRequest = new d();

                    paymentRequest.a = "ZARINPAL_MERCHANT_ID";
                    // Long division keeps one tenth and drops any remainder, so 100000 becomes
                    // 10000; onCreate sends this same value back when verifying.
                    paymentRequest.b = target.selectedAmount / 10L;
                    // The description is built from the serviceman's first and last name.
                    paymentRequest.c = target.getString(R.string.charge_account_format, target.loginResponse.getFirstName(), target.loginResponse.getLastName());
                    paymentRequest.d = "return://zarrinpalpayment";

                    final ChargeResultHandler resultHandler = new ChargeResultHandler(target);
                    // Stored before the request is sent, so it already exists when the user
                    // returns and onCreate compares the returned Authority against it.
                    zarinpal.b = paymentRequest;
                    try {
                        final b request = new b(zarinpal.a, String.format("https://www.%szarinpal.com/pg/rest/WebGate/PaymentRequest.json", ""));
                        request.e = 0;
                        request.d = 1;
                        request.f = paymentRequest.a();
                        request.a(new f_2(zarinpal, paymentRequest, resultHandler));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void unbind() {
    }
}
