package app.dialog.charge;

import android.view.View;

import ir.tallezo.expert.ui.charge.ChargeActivity;
import com.common.utils.AppUtils;

/**
 * Reads the typed amount and selects it on the ChargeActivity.
 */
public final class ChargeSubmitListener implements View.OnClickListener {

    public final NumberReceptionDialog dialog;


    public ChargeSubmitListener(NumberReceptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Commas from the grouping watcher are removed before parsing, so "12,000" becomes 12000.
        String input = dialog.weightInput.getText().toString().trim().replace(",", "");
        // An empty input counts as 1.
        if (AppUtils.isEmpty(input)) {
            input = "1";
        }
        String finalInput = input;
        // Throws on non-digit text or on values above Integer.MAX_VALUE.
        int amount = Integer.parseInt(finalInput);
        // The cast fails unless the target is a ChargeActivity.
        ChargeActivity activity = (ChargeActivity) dialog.chargeTarget;
        // If no preset button matches, the amount goes to the custom-amount view.
        if (!activity.selectPresetAmount(amount)) {
            activity.selectChargeAmount(activity.textChargeMore, amount);
        }
        dialog.dismiss();
    }
}
