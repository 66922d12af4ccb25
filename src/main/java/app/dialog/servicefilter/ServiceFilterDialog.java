/*
 * A no-title dialog for choosing which service status to show. The constructor stores the current
 * status code, and onCreate checks the matching radio button. The apply and remove listeners write
 * a new code back into selectedStatus, report it to the listener, and dismiss the dialog.
 */
package app.dialog.servicefilter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import ir.tallezo.expert.R;

public class ServiceFilterDialog extends Dialog {


    public RadioButton allRadio;


    public RadioButton pickedRadio;


    public RadioButton acceptedRadio;


    public RadioButton doneRadio;


    public AppCompatTextView applyButton;


    public AppCompatTextView removeButton;


    /**
     * This must be a ServiceFragment at runtime, because both button listeners cast it to that
     * type.
     */
    public FilterCallback listener;


    // A negative status means no filter is applied
    public int selectedStatus;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Requested before setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_service_filter);

        this.allRadio = this.findViewById(R.id.radio_all);

        this.pickedRadio = this.findViewById(R.id.radio_picked);

        this.acceptedRadio = this.findViewById(R.id.radio_accepted);

        this.doneRadio = this.findViewById(R.id.radio_done);

        this.applyButton = this.findViewById(R.id.button_filter);

        this.removeButton = this.findViewById(R.id.button_remove_filter);

        // Any negative code checks All, and 2, 4 and 6 check picked, accepted and done. Any other
        // code, such as 3, leaves every radio unchecked.
        if (this.selectedStatus < 0) {

            this.allRadio.setChecked(true);

        } else if (this.selectedStatus == 2) {

            this.pickedRadio.setChecked(true);

        } else if (this.selectedStatus == 4) {

            this.acceptedRadio.setChecked(true);

        } else if (this.selectedStatus == 6) {

            this.doneRadio.setChecked(true);

        }

        this.applyButton.setOnClickListener(new ApplyFilterListener(this));

        this.removeButton.setOnClickListener(new ClearFilterListener(this));

    }


    public ServiceFilterDialog(Context context, FilterCallback listener, int selectedStatus) {

        super(context);

        this.listener = listener;

        this.selectedStatus = selectedStatus;

    }


}
