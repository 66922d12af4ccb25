// Stand-in for the app-font helper (unidentified library, not served): swaps Typeface's default fonts for the bundled font.
package font;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Loads the app font from assets/fonts/app_font.ttf (a copy of DejaVu Sans from Debian's
 * fonts-dejavu-core) and puts it in place of one of Typeface's static defaults. Failures are logged
 * and ignored, so the system font stays.
 */
public final class AppFont {

    private static final String TAG = "AppFont";
    private static final String FONT_ASSET = "fonts/app_font.ttf";

    private static Typeface font;

    private AppFont() {
    }

    /** The app font, loaded once; null if it can't be loaded. */
    public static Typeface get(Activity activity) {
        return load(activity);
    }

    /**
     * Replaces the static Typeface field of that name ("DEFAULT", "MONOSPACE", "SERIF",
     * "SANS_SERIF") with the app font.
     */
    public static void replaceDefault(Context context, String typefaceFieldName) {
        Typeface appFont = load(context);
        if (appFont == null) {
            return;
        }
        try {
            Field field = Typeface.class.getDeclaredField(typefaceFieldName);
            field.setAccessible(true);
            field.set(null, appFont);
        } catch (Exception | LinkageError ex) {
            Log.w(TAG, "Could not replace Typeface." + typefaceFieldName, ex);
        }
    }

    private static synchronized Typeface load(Context context) {
        if (font == null) {
            try {
                font = Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
            } catch (RuntimeException ex) {
                Log.w(TAG, "Could not load " + FONT_ASSET, ex);
            }
        }
        return font;
    }
}
