package app.valbenex;

import android.content.Context;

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

        int servicemanId = activity.serviceMan.getServicemanId();
        String accessToken = activity.serviceMan.getAccessToken();
        PickupPersonModel model = new PickupPersonModel(activity.requestId, activity.serviceMan.getServicemanId());

        RequestDetailView view = presenter.view;
        if (view != null) {
            ((ValbeNexActivity) view).showWait();
        }

        RequestClient client = presenter.client;
        Context context = presenter.context;
        ServiceClient serviceClient = ((ServiceComponentImpl) APP.serviceComponent).getService();
        PickupPersonCallback callback = new PickupPersonCallback(client, presenter, context);
        serviceClient.api.pickupPerson(servicemanId, accessToken, model)
                .B(new ServiceClient.ResponseCallback(serviceClient, callback));
    }

    @Override
    public void onNegative() {

    }
}
