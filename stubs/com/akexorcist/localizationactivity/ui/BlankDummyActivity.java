// Stand-in for the akexorcist localization library (not served): the blank activity started during a locale switch.
package com.akexorcist.localizationactivity.ui;

import android.app.Activity;
import android.os.Bundle;

/** Shows nothing and closes at once. */
public class BlankDummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
