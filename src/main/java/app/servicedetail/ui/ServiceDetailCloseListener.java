package app.servicedetail.ui;

import android.view.View;

import ir.tallezo.expert.ui.servicedetail.ServiceDetailActivity;

/**
 * Click handler that closes the service detail screen it was built with; the clicked view is
 * ignored.
 */
public final class ServiceDetailCloseListener implements View.OnClickListener {
    public final ServiceDetailActivity val$activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.val$activity.finish();
    }

    public ServiceDetailCloseListener(ServiceDetailActivity serviceDetailActivity) {
        this.val$activity = serviceDetailActivity;
    }
}
