/*
 * Moves the intro pager back one slide after refreshing the navigation buttons.
 */
package app.intro;

import android.view.View;

import ir.tallezo.expert.ui.intro.IntroActivity;

/**
 * Handles clicking on previous page button.
 */
public final class PreviousPageClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public PreviousPageClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int currentPage = activity.viewPager.getCurrentItem();
        int lastIndex = activity.viewPager.getAdapter().getCount() - 1;
        // The buttons are refreshed with the page index read before the move, not with the target
        // page.
        activity.updateNavigationButtons(lastIndex, currentPage);
        if (currentPage <= lastIndex) {
            activity.viewPager.setCurrentItem(currentPage - 1);
        }
    }
}
