package ir.tallezo.expert.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import g.r.e;

import i.c.a.b.c.o.g_2;

import java.io.File;
import java.util.Set;

import app.network.ApiModule;
import app.network.ServiceComponent;
import app.network.ServiceComponentImpl;

/**
 * Holds the shared service component and the application context in static fields. Both stay null
 * until onCreate runs.
 */
public class APP extends Application {

    public static ServiceComponent sharedInstance;

    /**
     * Holds the application context, not an activity, so it outlives every screen.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        // The module needs the context before it is built, and the component must be built before
        // any use of sharedInstance.
        ServiceComponentImpl.Builder componentBuilder = ServiceComponentImpl.builder();
        ApiModule.Builder moduleBuilder = ApiModule.builder();
        moduleBuilder.setContext(appContext);
        componentBuilder.setModule(moduleBuilder.build());
        sharedInstance = componentBuilder.build();

        g_2.b(this, "DEFAULT");
        g_2.b(this, "MONOSPACE");
        g_2.b(this, "SERIF");
        g_2.b(this, "SANS_SERIF");

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK is needed because the
     * start goes through the application context, not an activity.
     */
    public static void dialNumber(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static void showSnackbar(View view, String msg) {
        Snackbar snackBar = Snackbar.k(view, msg, Snackbar.LENGTH_SHORT);
        View sbView = snackBar.d();
        // Lays the snackbar out right to left.
        sbView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        snackBar.l();
    }

    // installs the secondary dex files unless the VM supports multidex natively
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Set<File> installedApks = e.a_4;
        Log.i("MultiDex", "Installing application");
        String message;
        if (e.b) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A failure to read ApplicationInfo is logged and treated as no ApplicationInfo.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException ex) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            ex);
                    applicationInfo = null;
                }
                // Returns without installing and without logging the final message.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                e.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes", "",
                        true);
                message = "install done";
            } catch (Exception ex) {
                // Any install failure stops startup with a RuntimeException that carries only the
                // failure's message text.
                Log.e("MultiDex", "MultiDex installation failure", ex);
                throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }
}
