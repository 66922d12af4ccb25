/*
 * Confirm button handler for CancelRequestDialog: it runs the dialog's callback first and
 * dismisses the dialog afterwards.
 */
package app.dialog.cancel;

import android.view.View;

public final class CancelConfirmListener implements View.OnClickListener {

    public final CancelRequestDialog dialog;

    public CancelConfirmListener(CancelRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.callback.onConfirm();
        dialog.dismiss();
    }
}
