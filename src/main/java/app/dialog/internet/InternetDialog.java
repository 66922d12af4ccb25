/*
 * Shows a no-title dialog about internet connectivity with exit, retry and connect buttons. Each
 * button gets its own listener that holds this dialog. That listener calls one method on the
 * presenter passed to the constructor, then dismisses the dialog.
 */
package app.dialog.internet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ir.tallezo.expert.R;
import app.activity.callbacks.ActivityCallbacks;

public class InternetDialog extends Dialog {

    public final ActivityCallbacks presenter;


    public AppCompatTextView bodyText;


    public AppCompatTextView exitButton;


    public AppCompatTextView retryButton;


    public AppCompatTextView connectButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This must run before setContentView, because Android rejects window features requested
        // after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_internet);

        // Views are looked up only after setContentView, since findViewById searches the inflated
        // layout.
        this.bodyText = this.findViewById(R.id.text_view_body);

        this.exitButton = this.findViewById(R.id.button_exit);

        this.retryButton = this.findViewById(R.id.button_retry);

        this.connectButton = this.findViewById(R.id.button_connect);

        this.bodyText.setText(this.getContext().getString(R.string.internet_checking_body), TextView.BufferType.SPANNABLE);

        this.exitButton.setOnClickListener(new ExitClickListener(this));

        this.retryButton.setOnClickListener(new RetryClickListener(this));

        this.connectButton.setOnClickListener(new ConnectClickListener(this));

    }


    public InternetDialog(Context context, ActivityCallbacks presenter) {

        super(context);

        this.presenter = presenter;

    }


}
