/*
 * Fetches base info for a serviceman id and access token through the shared ServiceClient, and
 * turns the raw reply into listener calls. The reply object is read as JSON text. Error replies
 * are parsed as one ErrorResponse, or as an array when the text starts with "[", and that message
 * goes to onError. A normal reply is parsed as BaseInfoResponse. When its user id is non-empty,
 * the object is stored as JSON under the base-info preference key before onSuccess; otherwise
 * onError gets the generic failure string.
 */
package app.login;

import android.content.Context;

import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.BaseInfoResponse;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.util.APP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import net.melsatia.Callback;
import storage.prefs.PrefStore;
import com.common.utils.AppUtils;

public class LoginRequest {

    public interface LoginListener<T> {
        void onSuccess(T result);

        void onError(String message);
    }

    public void login(final Context context, int userId, String accessToken,
                      final LoginListener<BaseInfoResponse> listener) {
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

                        // Only the first error's message is reported, so get(0) needs the array to
                        // hold at least one element.
                        listener.onError(response.get(0).getMessage());
                    }
                } else {
                    BaseInfoResponse response = mapper.fromJson(data.toString(), BaseInfoResponse.class);

                    if (!AppUtils.isEmpty(response.getUserId())) {
                        PrefStore prefStore = PrefStore.getInstance();
                        String key = prefStore.context.getString(R.string.shz_master_base_info);
                        // The previous base-info entry is removed before the fresh JSON is put and
                        // applied.
                        prefStore.removeKey(key);
                        prefStore.editor.putString(key, new Gson().toJson(response, BaseInfoResponse.class));
                        prefStore.editor.apply();

                        listener.onSuccess(response);
                    } else listener.onError(context.getString(R.string.failre_error_text_all_requests));
                }
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        };

        // The outcome comes back through cb, wrapped in a ServiceCallback, and not as a return
        // value of login.
        serviceClient.api.getBaseInfo(userId, accessToken).enqueue(new ServiceClient.ServiceCallback(serviceClient, cb));
    }

}
