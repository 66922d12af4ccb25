/*
 * Click handler bound to one request activity at construction. Every click finishes that activity,
 * which closes the request screen, and the clicked view is ignored.
 */
package app.request.ui;

import android.view.View;

import ir.tallezo.expert.ui.request.RequestActivity;

public final class RequestCloseListener implements View.OnClickListener {
    public final RequestActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public RequestCloseListener(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }
}
