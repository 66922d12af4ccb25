/*
 * Negative button handler for NumberReceptionDialog: it dismisses the dialog without reading the
 * input or touching the charge target.
 */
package app.dialog.charge;

import android.view.View;

public final class ChargeCancelListener implements View.OnClickListener {

    public final NumberReceptionDialog dialog;

    public ChargeCancelListener(NumberReceptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
