/*
 * Click listener that closes the charge activity it was built with by calling finish on it.
 */
package charge.handler;

import android.view.View;

import ir.tallezo.expert.ui.charge.ChargeActivity;

public final class ChargeCloseListener implements View.OnClickListener {
    public final ChargeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ChargeCloseListener(ChargeActivity chargeActivity) {
        this.activity = chargeActivity;
    }
}
