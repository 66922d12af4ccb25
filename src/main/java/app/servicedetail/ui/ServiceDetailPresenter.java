/*
 * Holds the service detail view and closes it on failure. The service info callback reaches the
 * view through this presenter's field.
 */
package app.servicedetail.ui;

import android.content.Context;
import android.view.View;

import ir.tallezo.expert.model.ServiceInfo;
import ir.tallezo.expert.ui.servicedetail.ServiceDetailActivity;

public class ServiceDetailPresenter implements ServiceDetailCallbacks.ServiceDetailCallback<ServiceInfo> {
    public ServiceDetailCallbacks callbacks;
    public Context context;
    public ServiceDetailView view;

    /**
     * Any error hides the wait layout and finishes the screen without showing the message. If the
     * view has been cleared, the call does nothing.
     */
    public void onError(String error) {
        ServiceDetailView serviceDetailView = this.view;
        if (serviceDetailView != null) {
            ((ServiceDetailActivity) serviceDetailView).layoutWait.setVisibility(View.GONE);
            ((ServiceDetailActivity) this.view).finish();
        }
    }

    public ServiceDetailPresenter(Context context, ServiceDetailView view, ServiceDetailCallbacks serviceDetailCallbacks) {
        this.context = context;
        this.view = view;
        this.callbacks = serviceDetailCallbacks;
    }
}
