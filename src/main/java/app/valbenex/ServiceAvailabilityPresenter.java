/*
 * Shows availability-check failures on ValbeNexActivity. showError hides the progress, strips
 * square brackets from the message and shows the result in the error layout. It does nothing when
 * view is null.
 */
package app.valbenex;

import android.content.Context;
import android.view.View;

import ir.tallezo.expert.model.CanChoose;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

public class ServiceAvailabilityPresenter implements RequestCallbacks.ResponseListener<CanChoose> {

    public Context context;
    public RequestDetailView view;
    public RequestCallbacks api;

    public ServiceAvailabilityPresenter(Context context, RequestDetailView view, RequestCallbacks request) {
        this.context = context;
        this.view = view;
        this.api = request;
    }

    public void showError(String message) {
        if (view != null) {
            ValbeNexActivity detailActivity = (ValbeNexActivity) view;

            detailActivity.hideProgress();

            // Every "[" and "]" is removed wherever it appears, so "[Not allowed]" becomes "Not
            // allowed".
            String errorText = message.replace("[", "").replace("]", "");
            detailActivity.mLayoutError.setVisibility(View.VISIBLE);
            detailActivity.mTextErrorMessage.setText(errorText);
        }
    }
}
