// Stand-in for the akexorcist localization library (not served): the locale check posted in onResume.
package i.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Recreates the delegate's activity when the saved locale no longer matches the one it was
 * created with; otherwise, if the activity was restarted for a locale change, tells the listeners
 * that the change is done.
 */
public final class b implements Runnable {

    private final c delegate;
    private final Context context;

    public b(c delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void run() {
        Activity activity = delegate.c;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Locale saved = a.a(context);
        if (!saved.equals(delegate.b)) {
            activity.recreate();
        } else if (delegate.a_4) {
            delegate.a_4 = false;
            for (e listener : new ArrayList<>(delegate.d)) {
                listener.p();
            }
        }
    }
}
