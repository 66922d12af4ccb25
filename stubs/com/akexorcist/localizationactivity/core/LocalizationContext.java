// Stand-in for the akexorcist localization library (not served): a plain context wrapper.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocalizationContext extends ContextWrapper {

    public LocalizationContext(Context base) {
        super(base);
    }
}
