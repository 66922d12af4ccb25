package app.home.callbacks;

import android.os.CountDownTimer;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

/**
 * Timer that moves the slider forward one page each time it finishes, until cancelled; ticks do
 * nothing.
 */
public class SliderAutoScroller extends CountDownTimer {
    public final HomeFragment fragment;
    public SliderAutoScroller(HomeFragment fragment,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }
    @Override public  void onTick(long millisUntilFinished) {}
    @Override
    public  void onFinish() {
        int currentPage = fragment.sliderViewPager.getCurrentItem();
        // Requires the view pager to already have an adapter.
        int totalPages = fragment.sliderViewPager.getAdapter().getCount();
        // Wraps around, so with 3 pages index 2 goes back to 0.
        if (currentPage == totalPages - 1) {
            fragment.sliderViewPager.setCurrentItem(0);
        } else {
            fragment.sliderViewPager.setCurrentItem(currentPage + 1);
        }
        // restart this timer for the next page, so that the fragment's cancel stops the chain
        start();

    }
}
