/*
 * Wires LoginActivity by binding the wait overlay and both text fields, then attaching a debounced
 * click handler to the login button. The handler checks the username and then the password, and
 * reports the first failure with a message and a focus change. On success it packs the credentials
 * and device details into a ServiceManLoginInputModel, shows the overlay and hands the model to
 * the presenter's request.
 */
package ir.tallezo.expert.ui.login;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManLoginInputModel;
import ir.tallezo.expert.util.APP;

import com.common.utils.AppUtils;

import app.login.LoginView;
import app.login.ServiceManLoginPresenter;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View view) {

      // findRequiredView fails if the layout lacks the id, and castView fails if the view has a
      // different type, so the layout and the field types must stay in step.
      target.layoutWait = Utils.castView(Utils.findRequiredView(view, R.id.layout_wait, "field 'layoutWait'"), R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
      target.editUsername = Utils.castView(Utils.findRequiredView(view, R.id.edit_username, "field 'editUsername'"), R.id.edit_username, "field 'editUsername'", AppCompatEditText.class);
      target.editPassword = Utils.castView(Utils.findRequiredView(view, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'", AppCompatEditText.class);

      Utils.findRequiredView(view, R.id.button_login, "method 'loginClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            String mUser;
            String mPass;
            boolean success = true;

            // Validate Mobile Number
            mUser = target.editUsername.getText().toString().trim();
            // The trimmed username must be exactly 11 characters, and inner spaces still count:
            // "0912 345 678" is 12 characters and is rejected.
            if (AppUtils.isEmpty(mUser) || mUser.length() != 11) {
               APP.showMessage(target.editUsername, target.getString(R.string.text_login_activity_error_user_name));
               target.editUsername.requestFocus();
               success = false;
            }// Validate Password
            else if (AppUtils.isEmpty(target.editPassword.getText().toString().trim())) {
               APP.showMessage(target.editPassword, target.getString(R.string.text_login_activity_error_pass_error));
               target.editPassword.requestFocus();
               success = false;
            }


            if (success) {
               mUser = target.editUsername.getText().toString().trim();
               mPass = target.editPassword.getText().toString().trim();
                  // The SDK level is sent as text, so API level 30 becomes "30".
                  ServiceManLoginInputModel logJson = new ServiceManLoginInputModel(mUser, mPass, AppUtils.getVersionName(target),String.valueOf(Build.VERSION.SDK_INT),Build.MANUFACTURER,Build.MODEL);
                  ServiceManLoginPresenter presenter = target.presenter;
                  LoginView loginView = presenter.view;
                  // The overlay is reached through presenter.view, so it is shown only while the
                  // presenter holds a view, and that view must be a LoginActivity for the cast to
                  // succeed.
                  if (loginView != null) {
                     ((LoginActivity) loginView).layoutWait.setVisibility(View.VISIBLE);
                  }
                  // The presenter passes itself as the last argument. Nothing in this handler
                  // hides the overlay again; LoginActivity.hideLoading does that.
                  presenter.request.login(presenter.context, logJson, presenter);

            }

         }
      });
   }

   @Override
   public void unbind() {
   }
}
