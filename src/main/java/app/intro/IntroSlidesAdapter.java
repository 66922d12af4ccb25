/*
 * Supplies the intro ViewPager with one slide per drawable in images. Each slide inflates a layout
 * and fills it with the title and description at the same index from string-array resources. The
 * pager calls instantiateItem to build a page and destroyItem to drop it, and it uses the returned
 * view itself as the page key.
 */
package app.intro;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import ir.tallezo.expert.R;

public class IntroSlidesAdapter extends PagerAdapter {

    public Context context;

    public String[] titles;
    public String[] descriptions;
    /**
     * Only this array sets the slide count. Both string arrays therefore need at least three
     * entries, or instantiateItem reads past their end.
     */
    public int[] images = {
        R.drawable.splash_a,
        R.drawable.splash_b,
        R.drawable.splash_c
    };

    public IntroSlidesAdapter(Context context) {
        this.context = context;
        this.titles = context.getResources().getStringArray(R.array.slide_title_array);
        this.descriptions = context.getResources().getStringArray(R.array.slide_desc_array);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching, so the page is added exactly once, by addView
        // below.
        View itemView = inflater.inflate(R.layout.tmpl_intro_slide, container, false);
        itemView.findViewById(R.id.bgLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ImageView imageView = itemView.findViewById(R.id.slide_image);
        imageView.setImageResource(images[position]);
        TextView titleText = itemView.findViewById(R.id.slide_title);
        titleText.setText(titles[position]);
        AppCompatTextView descText = itemView.findViewById(R.id.slide_desc);
        descText.setText(descriptions[position]);

        // Posts an empty task after one second.
        Handler handler = new Handler();
        handler.postDelayed(NoOpRunnable.instance, 1000);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view as its key object.
        return view == object;
    }
}
