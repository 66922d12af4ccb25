/*
 * Click listener that opens an SMS screen for the request's contact. It formats the
 * text_concat_sms string with the mobile number, parses the result as the intent's URI and sends
 * it with ACTION_VIEW. The intent carries an empty body extra and FLAG_ACTIVITY_NEW_TASK.
 */
package app.valbenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

public final class SmsClickListener implements View.OnClickListener {

    public final ValbeNexActivity activity;

    public SmsClickListener(ValbeNexActivity valbeNexActivity) {
        this.activity = valbeNexActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(activity.getString(R.string.text_concat_sms, activity.requestInfo.getPersonMobile())));
        intent.putExtra(activity.getString(R.string.text_simple_sms_body_for_message), "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
