/*
 * Click handler for YesNoDialog's positive button: calls the listener's onPositive, then dismisses
 * the dialog.
 */
package app.dialog.yesno;

import android.view.View;

public final class PositiveListener implements View.OnClickListener {


    public final YesNoDialog dialog;


    public PositiveListener(YesNoDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        this.dialog.listener.onPositive();

        this.dialog.dismiss();

    }


}
