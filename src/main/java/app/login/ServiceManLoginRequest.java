/*
 * Sends the serviceman login input to the service and reports the parsed reply to a listener.
 * Error replies are parsed as one ErrorResponse, or as an array when the text starts with "[". The
 * single message, or the first entry's message, goes to onError. Otherwise the reply is parsed as
 * ServiceManLoginResponse. A non-empty access token counts as success: the response is saved
 * through PrefStore.saveServiceMan before onSuccess is called. An empty token yields the generic
 * failure string. Transport errors are passed to the listener unchanged.
 */
package app.login;

import android.content.Context;

import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceManLoginInputModel;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.util.APP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import net.melsatia.Callback;
import storage.prefs.PrefStore;
import com.common.utils.AppUtils;

public class ServiceManLoginRequest {

    public interface ServiceManLoginListener<T> {
        void onSuccess(T result);

        void onError(String message);
    }

    public void login(final Context context, ServiceManLoginInputModel inputModel,
                      final ServiceManLoginListener<ServiceManLoginResponse> listener) {
        ServiceClient serviceClient = ((ServiceComponentImpl) APP.component).getServiceClient();

        Callback cb = new Callback() {
            @Override
            public void onSuccess(Object data) {
                Gson mapper = new Gson();
                String json = data.toString();

                if (AppUtils.isErrorResponse(json)) {
                    if (!json.startsWith("[")) {
                        ErrorResponse response = mapper.fromJson(json, ErrorResponse.class);

                        listener.onError(response.getMessage());
                    } else {
                        ErrorResponse[] errors = mapper.fromJson(json, ErrorResponse[].class);

                        List<ErrorResponse> response = new ArrayList<>(Arrays.asList(errors));

                        listener.onError(response.get(0).getMessage());
                    }
                } else {
                    ServiceManLoginResponse response = mapper.fromJson(data.toString(), ServiceManLoginResponse.class);

                    // Success depends only on the access token, which ServiceManLoginPresenter
                    // passes, with the serviceman id, to the next request.
                    if (!AppUtils.isEmpty(response.getAccessToken())) {
                        PrefStore.getInstance().saveServiceMan(response);

                        listener.onSuccess(response);
                    } else listener.onError(context.getString(R.string.failre_error_text_all_requests));
                }
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        };

        serviceClient.api.getServiceManInfo(inputModel).enqueue(new ServiceClient.ServiceCallback(serviceClient, cb));
    }
}
