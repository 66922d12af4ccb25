// Stand-in for the akexorcist localization library (not served): the per-activity locale delegate.
package i.a.a.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Holds an activity's locale state and its locale-change listeners. */
public final class c {

    /** Whether the activity was restarted because the locale changed. */
    public boolean a_4;
    /** The locale in force when the activity was created. */
    public Locale b;
    /** The host activity. */
    public final Activity c;
    /** Listeners told before (j) and after (p) a locale change. */
    public final List<e> d = new ArrayList<>();

    public c(Activity activity) {
        this.c = activity;
    }

    /** Tells every listener that the locale is about to change. */
    public void a() {
        for (e listener : new ArrayList<>(d)) {
            listener.j();
        }
    }
}
