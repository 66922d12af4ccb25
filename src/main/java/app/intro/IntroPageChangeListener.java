/*
 * Reacts when the intro ViewPager settles on a page by highlighting that page's step and
 * refreshing the navigation buttons. Scroll-progress and scroll-state callbacks are left empty.
 */
package app.intro;

import androidx.viewpager.widget.ViewPager;

import ir.tallezo.expert.ui.intro.IntroActivity;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.highlightStep(position);
        // With three slides this is 2, which the activity can compare with the selected position.
        int lastIndex = activity.viewPager.getAdapter().getCount() - 1;
        activity.updateNavigationButtons(lastIndex, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
