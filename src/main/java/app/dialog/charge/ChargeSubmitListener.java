/*
 * Confirm handler for NumberReceptionDialog that turns the typed text into an int and hands it to
 * the ChargeActivity behind the dialog. It strips separators, applies the empty-input default,
 * tries selectPresetAmount, and otherwise passes the amount to selectChargeAmount with
 * textChargeMore before closing the dialog.
 */
package app.dialog.charge;

import android.view.View;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import com.common.utils.AppUtils;

public final class ChargeSubmitListener implements View.OnClickListener {

    public final NumberReceptionDialog dialog;


    public ChargeSubmitListener(NumberReceptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Commas are removed before parsing, so "12,500" becomes "12500" and parses as 12500.
        String input = dialog.weightInput.getText().toString().trim().replace(",", "");
        // An empty input counts as 1.
        if (AppUtils.isEmpty(input)) {
            input = "1";
        }
        String finalInput = input;
        // Values above Integer.MAX_VALUE are refused with a message, and the dialog stays open.
        int amount;
        try {
            amount = Integer.parseInt(finalInput);
        } catch (NumberFormatException e) {
            AppUtils.showToast(dialog.activity, dialog.activity.getString(R.string.text_charge_amount_too_large));
            return;
        }
        // The cast requires the dialog's target to be a ChargeActivity; any other ChargeTarget
        // throws ClassCastException here.
        ChargeActivity activity = (ChargeActivity) dialog.chargeTarget;
        // When selectPresetAmount returns false, the amount goes to selectChargeAmount with
        // textChargeMore instead.
        if (!activity.selectPresetAmount(amount)) {
            activity.selectChargeAmount(activity.textChargeMore, amount);
        }
        dialog.dismiss();
    }
}
