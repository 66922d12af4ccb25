/*
 * Supplies one ViewPager page per slider, each showing an optional title over a picture.
 * instantiateItem inflates the page, fills its title and image, adds it to the container and
 * returns the view itself as the page key. isViewFromObject and destroyItem both rely on that key
 * being the view.
 */
package app.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.home.callbacks.FragmentHolder;
import ir.tallezo.expert.R;
import ir.tallezo.expert.model.Slider;

import java.util.List;
import com.common.utils.AppUtils;

/**
 * Pager adapter over the sliders list. One view is inflated per page, and that view is also the
 * page key returned by instantiateItem.
 */
public class SliderPagerAdapter extends PagerAdapter {

    public final List<Slider> sliders;
    public final FragmentHolder listener;
    public final Context context;

    /**
     * The context is used only to get the LayoutInflater for each page.
     */
    public SliderPagerAdapter(Context context, List<Slider> sliders, FragmentHolder listener) {
        this.context = context;
        this.sliders = sliders;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.tmpl_session_slider, container, false);
        // The click listener is given the page index as it is at creation time, together with the
        // adapter.
        view.setOnClickListener(new SliderClickListener(this, index));

        String picLink = sliders.get(index).getPicAddress();
        String title = sliders.get(index).getTitle();
        AppCompatTextView titleView = view.findViewById(R.id.session_slider_title);
        // The title view is hidden when the title is empty, so a page with an empty title shows
        // the picture alone.
        if (!AppUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        AppCompatImageView picView = view.findViewById(R.id.session_slider_image);
        if (!AppUtils.isEmpty(picLink)) {
            // The memory policy makes Picasso neither read nor write its memory cache for these
            // images, so each time a page is instantiated its picture is requested again.
            Picasso.get().load(picLink)
                    .placeholder(R.drawable.image_default_slider)
                    .error(R.drawable.image_default_slider)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(picView);
        } else {
            picView.setImageResource(R.drawable.image_default_slider);
        }

        Handler handler = new Handler();
        handler.postDelayed(() -> {

        }, 1000);
        // The page must be added to the container before it is returned, as PagerAdapter expects
        // instantiateItem to attach its own views.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int index, Object object) {
        View view = (View) object;
        // Removes exactly the view that instantiateItem added for this page.
        container.removeView(view);
    }

}
