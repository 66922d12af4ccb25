package app.ui;

import android.content.Context;

/**
 * Holds one Context; the static instance field is never set in this class.
 */
public class AppContextHolder {
    private final Context context;

    private static AppContextHolder instance;


    AppContextHolder(Context context) {
        this.context = context;
    }


}
