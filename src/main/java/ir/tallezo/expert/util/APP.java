/*
 * Application subclass that, on start, stores the application context in a static field. It then
 * builds the ServiceComponent that other code reaches through the static component field, and
 * replaces four default typefaces through AppFont. The static helpers dial a number, copy text to
 * the clipboard, and show a right-to-left snackbar. dialNumber and copyToClipboard use appContext,
 * so they need onCreate to have run first.
 */
package ir.tallezo.expert.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import androidx.multidex.MultiDex;

import font.AppFont;

import app.network.ApiModule;
import app.network.ServiceComponent;
import app.network.ServiceComponentImpl;

public class APP extends Application {

    /**
     * Null until onCreate has built it.
     */
    public static ServiceComponent component;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        // The module needs the context before it is built, and the component must be built before
        // any use of component.
        ServiceComponentImpl.ServiceComponentBuilder componentBuilder = ServiceComponentImpl.builder();
        ApiModule.Builder moduleBuilder = ApiModule.builder();
        moduleBuilder.setContext(appContext);
        componentBuilder.apiModule(moduleBuilder.build());
        component = componentBuilder.build();

        // Each string names one of Typeface's default families (DEFAULT, MONOSPACE, SERIF,
        // SANS_SERIF); all four are replaced.
        AppFont.replaceDefault(this, "DEFAULT");
        AppFont.replaceDefault(this, "MONOSPACE");
        AppFont.replaceDefault(this, "SERIF");
        AppFont.replaceDefault(this, "SANS_SERIF");

    }

    public static void dialNumber(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the number into the dialer without placing the call, so no call
        // permission is needed.
        intent.setData(Uri.parse("tel:" + mobile));
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used as both the clip label and the clip content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static void showMessage(View view, String msg) {
        Snackbar snackBar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        View sbView = snackBar.getView();
        // Lays the snackbar view out right to left.
        sbView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        snackBar.show();
    }

    // installs the secondary dex files unless the VM supports multidex natively
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
