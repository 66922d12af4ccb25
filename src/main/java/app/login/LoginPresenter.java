/*
 * Handles the result of the base-info request that LoginRequest sends, and drives the login
 * screen. On success it hides the loading indicator and stores the trimmed username and password
 * field texts under their preference keys. It then finishes LoginActivity and opens HomeActivity.
 * On error it hides loading and shows the message anchored to the password field. Both callbacks
 * do nothing when view is null, and both cast view to LoginActivity, so view must be that activity
 * or null.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.BaseInfoResponse;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.ui.login.LoginActivity;
import ir.tallezo.expert.util.APP;

import storage.prefs.PrefStore;

public class LoginPresenter implements LoginRequest.LoginListener<BaseInfoResponse> {

    public Context context;
    public LoginView view;
    public LoginRequest request;

    public LoginPresenter(Context context, LoginView view, LoginRequest request) {
        this.context = context;
        this.view = view;
        this.request = request;
    }

    @Override
    public void onSuccess(BaseInfoResponse result) {
        if (view != null) {
            LoginActivity activity = (LoginActivity) view;

            activity.hideLoading();

            PrefStore userPrefs = PrefStore.getInstance();
            String userKey = activity.getString(R.string.shz_master_usr_nm);
            Editable userText = activity.editUsername.getText();
            String userName = userText.toString().trim();
            // The old entry is removed and committed before the trimmed value is put and applied,
            // so a field of "  user1 " is stored as "user1".
            userPrefs.editor.remove(userKey).commit();
            userPrefs.editor.putString(userKey, userName);
            userPrefs.editor.apply();

            PrefStore passPrefs = PrefStore.getInstance();
            String passKey = activity.getString(R.string.shz_master_usr_ps);
            Editable passText = activity.editPassword.getText();
            String password = passText.toString().trim();
            passPrefs.editor.remove(passKey).commit();
            passPrefs.editor.putString(passKey, password);
            passPrefs.editor.apply();

            // The login activity is finished before HomeActivity is started, so it does not stay
            // behind the home screen.
            activity.finish();
            activity.startActivity(new Intent(activity, HomeActivity.class));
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
