/*
 * Turns the in-progress request response into a ServiceManInProgressRequest and hands it to the
 * HomeFragment reached through the HomeCallbacks callback. Error bodies, a non-positive request id
 * and transport failures all end in showInProgressError, which clears the fragment's in-progress
 * request and redraws it. Every path casts the callback to HomeCallbacks, so the callback must be
 * one.
 */
package app.home.callbacks;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceManInProgressRequest;
import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.melsatia.Callback;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

public class InProgressResponseHandler implements Callback {
    public final RequestLoader.InProgressCallback callback;
    public final Context context;
    public InProgressResponseHandler(RequestLoader loader, RequestLoader.InProgressCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        String message;
        Gson jsonMapper = new Gson();
        String responseJson = result.toString();
        // A body with a "message" key counts as an error.
        if (AppUtils.isErrorResponse(responseJson)) {
            // An error body may be a single JSON object or an array. For an array only the first
            // entry's message is used, so the array must hold at least one entry.
            if (!responseJson.startsWith("[")) {
                ErrorResponse errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse.class);
                message = errorResponse.getMessage();
                ((HomeCallbacks) callback).showInProgressError(message);
            } else {
                ErrorResponse[] errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse[].class);
                List<ErrorResponse> errorResponseList = new ArrayList<>(Arrays.asList(errorResponse));
                message = errorResponseList.get(0).getMessage();
                ((HomeCallbacks) callback).showInProgressError(message);
            }
        } else {
            ServiceManInProgressRequest inProgressResponse = jsonMapper.fromJson(result.toString(), ServiceManInProgressRequest.class);
            // A reqId of zero or less counts as no in-progress request and is reported with the
            // generic failure string.
            if (inProgressResponse.getReqId() > 0) {
                // The fragment's field is set directly here, and nothing happens if the target is
                // null.
                FragmentTarget target = ((HomeCallbacks) callback).fragmentTarget;
                if (target != null) {
                    HomeFragment fragment = (HomeFragment) target;
                    fragment.inProgressRequest = inProgressResponse;
                    fragment.showInProgressRequest();
                }
            } else {
                message = context.getString(R.string.failre_error_text_all_requests);
                ((HomeCallbacks) callback).showInProgressError(message);

            }
        }

    }

    @Override
    public void onError(String message) {
        ((HomeCallbacks) callback).showInProgressError(null);
    }
}
