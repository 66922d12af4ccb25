/*
 * Connects the request screen to its network results. The first constructor wires the presenter
 * for the detail and cancel callbacks. The second wires the cancel client, which changes credit
 * and delivers its results to onSuccess and onError. Every handler first checks that the view is
 * still set, clears the wait state, and casts the view to RequestActivity before showing a message
 * or toast; most handlers then finish the screen.
 */
package app.request.ui;

import android.content.Context;

import storage.prefs.PrefStore;
import app.valbenex.RequestClient;

import com.common.utils.AppUtils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.NewCreditModel;
import ir.tallezo.expert.model.RequestDetail;
import ir.tallezo.expert.model.SingleId;
import ir.tallezo.expert.ui.request.RequestActivity;
import ir.tallezo.expert.util.APP;

public class RequestPresenter implements RequestCallbacks.RequestDetailListener<RequestDetail>, RequestCallbacks.SingleIdCallback<SingleId>, RequestClient.ResultListener {
    /**
     * Set only by the first constructor; it stays null when the second is used.
     */
    public RequestCallbacks callbacks;
    public Context context;
    /**
     * Set only by the second constructor; it stays null when the first is used.
     */
    public RequestClient helper;
    public RequestView view;

    @Override
    public void onSuccess(Object info) {
        // The result is cast to NewCreditModel, so the client must deliver that type.
        NewCreditModel newCreditModel = (NewCreditModel) info;
        RequestView requestView = this.view;
        if (requestView != null) {
            ((RequestActivity) requestView).hideWait();
            RequestActivity requestActivity = (RequestActivity) this.view;
            // The new credit is written into the cached login response and saved to preferences
            // before the screen closes, so the stored copy matches the amount shown.
            requestActivity.serviceManLoginResponse.setCredit(newCreditModel.getNewCredit());
            PrefStore.getInstance().saveServiceMan(requestActivity.serviceManLoginResponse);
            // The credit arrives as a string and is parsed as a long for formatting. A value that
            // is not numeric throws NumberFormatException before the message is shown and before
            // finish.
            APP.showMessage(requestActivity.buttonCancelRequest, "اعتبار شما به مبلغ " + AppUtils.formatNumber(Long.parseLong(newCreditModel.getNewCredit())) + " ریال تغییر یافت");
            requestActivity.finish();
        }
    }

    @Override
    public void onError(String error) {
        RequestView requestView = this.view;
        if (requestView != null) {
            ((RequestActivity) requestView).hideWait();
            // Errors leave the screen open, with the message anchored to the cancel button.
            APP.showMessage(((RequestActivity) this.view).buttonCancelRequest, error);
        }
    }

    public void onCancelSuccess(Object result) {
        RequestView requestView = this.view;
        if (requestView != null) {
            ((RequestActivity) requestView).hideWait();
            RequestActivity requestActivity = (RequestActivity) this.view;
            AppUtils.showToast(requestActivity, requestActivity.getString(R.string.text_request_activity_finish_done));
            requestActivity.finish();
        }
    }

    public void showSelectError(String cancelError) {
        RequestView requestView = this.view;
        if (requestView != null) {
            ((RequestActivity) requestView).hideWait();
            // Cancel errors from the cancel callback are anchored to the select button, not the
            // cancel button.
            APP.showMessage(((RequestActivity) this.view).buttonSelectRequest, cancelError);
        }
    }

    /**
     * No message is shown here. The error text is not used, and the screen simply closes.
     */
    public void onRequestFailed(String error) {
        RequestView requestView = this.view;
        if (requestView != null) {
            ((RequestActivity) requestView).hideWait();
            ((RequestActivity) this.view).finish();
        }
    }

    public RequestPresenter(Context context, RequestView view, RequestCallbacks requestCallbacks) {
        this.context = context;
        this.view = view;
        this.callbacks = requestCallbacks;
    }

    public RequestPresenter(Context context, RequestView v, RequestClient helper) {
        this.context = context;
        this.view = v;
        this.helper = helper;
    }
}
