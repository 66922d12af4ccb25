/*
 * Click handler for InternetDialog's retry button: calls the presenter's onRetry, then dismisses
 * the dialog.
 */
package app.dialog.internet;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {


    public final InternetDialog dialog;


    public RetryClickListener(InternetDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        this.dialog.presenter.onRetry();

        this.dialog.dismiss();

    }


}
