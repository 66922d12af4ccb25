/*
 * Click handler for InternetDialog's exit button: calls the presenter's exitApp, then dismisses
 * the dialog.
 */
package app.dialog.internet;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {


    public final InternetDialog dialog;


    public ExitClickListener(InternetDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        this.dialog.presenter.exitApp();

        this.dialog.dismiss();

    }


}
