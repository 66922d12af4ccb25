// Stand-in for the akexorcist localization library (not served): the saved-locale store.
package i.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** Keeps the app's chosen locale in SharedPreferences. */
public final class a {

    private static final String PREFS = "localization_stand_in";
    private static final String KEY_LANGUAGE_TAG = "language_tag";

    private a() {
    }

    /** The saved locale, or the system default when none was saved. */
    public static Locale a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String tag = prefs.getString(KEY_LANGUAGE_TAG, null);
        if (tag == null || tag.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(tag);
    }

    /** Saves the locale for later a(Context) calls. */
    public static void b(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_LANGUAGE_TAG, locale.toLanguageTag())
                .apply();
    }
}
