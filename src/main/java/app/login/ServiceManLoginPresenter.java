/*
 * Handles the serviceman login reply and chains it into the base-info load. On success it hides
 * loading and reads the serviceman id and access token. It passes them to the password presenter's
 * LoginRequest, with that presenter as the listener, so LoginPresenter finishes the flow. On error
 * it shows the message at the password field. Nothing happens when view is null.
 */
package app.login;

import android.content.Context;
import android.view.View;

import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.login.LoginActivity;
import ir.tallezo.expert.util.APP;

public class ServiceManLoginPresenter implements ServiceManLoginRequest.ServiceManLoginListener<ServiceManLoginResponse> {

    public Context context;
    public LoginView view;
    public ServiceManLoginRequest request;

    public ServiceManLoginPresenter(Context context, LoginView view, ServiceManLoginRequest request) {
        this.context = context;
        this.view = view;
        this.request = request;
    }

    @Override
    public void onSuccess(ServiceManLoginResponse result) {
        if (view != null) {
            LoginActivity loginActivity = ((LoginActivity) view);
            loginActivity.hideLoading();

            int servicemanId = result.getServicemanId();
            String accessToken = result.getAccessToken();

            // Loads the base info with the fresh credentials
            LoginPresenter loginPresenter = loginActivity.passwordPresenter;
            LoginView loginView = loginPresenter.view;
            if (loginView != null) {
                ((LoginActivity) loginView).layoutWait.setVisibility(View.VISIBLE);
            }
            loginPresenter.request.login(loginPresenter.context, servicemanId, accessToken, loginPresenter);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            ((LoginActivity) view).hideLoading();

            APP.showMessage(((LoginActivity) view).editPassword, message);
        }
    }
}
