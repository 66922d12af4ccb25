/*
 * Turns a payment outcome into a deposit submission on the charge activity: on success it builds a
 * DepositModel from the stored login data and today's Persian date and passes it to submitDeposit,
 * otherwise it shows the payment error message on the action-type text view.
 */
package charge.handler;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.DepositModel;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.util.APP;

public final class ChargeDepositHandler {
    public final ChargeActivity activity;

    public final void handleDepositResult(boolean success, String orderId, i.i.a.a.d depositState) {
        ChargeActivity chargeActivity = this.activity;
        if (success) {
            PersianCalendar persianCalendar = new PersianCalendar();
            // orderId fills two argument slots; the amount string is depositState.b times ten as a
            // long, so b = 2500 gives "25000"; year, month and day come from a fresh
            // PersianCalendar for the current date.
            DepositModel d = new DepositModel(
                    this.activity.loginResponse.getServicemanId(),
                    3,
                    orderId,
                    this.activity.loginResponse.getFirstName() + " " + this.activity.loginResponse.getLastName(),
                    orderId,
                    String.valueOf(depositState.b * 10L),
                    0,
                    persianCalendar.getPersianYear(),
                    persianCalendar.getPersianMonth(),
                    persianCalendar.getPersianDay()
            );
            chargeActivity.submitDeposit(d);
        } else {
            APP.showMessage(
                    this.activity.textViewActionTypeValue,
                    this.activity.getString(R.string.text_charge_activity_error_payment)
            );
        }
    }

    public ChargeDepositHandler(ChargeActivity chargeActivity) {
        this.activity = chargeActivity;
    }
}
