/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the expected widget type and stores it in the fragment's field. It then makes
 * the requests card start NewRequestActivity when tapped. All work happens once in the
 * constructor, so the fragment's view fields are usable only after it has run on the inflated root
 * view.
 */
package ir.tallezo.expert.ui.home.fragments.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.ui.newrequest.NewRequestActivity;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Each field goes through findRequiredView, which throws if the id is absent from the view
     * tree, and then castView, which throws if the view found is not of the given class. The
     * quoted description ends up in that error, so a layout without image_my_service reports field
     * 'imageMyService'. Binding therefore stops at the first layout mismatch instead of leaving a
     * null field behind.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        target.layoutInProgressRequests = Utils.castView(Utils.findRequiredView(view, R.id.layout_in_progress_requests,
                "field 'layoutInProgressRequests'"), R.id.layout_in_progress_requests,
                "field 'layoutInProgressRequests'", ConstraintLayout.class);
        target.layoutInProgressRequestsDetail = Utils.castView(Utils.findRequiredView(view,
                R.id.layout_in_progress_requests_detail, "field 'layoutInProgressRequestsDetail'"),
                R.id.layout_in_progress_requests_detail, "field 'layoutInProgressRequestsDetail'",
                ConstraintLayout.class);
        target.imageMyService = Utils.castView(Utils.findRequiredView(view, R.id.image_my_service,
                "field 'imageMyService'"), R.id.image_my_service, "field 'imageMyService'",
                AppCompatImageView.class);
        target.tvMyServiceTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_my_service_title,
                "field 'tvMyServiceTitle'"), R.id.tv_my_service_title, "field 'tvMyServiceTitle'",
                AppCompatTextView.class);
        target.tvMyServiceTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_my_service_time,
                "field 'tvMyServiceTime'"), R.id.tv_my_service_time, "field 'tvMyServiceTime'",
                AppCompatTextView.class);
        target.tvServiceStatus = Utils.castView(Utils.findRequiredView(view, R.id.tv_service_status,
                "field 'tvServiceStatus'"), R.id.tv_service_status, "field 'tvServiceStatus'",
                AppCompatTextView.class);
        target.layoutConstraintSlider = Utils.castView(Utils.findRequiredView(view, R.id.layout_constraint_slider,
                "field 'layoutConstraintSlider'"), R.id.layout_constraint_slider, "field 'layoutConstraintSlider'",
                ConstraintLayout.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout,
                "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.sliderViewPager = Utils.castView(Utils.findRequiredView(view, R.id.slider_view_pager,
                "field 'sliderViewPager'"), R.id.slider_view_pager, "field 'sliderViewPager'", ViewPager.class);
        target.layoutSliderDots = Utils.castView(Utils.findRequiredView(view, R.id.layout_slider_dots,
                "field 'layoutSliderDots'"), R.id.layout_slider_dots, "field 'layoutSliderDots'",
                LinearLayout.class);
        target.recyclerServiceManNews = Utils.castView(Utils.findRequiredView(view, R.id.recycler_service_man_news,
                "field 'recyclerServiceManNews'"), R.id.recycler_service_man_news, "field 'recyclerServiceManNews'",
                RecyclerView.class);
        target.recyclerRequests = Utils.castView(Utils.findRequiredView(view, R.id.recycler_requests,
                "field 'recyclerRequests'"), R.id.recycler_requests, "field 'recyclerRequests'",
                RecyclerView.class);
        // The requests card is looked up once into a local, so the same View both fills
        // layoutRequests and receives the click listener. Its description names both the field and
        // the method, so a missing id reports both uses.
        View layoutRequestsView = Utils.findRequiredView(view, R.id.layout_requests,
                "field 'layoutRequests' and method 'openNewRequestActivity'");
        target.layoutRequests = Utils.castView(layoutRequestsView, R.id.layout_requests, "field 'layoutRequests'",
                ConstraintLayout.class);
        // opens the new request screen
        layoutRequestsView.setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a click that follows another before the main thread
            // has reset it, so a quick double tap starts NewRequestActivity only once.
            @Override
            public void doClick(View v) {
                // target is captured from the constructor, so the click reaches the fragment this
                // binding was made for. The intent is built from that fragment's activityContext
                // field, which must be set by the time the card is tapped.
                HomeFragment fragment = target;
                fragment.startActivity(new Intent(fragment.activityContext, NewRequestActivity.class));
            }
        });
        // Bound after the listener is attached, so a missing layout_news id fails only once the
        // click handler is already in place.
        target.layoutNews = Utils.castView(Utils.findRequiredView(view, R.id.layout_news, "field 'layoutNews'"),
                R.id.layout_news, "field 'layoutNews'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
