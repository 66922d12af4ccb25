/*
 * Click handler for InternetDialog's connect button: asks the dialog's presenter to open Wi-Fi
 * settings, then dismisses the dialog.
 */
package app.dialog.internet;

import android.view.View;

public final class ConnectClickListener implements View.OnClickListener {


    public final InternetDialog dialog;


    public ConnectClickListener(InternetDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        this.dialog.presenter.openWifiSettings();

        this.dialog.dismiss();

    }


}
