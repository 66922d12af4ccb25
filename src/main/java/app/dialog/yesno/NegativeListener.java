/*
 * Click handler for YesNoDialog's negative button: calls the listener's onNegative, then dismisses
 * the dialog.
 */
package app.dialog.yesno;

import android.view.View;

public final class NegativeListener implements View.OnClickListener {


    public final YesNoDialog dialog;


    public NegativeListener(YesNoDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        this.dialog.listener.onNegative();

        this.dialog.dismiss();

    }


}
