/*
 * Fetches the serviceman's request list through the ServiceClient taken from APP.component and
 * reports the outcome through a RequestCallback. Gson parses the response body: error bodies and
 * an empty list become onError with a message, and a non-empty list becomes onSuccess with a
 * RequestModel. It also declares the empty SliderCallback, NewsCallback and InProgressCallback
 * interfaces that HomeCallbacks implements and the response handlers accept.
 */
package app.home.callbacks;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.NewRequestFilter;
import ir.tallezo.expert.model.Request;
import ir.tallezo.expert.model.RequestModel;
import ir.tallezo.expert.util.APP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import net.melsatia.Callback;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

public class RequestLoader {

    // Request callback
    public interface RequestCallback<T> {
        void onSuccess(T response);
        void onError(String error);
    }
    /**
     * These three interfaces carry no methods, so the handlers reach HomeCallbacks by casting.
     */
    public interface SliderCallback<T> {}
    public interface NewsCallback<T> {}
    public interface InProgressCallback<T> {}


    /**
     * servicemanId, accessToken and filter are passed through to the request API unchanged.
     */
    public void loadRequests(Context context, int servicemanId, String accessToken, NewRequestFilter filter, RequestCallback<RequestModel> callback) {
        // The cast requires APP.component to be a ServiceComponentImpl.
        ServiceClient service = ((ServiceComponentImpl) APP.component).getServiceClient();
        Callback requestCallBack = new Callback() {
            @Override
            public void onSuccess(Object data) {
                String message;
                Gson jsonMapper = new Gson();
                String responseJson = data.toString();

                // A body with a "message" key counts as an error, whatever its shape.
                if (AppUtils.isErrorResponse(responseJson)) {
                    // An object-shaped error gives its own message. An array-shaped error gives
                    // its first entry's message, so the array needs at least one entry.
                    if (!responseJson.startsWith("[")) {
                        ErrorResponse errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse.class);
                        message = errorResponse.getMessage();
                        callback.onError(message);
                    } else {
                        ErrorResponse[] errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse[].class);
                        List<ErrorResponse> errorResponseList = new ArrayList<>(Arrays.asList(errorResponse));
                        message = errorResponseList.get(0).getMessage();
                        callback.onError(message);
                    }
                } else {
                    Request[] requests = jsonMapper.fromJson(data.toString(), Request[].class);
                    // An empty array such as [] is not a success: it becomes onError with the
                    // generic failure string, so onSuccess always carries at least one request.
                    if (requests.length > 0) {
                        List<Request> requestList = new ArrayList<>(Arrays.asList(requests));
                        RequestModel requestModel = new RequestModel(requestList);
                        callback.onSuccess(requestModel);
                    } else {
                        message = context.getString(R.string.failre_error_text_all_requests);
                        callback.onError(message);

                    }
                }

            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        };

        // The request is enqueued with requestCallBack wrapped in a ServiceClient.ServiceCallback,
        // and the results arrive later through that wrapper.
        service.api.getRequestsList(servicemanId, accessToken, filter).enqueue(new ServiceClient.ServiceCallback(service, requestCallBack));
    }

}
