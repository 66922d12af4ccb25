/*
 * Click listener that finishes the service detail activity given at construction whenever its view
 * is clicked. The screen closes no matter which view was clicked.
 */
package app.servicedetail.ui;

import android.view.View;

import ir.tallezo.expert.ui.servicedetail.ServiceDetailActivity;

public final class ServiceDetailCloseListener implements View.OnClickListener {
    public final ServiceDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ServiceDetailCloseListener(ServiceDetailActivity serviceDetailActivity) {
        this.activity = serviceDetailActivity;
    }
}
