package home.handler;

import android.util.Log;

import ir.tallezo.expert.model.FirebaseToken;
import ir.tallezo.expert.ui.home.HomeActivity;

/**
 * Completion listener for fetching the push registration token.
 */
public final class FcmTokenHandler implements i.c.a.b.j.c {
    public final HomeActivity activity;

    @Override
    public final void a(i.c.a.b.j.g_2 task) {
        HomeActivity homeActivity = this.activity;
        // On failure the token is only logged and not sent.
        if (!task.l()) {
            Log.w("ShahrServiceMF", "Fetching FCM registration token failed", task.g());
        } else {
            // Sends the token to the server together with the serviceman id and access token from
            // the login.
            homeActivity.sessionPresenter
                    .requestToken(
                            homeActivity.loginResponse.getServicemanId(),
                            homeActivity.loginResponse.getAccessToken(),
                            new FirebaseToken(
                                    homeActivity.loginResponse.getServicemanId(),
                                    (String) task.h()
                            )
                    );
        }
    }

    public FcmTokenHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
