package app.request.ui;

import app.dialog.cancel.CancelCallback;

import ir.tallezo.expert.model.SingleRequestModel;
import ir.tallezo.expert.ui.request.RequestActivity;

/**
 * Confirm action for the request screen: shows the wait state, then cancels the current request
 * through the presenter's helper.
 */
public final class RequestSubmitTask implements CancelCallback {
    public final RequestActivity activity;

    @Override
    public final void onConfirm() {
        RequestActivity requestActivity = this.activity;
        RequestPresenter requestPresenter = requestActivity.cancelPresenter;
        int serviceManId = requestActivity.serviceManLoginResponse.getServicemanId();
        String token = requestActivity.serviceManLoginResponse.getAccessToken();
        int requestId = requestActivity.requestId;
        SingleRequestModel singleRequestModel = new SingleRequestModel(requestId);
        RequestView requestView = requestPresenter.view;
        // The presenter's view may be null, so the wait indicator is skipped in that case while
        // the submit still goes ahead.
        if (requestView != null) {
            ((RequestActivity) requestView).showWait();
        }
        // The presenter is passed as the result listener, so its onSuccess or onError
        // receives the outcome.
        requestPresenter.helper.cancelRequest(requestPresenter.context, serviceManId, token, singleRequestModel, requestPresenter);
    }

    public RequestSubmitTask(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }
}
