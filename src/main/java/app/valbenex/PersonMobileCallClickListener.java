/*
 * Dials the person's mobile number from the activity's requestInfo; the number is read when the
 * click happens, not when the listener is created, so it reflects the request loaded by then.
 */
package app.valbenex;

import android.view.View;

import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.util.APP;

public final class PersonMobileCallClickListener implements View.OnClickListener {

    public final ValbeNexActivity activity;

    public PersonMobileCallClickListener(ValbeNexActivity valbeNexActivity) {
        this.activity = valbeNexActivity;
    }

    @Override
    public final void onClick(View v) {
        APP.dialNumber(activity.requestInfo.getPersonMobile());
    }
}
