/*
 * Title-less dialog that collects a number in an edit field with confirm and cancel buttons. The
 * constructor stores the activity, used for the input method service and current focus, and the
 * ChargeTarget that ChargeSubmitListener later casts. onCreate clears and focuses the field,
 * attaches NumberTextWatcher, hides the soft keyboard and wires the two listeners. Those listeners
 * read the public view fields, which are set only in onCreate.
 */
package app.dialog.charge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.NumberTextWatcher;

import ir.tallezo.expert.R;

public class NumberReceptionDialog extends Dialog {

    public AppCompatEditText weightInput;
    public AppCompatTextView confirmButton;
    public AppCompatTextView cancelButton;

    public Activity activity;
    public ChargeTarget chargeTarget;

    public NumberReceptionDialog(Context context, Activity activity, ChargeTarget target) {
        super(context);
        this.activity = activity;
        this.chargeTarget = target;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_number_reception);

        weightInput = (AppCompatEditText) findViewById(R.id.edit_weight);
        confirmButton = (AppCompatTextView) findViewById(R.id.button_positive);
        cancelButton = (AppCompatTextView) findViewById(R.id.button_negative);

        weightInput.setText("");
        weightInput.requestFocus();
        // The watcher is added after setText(""), so clearing the field does not run it.
        weightInput.addTextChangedListener(new NumberTextWatcher(weightInput));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view in the activity has focus; a new unattached
        // View is used then so getWindowToken can still be called.
        View currentView = activity.getCurrentFocus();
        if (currentView == null) {
            currentView = new View(activity);
        }
        imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        confirmButton.setOnClickListener(new ChargeSubmitListener(this));
        cancelButton.setOnClickListener(new ChargeCancelListener(this));
    }
}
