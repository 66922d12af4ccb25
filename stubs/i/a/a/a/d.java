// Stand-in for the akexorcist localization library (not served): a plain context wrapper.
package i.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public final class d extends ContextWrapper {

    public d(Context base) {
        super(base);
    }
}
