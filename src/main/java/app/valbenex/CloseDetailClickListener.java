/*
 * Click listener that finishes the ValbeNexActivity passed to it, closing that screen when its
 * view is clicked.
 */
package app.valbenex;

import android.view.View;

import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

public final class CloseDetailClickListener implements View.OnClickListener {

    public final ValbeNexActivity activity;

    public CloseDetailClickListener(ValbeNexActivity valbeNexActivity) {
        this.activity = valbeNexActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
