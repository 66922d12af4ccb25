package com.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import ir.tallezo.expert.R;
import storage.prefs.PrefStore;

/**
 * Small helpers shared by the screens: text checks, number formatting, toasts, dialogs and images.
 */
public class AppUtils {

    /**
     * Both null and "" count as empty. Text of only spaces does not.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Whether an answer is the server's error: an object, or a list whose first item is one, with
     * a "message" key. An answer whose text only holds that word elsewhere is not.
     */
    public static boolean isErrorResponse(String json) {
        // Malformed JSON makes Gson throw here rather than return false.
        JsonElement answer = JsonParser.parseString(json);
        // Only the first element of an array is checked. An empty array is never an error.
        if (answer.isJsonArray() && answer.getAsJsonArray().size() > 0) {
            answer = answer.getAsJsonArray().get(0);
        }
        return answer.isJsonObject() && answer.getAsJsonObject().has("message");
    }

    /**
     * Groups the digits by thousands with commas, in a fixed locale so that the app's Persian
     * default locale does not change the digits or the separator.
     */
    public static String formatNumber(long number) {
        // For example, 1234567 becomes "1,234,567" and -1500 becomes "-1,500".
        return String.format(Locale.US, "%,d", number);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Activity activity, Dialog dialog, boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * The two further flags that the start-up dialogs pass have no effect here.
     */
    public static void showDialog(Activity activity, Dialog dialog, boolean cancelable, boolean flag2, boolean flag3) {
        showDialog(activity, dialog, cancelable);
    }

    /**
     * An empty address shows the placeholder, as Picasso refuses an empty path.
     */
    public static void loadImage(String url, ImageView imageView, boolean flag, int placeholderRes) {
        if (isEmpty(url)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        // The same resource serves as placeholder and error image, so a failed load still shows
        // it.
        Picasso.get().load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static boolean isFirstStart(Context context) {
        // A missing key means true, so a fresh install counts as a first start.
        // IntroActivity.completeIntro writes false under this key.
        return PrefStore.getInstance().prefs.getBoolean(context.getString(R.string.shz_master_person_start_first_time), true);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the result is an empty string, never null.
            return "";
        }
    }
}
