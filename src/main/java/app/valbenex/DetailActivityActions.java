/*
 * Yes/no dialog callback that, when confirmed, asks the service to assign the activity's request
 * to the logged-in serviceman. It builds a PickupPersonModel from the request id and serviceman
 * id, then shows the wait layout. It enqueues pickRequestByServiceMan with a SelectRequestCallback
 * bound to the detail presenter, which handles the reply. Declining does nothing.
 */
package app.valbenex;

import ir.tallezo.expert.model.PickupPersonModel;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.util.APP;

import app.dialog.yesno.YesNoCallback;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;

public class DetailActivityActions implements YesNoCallback {

    public final ValbeNexActivity activity;

    public DetailActivityActions(ValbeNexActivity valbeNexActivity) {
        this.activity = valbeNexActivity;
    }

    @Override
    public void onPositive() {
        RequestDetailPresenter presenter = activity.presenter;

        int servicemanId = activity.loginResponse.getServicemanId();
        String accessToken = activity.loginResponse.getAccessToken();
        PickupPersonModel model = new PickupPersonModel(activity.requestId, activity.loginResponse.getServicemanId());

        RequestDetailView view = presenter.view;
        if (view != null) {
            ((ValbeNexActivity) view).showWaitLayout();
        }

        ServiceClient serviceClient = ((ServiceComponentImpl) APP.component).getServiceClient();
        // The callback reuses the presenter's client and context, so the reply reaches the
        // presenter that controls the visible detail view.
        SelectRequestCallback callback = new SelectRequestCallback(presenter.client, presenter, presenter.context);
        serviceClient.api.pickRequestByServiceMan(servicemanId, accessToken, model)
                .enqueue(new ServiceClient.ServiceCallback(serviceClient, callback));
    }

    @Override
    public void onNegative() {

    }
}
