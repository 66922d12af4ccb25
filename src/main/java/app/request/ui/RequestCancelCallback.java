/*
 * Handles the network result of cancelling a request and reports it to the request presenter. A
 * transport error goes to showSelectError, as does an error body whose single entry or first array
 * entry has a nonzero code. A zero code, or a body that is not an error, goes to onCancelSuccess
 * with a SingleId of 1. The stored callback is cast to RequestPresenter on every path, so it must
 * be one.
 */
package app.request.ui;

import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.SingleId;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import net.melsatia.Callback;

public class RequestCancelCallback implements Callback {
    public final RequestCallbacks.SingleIdCallback callback;

    @Override
    public void onError(String message) {
        ((RequestPresenter) this.callback).showSelectError(message);
    }

    @Override
    public void onSuccess(Object model) {
        Gson gson = new Gson();
        // Bodies without a "message" key are taken as success outright.
        if (AppUtils.isErrorResponse(model.toString())) {
            // An array body is decided by element 0 alone, so the array must hold at least one
            // entry.
            if (model.toString().startsWith("[")) {
                ErrorResponse[] errorResponses = gson.fromJson(model.toString(), ErrorResponse[].class);
                if (errorResponses[0].getCode() != 0) {
                    ((RequestPresenter) this.callback).showSelectError(errorResponses[0].getMessage());
                    return;
                } else {
                    ((RequestPresenter) this.callback).onCancelSuccess(new SingleId(1));
                    return;
                }
            }
            // Otherwise the body is read as a single error object. A code of 0 still counts as a
            // successful cancel even though the body looked like an error.
            ErrorResponse errorResponse = gson.fromJson(model.toString(), ErrorResponse.class);
            if (errorResponse.getCode() != 0) {
                ((RequestPresenter) this.callback).showSelectError(errorResponse.getMessage());
            } else {
                ((RequestPresenter) this.callback).onCancelSuccess(new SingleId(1));
            }
        } else {
            ((RequestPresenter) this.callback).onCancelSuccess(new SingleId(1));
        }
    }

    public RequestCancelCallback(RequestCallbacks requestCallbacks, RequestCallbacks.SingleIdCallback callback) {
        this.callback = callback;
    }
}
