/*
 * Drives the splash screen's two chained network steps and decides where the app goes next. One
 * instance is built with a service-man login request and another with a base-info request, and
 * onSuccess routes by which of the two was supplied. A successful login passes the returned id and
 * token to the activity's base-info presenter. That result is compared with the installed version
 * code to show an update dialog or open the home screen. Any error sends the user to login, and
 * the view must be a SplashActivity because every handler casts it.
 */
package app.splash.flow;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ir.tallezo.expert.R;
import ir.tallezo.expert.dialog.yesno.YesNo;
import ir.tallezo.expert.model.BaseInfoResponse;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.ui.splash.SplashActivity;
import ir.tallezo.expert.util.APP;

import app.dialog.yesno.YesNoDialog;
import app.login.LoginRequest;
import app.login.ServiceManLoginRequest;
import com.common.utils.AppUtils;

public class SplashPresenter implements LoginRequest.LoginListener, ServiceManLoginRequest.ServiceManLoginListener {

    /**
     * Set only by the base-info constructor; null in a login presenter.
     */
    public LoginRequest baseInfoRepository;

    public Context context;

    /**
     * Set only by the login constructor; its non-null value is what onSuccess uses to pick the
     * login path.
     */
    public ServiceManLoginRequest loginRepository;

    public SplashView view;

    public SplashPresenter(Context context, SplashView splashView, LoginRequest baseInfoRepository) {
        this.context = context;
        view = splashView;
        this.baseInfoRepository = baseInfoRepository;
    }

    public SplashPresenter(Context context, SplashView splashView, ServiceManLoginRequest loginRepository) {
        this.context = context;
        view = splashView;
        this.loginRepository = loginRepository;
    }

    @Override
    public void onSuccess(Object result) {
        // Each constructor sets one repository, so a non-null login repository means this result
        // is a login response.
        if (loginRepository != null) {
            onLoginSuccess(result);
        } else {
            onBaseInfoLoaded(result);
        }
    }

    public void onLoginSuccess(Object result) {
        ServiceManLoginResponse loginOutputModel = (ServiceManLoginResponse) result;
        if (view != null) {
            SplashActivity activity = (SplashActivity) view;
            int servicemanId = loginOutputModel.getServicemanId();
            String accessToken = loginOutputModel.getAccessToken();
            SplashPresenter baseInfoPresenter = activity.baseInfoPresenter;
            // Passes the base-info presenter itself as listener, so its onSuccess lands in
            // onBaseInfoLoaded rather than coming back here.
            baseInfoPresenter.baseInfoRepository.login(baseInfoPresenter.context, servicemanId, accessToken, baseInfoPresenter);
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (view != null) {
            ((SplashActivity) view).navigateToLogin();
        }
    }

    public void onBaseInfoLoaded(Object result) {
        BaseInfoResponse baseInfoResponse = (BaseInfoResponse) result;
        if (view != null) {
            SplashActivity activity = (SplashActivity) view;
            // The version code arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int latestVersionCode = Integer.parseInt(baseInfoResponse.getVersionCode());
            String packageName = activity.getPackageName();
            PackageInfo packageInfo;
            try {
                packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            int installedVersionCode = packageInfo.versionCode;
            int forceUpdate = baseInfoResponse.getForceUpdate();
            // Example: latest 12, installed 10 and forceUpdate 1 show the update dialog and stay
            // on the splash; forceUpdate 0 with the same numbers shows a new-version message and
            // goes home; latest 10 with installed 10 goes home silently.
            if (forceUpdate == 1 && latestVersionCode > installedVersionCode) {
                String title = activity.getString(R.string.text_splash_activity_update_title);
                String description = activity.getString(R.string.text_splash_activity_update_desc);
                String yesText = activity.getString(R.string.text_splash_activity_update_yes_update);
                String noText = activity.getString(R.string.text_splash_activity_update_no);
                YesNo yesNo = new YesNo(title, description, yesText, noText);
                AppUtils.showDialog(activity, new YesNoDialog(activity, yesNo, new UpdateDialogCallback(activity, baseInfoResponse)), false);
            } else {
                if (forceUpdate != 1 && latestVersionCode > installedVersionCode) {
                    APP.showMessage(activity.textViewVersion, activity.getString(R.string.text_fix_new_version_released));
                }
                // The splash is finished before home starts, so pressing back from home does not
                // return here.
                activity.finish();
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }
        }
    }

    public void onFailure(String errorMessage) {
        if (view != null) {
            ((SplashActivity) view).navigateToLogin();
        }
    }
}
