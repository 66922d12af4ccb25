package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;
import com.common.utils.AppUtils;

/**
 * Opens the link of one slider page.
 */
public final class SliderClickListener implements View.OnClickListener {

    public final SliderPagerAdapter adapter;
    public final int position;

    public SliderClickListener(SliderPagerAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = adapter.listener.fragment;
        // The position is fixed when the listener is created for a page. It indexes
        // fragment.sliderItems, so that list must keep the same order.
        String link = fragment.sliderItems.get(position).getUrl();
        // open the slide's link in a viewer when one is set
        if (AppUtils.isEmpty(link)) {
            fragment.onEmptySliderLink();
        } else {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
