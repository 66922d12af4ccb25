/*
 * Reacts to a result code: code 100 starts the supplied intent, and any other code, for example 0,
 * shows the create-account error message on the action-type text view.
 */
package charge.handler;

import android.content.Intent;
import android.net.Uri;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.util.APP;

public final class ChargeResultHandler {
    public final ChargeActivity activity;

    public final void handleResult(int resultCode, String data, Uri stateData, Intent intent) {
        if (resultCode == 100) {
            this.activity.startActivity(intent);
        } else {
            APP.showMessage(
                    this.activity.textViewActionTypeValue,
                    this.activity.getString(R.string.text_activity_charge_error_create_account)
            );
        }
    }

    public ChargeResultHandler(ChargeActivity chargeActivity) {
        this.activity = chargeActivity;
    }
}
