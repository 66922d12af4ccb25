/*
 * Handles the forced-update dialog's buttons: accepting opens the server-supplied download link,
 * and declining shuts the app down.
 */
package app.splash.flow;

import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import ir.tallezo.expert.model.BaseInfoResponse;
import ir.tallezo.expert.ui.splash.SplashActivity;

import app.dialog.yesno.YesNoCallback;

public class UpdateDialogCallback implements YesNoCallback { public final SplashActivity activity; public final BaseInfoResponse response;

public UpdateDialogCallback(
        SplashActivity activity,
        BaseInfoResponse response) {
    this.activity = activity;
    this.response = response;
}

@Override public void onPositive() {
    // Opens the link with whichever app handles ACTION_VIEW for that URI; the splash itself stays
    // open.
    Intent intent = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(response.getDownloadLink()));
    activity.startActivity(intent);
}

// Declining the update closes the app
@Override public void onNegative() {
    activity.finishAffinity();
    activity.finishAffinity();
    // Killing the process after finishing the task's activities ends the app outright.
    Process.killProcess(Process.myPid());
} }
