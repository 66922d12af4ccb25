/*
 * Click listener that finishes the MoreActivity it was built with, closing that screen.
 */
package app.more;

import android.view.View;

import ir.tallezo.expert.ui.more.MoreActivity;

public final class CloseMoreClickListener implements View.OnClickListener {

    public final MoreActivity activity;

    public CloseMoreClickListener(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
