package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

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
        SliderPagerAdapter adapter = this.adapter;
        int position = this.position;
        HomeFragment fragment = adapter.listener.fragment;
        // The position is fixed when the listener is created for a page. It indexes
        // fragment.sliders, so that list must keep the same order.
        String link = fragment.sliders.get(position).getLink();
        // open the slide's link in a viewer when one is set
        if (i.e.a.b.f(link)) {
            fragment.onEmptySliderLink();
        } else {
            fragment.w0(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
