package app.login;

import android.content.Context;

import i.c.d.h_2;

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

public class LoginRequest {

    public interface LoginListener<T> {
        void onSuccess(T result);

        void onError(String message);
    }

    public void login(final Context context, int userId, String pass,
                      final LoginListener<BaseInfoResponse> listener) {
        ServiceClient serviceClient = ((ServiceComponentImpl) APP.serviceComponent).getService();

        Callback cb = new Callback() {
            @Override
            public void onSuccess(Object data) {
                h_2 mapper = new h_2();
                String json = data.toString();

                if (json.contains("message")) {
                    if (!json.startsWith("[")) {
                        ErrorResponse response = mapper.b(json, ErrorResponse.class);

                        listener.onError(response.getMessage());
                    } else {
                        ErrorResponse[] errors = mapper.b(json, ErrorResponse[].class);

                        List<ErrorResponse> response = new ArrayList<>(Arrays.asList(errors));

                        listener.onError(response.get(0).getMessage());
                    }
                } else {
                    BaseInfoResponse response = mapper.b(data.toString(), BaseInfoResponse.class);

                    if (!i.e.a.b.f(response.getUserId())) {
                        PrefStore prefStore = PrefStore.getInstance();
                        String key = prefStore.context.getString(R.string.shz_master_base_info);
                        prefStore.removeKey(key);
                        prefStore.editor.putString(key, new h_2().f(response, BaseInfoResponse.class));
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

        serviceClient.api.login(userId, pass).B(new ServiceClient.ResponseCallback(serviceClient, cb));
    }

}
