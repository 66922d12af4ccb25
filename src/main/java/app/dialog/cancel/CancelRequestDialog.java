/*
 * Title-less confirmation dialog showing a warning with the given amount inserted, plus confirm
 * and negative buttons. The callback and amount are fixed at construction. onCreate inflates the
 * layout, finds the three views, and wires confirm to CancelConfirmListener, which calls the
 * callback then dismisses, and the negative button to CancelDismissListener, which only dismisses.
 */
package app.dialog.cancel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import ir.tallezo.expert.R;

import java.text.MessageFormat;

public class CancelRequestDialog extends Dialog {

    public AppCompatTextView warningView;
    public AppCompatTextView confirmButton;
    public AppCompatTextView cancelButton;

    /**
     * Reached only through CancelConfirmListener, so it runs only on the confirm button.
     */
    public final CancelCallback callback;
    public final String amount;

    public CancelRequestDialog(Context context, CancelCallback callback, String amount) {
        super(context);
        this.callback = callback;
        this.amount = amount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if the content is
        // set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_request);

        warningView = findViewById(R.id.text_money_warning);
        confirmButton = findViewById(R.id.button_positive);
        cancelButton = findViewById(R.id.button_negative);

        // MessageFormat puts amount in place of {0} as the String passed, with no digit grouping
        // added; a null amount would appear as "null".
        warningView.setText(MessageFormat.format(" \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u0628\u0644\u063a {0} \u0631\u06cc\u0627\u0644 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f. ", amount));
        confirmButton.setOnClickListener(new CancelConfirmListener(this));
        cancelButton.setOnClickListener(new CancelDismissListener(this));
    }
}
