/*
 * Click handler for the transaction detail dialog's close button; it only dismisses the dialog and
 * notifies no callback.
 */
package app.dialog.transactiondetail;

import android.view.View;

public final class CloseListener implements View.OnClickListener {


    public final TransactionDetailDialog dialog;


    public CloseListener(TransactionDetailDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        this.dialog.dismiss();

    }


}
