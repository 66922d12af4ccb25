/*
 * Reads the checked radio button of a ServiceFilterDialog into its selectedStatus, hands that code
 * to the listener, and dismisses the dialog.
 */
package app.dialog.servicefilter;

import android.view.View;

import ir.tallezo.expert.ui.home.fragments.serv.ServiceFragment;

public final class ApplyFilterListener implements View.OnClickListener {


    public final ServiceFilterDialog dialog;


    public ApplyFilterListener(ServiceFilterDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        // All maps to -1, picked to 2, accepted to 4 and done to 6. If no radio is checked, the
        // dialog's earlier selectedStatus is passed on unchanged.
        if (this.dialog.allRadio.isChecked()) {

            this.dialog.selectedStatus = -1;

        } else if (this.dialog.pickedRadio.isChecked()) {

            this.dialog.selectedStatus = 2;

        } else if (this.dialog.acceptedRadio.isChecked()) {

            this.dialog.selectedStatus = 4;

        } else if (this.dialog.doneRadio.isChecked()) {

            this.dialog.selectedStatus = 6;

        }

        ((ServiceFragment) this.dialog.listener).applyFilter(this.dialog.selectedStatus);

        this.dialog.dismiss();

    }


}
