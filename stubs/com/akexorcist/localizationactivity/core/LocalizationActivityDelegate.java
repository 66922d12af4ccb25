// Stand-in for the akexorcist localization library (not served): the per-activity locale delegate.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Holds an activity's locale state and its locale-change listeners. */
public final class LocalizationActivityDelegate {

    /** Whether the activity was restarted because the locale changed. */
    public boolean isLocalizationChanged;
    /** The locale in force when the activity was created. */
    public Locale currentLanguage;
    /** The host activity. */
    public final Activity activity;
    /** Listeners told before and after a locale change. */
    public final List<OnLocaleChangedListener> localeListeners = new ArrayList<>();

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Tells every listener that the locale is about to change. */
    public void notifyBeforeLocaleChanged() {
        for (OnLocaleChangedListener listener : new ArrayList<>(localeListeners)) {
            listener.onBeforeLocaleChanged();
        }
    }
}
