/*
 * Skip handler that jumps straight to the final intro slide.
 */
package app.intro;

import android.view.View;

import ir.tallezo.expert.ui.intro.IntroActivity;

/**
 * Handles clicking on last page button.
 */
public final class LastPageClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public LastPageClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both arguments are the last index, so the buttons take their final-page state before the
        // pager moves.
        activity.updateNavigationButtons(
            activity.viewPager.getAdapter().getCount() - 1,
            activity.viewPager.getAdapter().getCount() - 1
        );
        activity.viewPager.setCurrentItem(activity.viewPager.getAdapter().getCount() - 1);
    }
}
