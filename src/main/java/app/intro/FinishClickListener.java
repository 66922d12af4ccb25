/*
 * Click handler that ends the intro by handing off to the activity's completeIntro; it holds no
 * state besides the activity reference.
 */
package app.intro;

import android.view.View;

import ir.tallezo.expert.ui.intro.IntroActivity;

/**
 * Handles clicking on finish button.
 */
public final class FinishClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public FinishClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.completeIntro();
    }
}
