/*
 * Login screen for a mobile number and password. onCreate builds the presenters, while
 * LoginActivity_ViewBinding handles the login click: it validates the fields, shows the layoutWait
 * overlay and starts the request through presenter. The username watcher moves focus to the
 * password field, and hideLoading removes the overlay again.
 */
package ir.tallezo.expert.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import ir.tallezo.expert.R;

import app.activity.base.BaseActivity;
import app.login.LoginPresenter;
import app.login.LoginRequest;
import app.login.LoginView;
import app.login.ServiceManLoginPresenter;
import app.login.ServiceManLoginRequest;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.layout_wait)
    public ConstraintLayout layoutWait;
    @BindView(R.id.edit_username)
    public AppCompatEditText editUsername;
    @BindView(R.id.edit_password)
    public AppCompatEditText editPassword;

    public ServiceManLoginPresenter presenter;
    public LoginPresenter passwordPresenter;

    @Override
    public int getLayoutId() {
        // Window features can only be requested before any content view is set, so this relies on
        // getLayoutId being called before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_login;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each presenter gets this activity twice, once as context and once as LoginView; the
        // binding's click handler later reads presenter.view and presenter.context back out.
        presenter = new ServiceManLoginPresenter(this, this, new ServiceManLoginRequest());
        passwordPresenter = new LoginPresenter(this, this, new LoginRequest());
        // The watcher touches editUsername, so the views must already be bound by the time
        // super.onCreate returns.
        editUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A full 11-digit mobile number moves focus to the password field
                if (charSequence.length() == 11) {
                    // The check runs on every edit, so deleting back down to 11 characters also
                    // moves focus, while pasting 12 characters at once does not.
                    editPassword.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void hideLoading() {
        // GONE rather than INVISIBLE takes the overlay out of the layout entirely.
        layoutWait.setVisibility(View.GONE);
    }


}
