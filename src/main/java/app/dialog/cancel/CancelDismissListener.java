/*
 * Negative button handler for CancelRequestDialog; it only dismisses the dialog and never calls
 * the callback.
 */
package app.dialog.cancel;

import android.view.View;

public final class CancelDismissListener implements View.OnClickListener {

    public final CancelRequestDialog dialog;

    public CancelDismissListener(CancelRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
