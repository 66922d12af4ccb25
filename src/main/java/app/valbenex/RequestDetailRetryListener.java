/*
 * Confirm callback of the cancel dialog. It shows the wait layout, then has the detail presenter's
 * client cancel the activity's current request using the logged-in serviceman's id and access
 * token. The presenter receives the result.
 */
package app.valbenex;

import ir.tallezo.expert.model.SingleRequestModel;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

import app.dialog.cancel.CancelCallback;

public final class RequestDetailRetryListener implements CancelCallback {

    public final ValbeNexActivity activity;

    public RequestDetailRetryListener(ValbeNexActivity valbeNexActivity) {
        this.activity = valbeNexActivity;
    }

    @Override
    public final void onConfirm() {
        RequestDetailPresenter presenter = activity.presenter;

        int servicemanId = activity.loginResponse.getServicemanId();
        String accessToken = activity.loginResponse.getAccessToken();
        // The request id is taken from requestInfo, so requestInfo must be loaded before the
        // dialog is confirmed.
        SingleRequestModel model = new SingleRequestModel(activity.requestInfo.getRequestId());

        RequestDetailView view = presenter.view;
        if (view != null) {
            ((ValbeNexActivity) view).showWaitLayout();
        }
        presenter.client.cancelRequest(presenter.context, servicemanId, accessToken, model, presenter);
    }
}
