/*
 * A no-title confirmation dialog whose title, body and button labels all come from the YesNo
 * passed in. Each button's listener calls the matching YesNoCallback method and then dismisses the
 * dialog. The callback therefore runs before the dismissal.
 */
package app.dialog.yesno;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ir.tallezo.expert.R;
import ir.tallezo.expert.dialog.yesno.YesNo;

public class YesNoDialog extends Dialog {


    public final YesNo yesNo;


    public final YesNoCallback listener;


    public AppCompatTextView titleText;


    public AppCompatTextView bodyText;


    public AppCompatTextView negativeButton;


    public AppCompatTextView positiveButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This must come before setContentView, which Android enforces.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_yes_no);

        this.titleText = this.findViewById(R.id.text_view_title);

        this.bodyText = this.findViewById(R.id.text_view_body);

        this.negativeButton = this.findViewById(R.id.button_negative);

        this.positiveButton = this.findViewById(R.id.button_positive);

        this.titleText.setText(this.yesNo.getTitle());

        // Only the body is parsed as HTML; the title and button labels show their text as given.
        // SPANNABLE stores the text so its spans can be changed later.
        this.bodyText.setText(Html.fromHtml(this.yesNo.getBody()), TextView.BufferType.SPANNABLE);

        this.positiveButton.setText(this.yesNo.getPositiveText());

        this.negativeButton.setText(this.yesNo.getNegativeText());

        this.positiveButton.setOnClickListener(new PositiveListener(this));

        this.negativeButton.setOnClickListener(new NegativeListener(this));

    }


    public YesNoDialog(Context context, YesNo yesNo, YesNoCallback listener) {

        super(context);

        this.listener = listener;

        this.yesNo = yesNo;

    }


}
