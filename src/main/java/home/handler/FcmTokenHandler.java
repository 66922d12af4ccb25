/*
 * Receives the result of a messaging token fetch for the home activity and, on success, sends the
 * token to the server through sessionPresenter.requestToken, together with the serviceman id and
 * access token from the login data; failures are only logged.
 */
package home.handler;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ir.tallezo.expert.model.FirebaseToken;
import ir.tallezo.expert.ui.home.HomeActivity;

public final class FcmTokenHandler implements OnCompleteListener<String> {
    public final HomeActivity activity;

    @Override
    public final void onComplete(@NonNull Task<String> task) {
        HomeActivity homeActivity = this.activity;
        if (!task.isSuccessful()) {
            Log.w("ShahrServiceMF", "Fetching FCM registration token failed", task.getException());
        } else {
            // getResult is read only in the success branch, since a failed Task throws from
            // getResult.
            homeActivity.sessionPresenter
                    .requestToken(
                            homeActivity.loginResponse.getServicemanId(),
                            homeActivity.loginResponse.getAccessToken(),
                            new FirebaseToken(
                                    homeActivity.loginResponse.getServicemanId(),
                                    task.getResult()
                            )
                    );
        }
    }

    public FcmTokenHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
