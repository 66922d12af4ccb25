/*
 * Wraps one Context in a final field, beside a public static instance slot.
 */
package app.ui;

import android.content.Context;

public class AppContextHolder {
    public final Context context;

    public static AppContextHolder instance;


    public AppContextHolder(Context context) {
        this.context = context;
    }


}
