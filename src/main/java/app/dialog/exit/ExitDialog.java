package app.dialog.exit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.splash.flow.SplashActivityHolder;

import ir.tallezo.expert.R;

/**
 * Title-less alert with a title, a body and one exit button. The texts and a SplashActivityHolder
 * are stored at construction and applied in onCreate, which wires the exit button to
 * ExitButtonListener; that listener reads the holder to close the app.
 */
public class ExitDialog extends Dialog {

    public String title;
    public String body;

    public AppCompatTextView titleView;
    public AppCompatTextView bodyView;
    public AppCompatTextView exitButton;

    /**
     * Supplies ExitButtonListener with the activity whose affinity is finished on exit.
     */
    public final SplashActivityHolder callback;

    public ExitDialog(Context context, String title, String body, SplashActivityHolder callback) {
        super(context);
        this.title = title;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);

        titleView = findViewById(R.id.text_view_title);
        bodyView = findViewById(R.id.text_view_body);
        exitButton = findViewById(R.id.button_exit);

        // The SPANNABLE buffer type lets spans be applied to the shown text afterwards.
        titleView.setText(title, TextView.BufferType.SPANNABLE);
        bodyView.setText(body, TextView.BufferType.SPANNABLE);
        exitButton.setOnClickListener(new ExitButtonListener(this));
    }
}
