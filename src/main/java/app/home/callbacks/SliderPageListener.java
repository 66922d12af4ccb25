/*
 * Keeps the slider's dot indicator in step with the ViewPager by passing each newly selected page
 * position to updateSliderDots. Scroll and scroll-state events are ignored.
 */
package app.home.callbacks;

import androidx.viewpager.widget.ViewPager;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

public class SliderPageListener implements  ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;
    public SliderPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public  void onPageScrollStateChanged(int state) {}
    @Override
    public  void onPageSelected(int position) {
        fragment.updateSliderDots(position);
    }
}
