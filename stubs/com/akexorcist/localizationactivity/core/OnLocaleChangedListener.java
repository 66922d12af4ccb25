// Stand-in for the akexorcist localization library (not served): the locale-change listener.
package com.akexorcist.localizationactivity.core;

public interface OnLocaleChangedListener {

    /** Called before the locale changes (from LocalizationActivityDelegate.notifyBeforeLocaleChanged). */
    void onBeforeLocaleChanged();

    /** Called after an activity restarted for a locale change has resumed (from LocaleChangeCheck). */
    void onAfterLocaleChanged();
}
