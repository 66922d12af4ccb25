package app.request.ui;

import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.SingleId;

import java.util.ArrayList;
import java.util.Arrays;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import net.melsatia.Callback;

/**
 * Interprets the cancel response; an error object with code 0 still counts as a successful cancel.
 */
public class RequestCancelCallback implements Callback {
    public final RequestCallbacks.SingleIdCallback callback;

    @Override // net.melsatia.Callback
    public void onError(String str) {
        ((RequestPresenter) this.callback).showSelectError(str);
    }

    @Override // net.melsatia.Callback
    public void onSuccess(Object model) {
        Gson gson = new Gson();
        // Bodies without a "message" key are taken as success outright.
        if (AppUtils.isErrorResponse(model.toString())) {
            if (model.toString().startsWith("[")) {
                ErrorResponse[] errorResponses = gson.fromJson(model.toString(), ErrorResponse[].class);
                ArrayList arrayList = new ArrayList(Arrays.asList(errorResponses));
                // Only the first array entry decides the result; an empty array would throw.
                if (((ErrorResponse) arrayList.get(0)).getCode() != 0) {
                    ((RequestPresenter) this.callback).showSelectError(((ErrorResponse) arrayList.get(0)).getMessage());
                    return;
                } else {
                    ((RequestPresenter) this.callback).onCancelSuccess(new SingleId(1));
                    return;
                }
            }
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
