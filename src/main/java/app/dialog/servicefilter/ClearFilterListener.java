/*
 * Clears the service filter: resets the dialog's selectedStatus to -1, tells the listener (which
 * must be a ServiceFragment), and dismisses the dialog.
 */
package app.dialog.servicefilter;

import android.view.View;

import ir.tallezo.expert.ui.home.fragments.serv.ServiceFragment;

public final class ClearFilterListener implements View.OnClickListener {


    public final ServiceFilterDialog dialog;


    public ClearFilterListener(ServiceFilterDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        this.dialog.selectedStatus = -1;

        ((ServiceFragment) this.dialog.listener).applyFilter(-1);

        this.dialog.dismiss();

    }


}
