/*
 * Base screen that forces the saved app language onto its context and resources, inflates the
 * subclass layout and binds views. attachBaseContext wraps the incoming context in one built for
 * the saved locale. onCreate registers the activity with the LocalizationActivityDelegate, stores
 * and re-saves the current language, and consumes the locale-changed intent extra before calling
 * super. onResume posts a LocaleChangeCheck that reads that delegate state. Below Android N,
 * getApplicationContext and getResources rebuild their results with the saved locale on each call.
 * Subclasses supply getLayoutId, which onCreate inflates after super.onCreate.
 */
package app.activity.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.callbacks.ActivityCallbacks;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.akexorcist.localizationactivity.core.LocaleChangeCheck;
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.akexorcist.localizationactivity.core.LocalizationContext;
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;

import ir.tallezo.expert.R;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements ActivityCallbacks, OnLocaleChangedListener {

    /**
     * Holds the listener list, current language and changed flag that onCreate fills and the
     * LocaleChangeCheck posted in onResume reads.
     */
    public LocalizationActivityDelegate localeHelper = new LocalizationActivityDelegate(this);


    @Override
    public void attachBaseContext(Context newBase) {
        // The saved language is read from newBase because this activity's own base context is
        // attached only by the super call at the end.
        Locale locale = LanguageSetting.getLanguage(newBase);
        Configuration configuration = newBase.getResources().getConfiguration();
        int sdk = Build.VERSION.SDK_INT;
        configuration.setLocale(locale);
        // LocaleList exists only from API 24 (N); below it setLocale alone carries the locale.
        // setDefault also changes the process-wide default list, not just this activity's.
        if (sdk >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        // Handing super the configured context makes later resource lookups through this activity
        // resolve against the saved locale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        localeHelper.localeListeners.add(this);
        Locale locale = localeHelper.currentLanguage = LanguageSetting.getLanguage(localeHelper.activity);
        LanguageSetting.setLanguage(localeHelper.activity, locale);
        // Removing the extra after reading it means the changed flag is taken from this intent
        // only once.
        if (localeHelper.activity.getIntent().getBooleanExtra("activity_locale_changed", false)) {
            localeHelper.isLocalizationChanged = true;
            localeHelper.activity.getIntent().removeExtra("activity_locale_changed");
        }
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because ButterKnife finds the subclass's
        // annotated views under the decor view.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the locale check to a later pass of the main looper, after onResume has
        // returned.
        new Handler().post(new LocaleChangeCheck(localeHelper, this));
    }

    // Before Android N the application context is rebuilt with the saved locale when it differs.
    @Override
    public Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.N) {
            Configuration configuration = applicationContext.getResources().getConfiguration();
            Locale currentLocale = sdk >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
            Locale savedLocale = LanguageSetting.getLanguage(applicationContext);
            // Locales are compared by their string form ignoring case, so "en_US" and "en_us"
            // count as equal and no new context is made.
            if (!currentLocale.toString().equalsIgnoreCase(savedLocale.toString())) {
                LocalizationContext localizedContext = new LocalizationContext(applicationContext);
                Configuration localizedConfiguration = localizedContext.getResources().getConfiguration();
                localizedConfiguration.setLocale(savedLocale);
                if (sdk >= Build.VERSION_CODES.N) {
                    LocaleList localeList = new LocaleList(savedLocale);
                    LocaleList.setDefault(localeList);
                    localizedConfiguration.setLocales(localeList);
                }
                // A new context is built on every call where the locales differ; nothing is cached
                // between calls.
                applicationContext = localizedContext.createConfigurationContext(localizedConfiguration);
            }
        }
        return applicationContext;
    }

    // Before Android N the resources are recreated with the saved locale.
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Configuration configuration = resources.getConfiguration();
            configuration.locale = LanguageSetting.getLanguage(localeHelper.activity);
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // A fresh Resources object is created on every call below N, so callers never share
            // one instance.
            resources = new Resources(localeHelper.activity.getAssets(), displayMetrics, configuration);
        }
        return resources;
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    public abstract int getLayoutId();

    @Override
    public void onBeforeLocaleChanged() {}

    @Override
    public void onAfterLocaleChanged() {}

    @Override
    public void onRetry() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void openWifiSettings() {
        // The Intent action is taken from a string resource; the result comes back through
        // onActivityResult with request code 999.
        startActivityForResult(new Intent(getString(R.string.wi_fi_action)), 999);
    }

    @Override
    public void exitApp() {
        // finishAffinity closes this activity and those below it with the same affinity, then
        // killProcess ends the app's own process.
        finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
