/*
 * Runs the splash checks in a fixed order and acts on the first one that applies. No network shows
 * an internet dialog, an active tun0 interface shows an exit dialog, and unread terms open the
 * terms screen. A first start opens the intro, missing stored credentials open login, and
 * otherwise a background login starts through the activity's login presenter. Each branch that
 * opens another screen finishes the splash first, and the checks rely on the shared
 * AppContextHolder singleton and PrefStore preferences.
 */
package app.splash.flow;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManLoginInputModel;
import ir.tallezo.expert.ui.intro.IntroActivity;
import ir.tallezo.expert.ui.splash.SplashActivity;
import ir.tallezo.expert.ui.terms.TermsAndConditionActivity;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

import com.common.utils.AppUtils;
import app.dialog.exit.ExitDialog;
import app.dialog.internet.InternetDialog;
import app.ui.AppContextHolder;
import storage.prefs.PrefStore;

public final class SplashStartupTask implements Runnable { public final SplashActivity activity;

public SplashStartupTask(SplashActivity activity) { this.activity = activity; }

@Override public final void run() {

// Creates the shared context holder on first use so the connectivity lookup below has a context.
if (AppContextHolder.instance == null) {
    AppContextHolder.instance = new AppContextHolder(activity);
}
ConnectivityManager connectivityManager =
        (ConnectivityManager) AppContextHolder.instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
boolean connected = false;
if (connectivityManager != null) {
    // Connected means at least one network reports CONNECTED; a null service or null array leaves
    // it false and shows the internet dialog.
    NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
    if (allNetworkInfo != null) {
        for (NetworkInfo info : allNetworkInfo) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
                break;
            }
        }
    }
}

if (!connected) {
    AppUtils.showDialog(activity, new InternetDialog(activity, activity), false, true, true);
} else {
    // Names of the network interfaces that are up; "tun0" means a VPN is active
    ArrayList<String> upInterfaces = new ArrayList<>();
    // A failure while listing interfaces is only logged, leaving the names gathered so far and
    // letting the flow go on to the terms check.
    try {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (networkInterface.isUp()) {
                upInterfaces.add(networkInterface.getName());
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    if (upInterfaces.contains("tun0")) {
        AppUtils.showDialog(
                activity,
                new ExitDialog(
                        activity,
                        activity.getString(R.string.connected_by_vpn),
                        activity.getString(R.string.connected_by_vpn_body),
                        new SplashActivityHolder(activity)),
                false,
                true,
                true);
    } else if (!PrefStore.getInstance().prefs.getBoolean(
                    activity.getString(R.string.shz_read_terms),
                    false)) {
        // Terms are checked before first start, so a new install sees terms first; accepting them
        // leads on to the intro.
        activity.finish();
        activity.startActivity(new Intent(activity, TermsAndConditionActivity.class));
    } else if (AppUtils.isFirstStart(activity)) {
        activity.finish();
        activity.startActivity(new Intent(activity, IntroActivity.class));
    } else {
        PrefStore prefStore = PrefStore.getInstance();

        String username = prefStore
                .prefs
                .getString(
                        activity.getString(R.string.shz_master_usr_nm),
                        "");

        String password = prefStore
                .prefs
                .getString(
                        activity.getString(R.string.shz_master_usr_ps),
                        "");

        // Empty strings are the stored defaults, so a missing username or password counts as
        // logged out.
        if (AppUtils.isEmpty(username) || AppUtils.isEmpty(password)) {
            activity.navigateToLogin();
        } else {
            String applicationVersion = AppUtils.getVersionName(activity);
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);

            ServiceManLoginInputModel input =
                    new ServiceManLoginInputModel(
                            username,
                            password,
                            applicationVersion,
                            sdkVersion,
                            manufacturer,
                            model);

            SplashPresenter presenter = activity.loginPresenter;
            // The login presenter's callbacks continue the chain: success requests base info, and
            // an error opens login.
            presenter.loginRepository.login(presenter.context, input, presenter);
        }
    }
}

} }
