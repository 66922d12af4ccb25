/*
 * Click listener that finishes the NewRequestActivity it was built with, closing that screen when
 * its view is clicked.
 */
package app.newrequest;

import android.view.View;

import ir.tallezo.expert.ui.newrequest.NewRequestActivity;

public final class CloseNewRequestClickListener implements View.OnClickListener {

    public final NewRequestActivity activity;

    public CloseNewRequestClickListener(NewRequestActivity newRequestActivity) {
        this.activity = newRequestActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
