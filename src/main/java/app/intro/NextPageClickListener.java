/*
 * Moves the intro forward one slide, or finishes it when the final slide is showing.
 */
package app.intro;

import android.view.View;

import ir.tallezo.expert.ui.intro.IntroActivity;

/**
 * Handles clicking on next page button.
 */
public final class NextPageClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public NextPageClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int currentPage = activity.viewPager.getCurrentItem();
        int lastIndex = activity.viewPager.getAdapter().getCount() - 1;
        activity.updateNavigationButtons(lastIndex, currentPage);

        // With three slides, lastIndex is 2. On page 2 the intro completes; on page 0 or 1 the
        // pager moves to the next page.
        if (currentPage == lastIndex) {
            activity.completeIntro();
        } else {
            activity.viewPager.setCurrentItem(currentPage + 1);
        }
    }
}
