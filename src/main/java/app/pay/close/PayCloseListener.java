/*
 * Click handler for the pay screen. Any click on the view it is attached to finishes the pay
 * activity it was given at construction.
 */
package app.pay.close;

import android.view.View;

import ir.tallezo.expert.ui.pay.PayActivity;

public final class PayCloseListener implements View.OnClickListener {
    public final PayActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public PayCloseListener(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
