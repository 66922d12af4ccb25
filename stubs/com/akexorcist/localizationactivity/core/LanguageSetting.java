// Stand-in for the akexorcist localization library (not served): the saved-locale store.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** Keeps the app's chosen locale in SharedPreferences. */
public final class LanguageSetting {

    private static final String PREFS = "localization_stand_in";
    private static final String KEY_LANGUAGE_TAG = "language_tag";

    private LanguageSetting() {
    }

    /** The saved locale, or the system default when none was saved. */
    public static Locale getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String tag = prefs.getString(KEY_LANGUAGE_TAG, null);
        if (tag == null || tag.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(tag);
    }

    /** Saves the locale for later getLanguage calls. */
    public static void setLanguage(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_LANGUAGE_TAG, locale.toLanguageTag())
                .apply();
    }
}
