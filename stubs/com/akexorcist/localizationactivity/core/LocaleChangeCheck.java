// Stand-in for the akexorcist localization library (not served): the locale check posted in onResume.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Recreates the delegate's activity when the saved locale no longer matches the one it was
 * created with; otherwise, if the activity was restarted for a locale change, tells the listeners
 * that the change is done.
 */
public final class LocaleChangeCheck implements Runnable {

    private final LocalizationActivityDelegate delegate;
    private final Context context;

    public LocaleChangeCheck(LocalizationActivityDelegate delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void run() {
        Activity activity = delegate.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Locale saved = LanguageSetting.getLanguage(context);
        if (!saved.equals(delegate.currentLanguage)) {
            activity.recreate();
        } else if (delegate.isLocalizationChanged) {
            delegate.isLocalizationChanged = false;
            for (OnLocaleChangedListener listener : new ArrayList<>(delegate.localeListeners)) {
                listener.onAfterLocaleChanged();
            }
        }
    }
}
