/*
 * Exit button handler for ExitDialog: it takes the splash activity from the dialog's
 * SplashActivityHolder, finishes the activities of its affinity and kills the app's own process.
 */
package app.dialog.exit;

import android.app.Activity;
import android.view.View;

public final class ExitButtonListener implements View.OnClickListener {

    public final ExitDialog dialog;

    public ExitButtonListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity splashActivity = dialog.callback.splashActivity;
        splashActivity.finishAffinity();
        splashActivity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        dialog.dismiss();
    }
}
