/*
 * Performs the same copy action as CopyNumberClickListener: a click puts the requestInfo mobile
 * number of the given ValbeNexActivity on the clipboard through APP.
 */
package app.valbenex;

import android.view.View;

import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.util.APP;

public final class CopyNumberRetryClickListener implements View.OnClickListener {

    public final ValbeNexActivity activity;

    public CopyNumberRetryClickListener(ValbeNexActivity valbeNexActivity) {
        this.activity = valbeNexActivity;
    }

    @Override
    public final void onClick(View v) {
        APP.copyToClipboard(activity.requestInfo.getPersonMobile());
    }
}
