package app.login;

import android.content.Context;

import i.c.d.h_2;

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

public class ServiceManLoginRequest {

    public interface ServiceManLoginListener<T> {
        void onSuccess(T result);

        void onError(String message);
    }

    public void login(final Context context, ServiceManLoginInputModel inputModel,
                      final ServiceManLoginListener<ServiceManLoginResponse> listener) {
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
                    ServiceManLoginResponse response = mapper.b(data.toString(), ServiceManLoginResponse.class);

                    if (!i.e.a.b.f(response.getAccessToken())) {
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

        serviceClient.api.serviceManLogin(inputModel).B(new ServiceClient.ResponseCallback(serviceClient, cb));
    }
}
