/*
 * Fills the home tab with the current in-progress request, a list of open requests, an ad slider
 * and a news row. Each is fetched over the network with the stored login's id and access token.
 * Replies go to handler objects built from homePresenter. The show methods read sliderItems,
 * newsItems and inProgressRequest, so each field must be set before its show method runs. One
 * swipe-refresh spinner covers the whole chain: the load methods turn it on, and in this class
 * only the news step or its skip turns it off.
 */
package ir.tallezo.expert.ui.home.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.NewRequestFilter;
import ir.tallezo.expert.model.PlaceInputModel;
import ir.tallezo.expert.model.Request;
import ir.tallezo.expert.model.ServiceManInProgressRequest;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.model.ServiceManNews;
import ir.tallezo.expert.model.SingleWorkman;
import ir.tallezo.expert.model.Slider;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.util.APP;

import java.util.List;

import app.home.callbacks.FragmentWrapper;
import app.home.callbacks.RequestDetailClickListener;
import app.home.callbacks.SliderAutoScroller;
import app.home.callbacks.SliderPageListener;
import app.home.callbacks.HomeRefreshListener;
import app.home.callbacks.FragmentHolder;
import app.home.callbacks.SliderResponseHandler;
import app.home.callbacks.NewsResponseHandler;
import app.home.callbacks.RequestLoader;
import app.home.callbacks.InProgressResponseHandler;
import app.home.callbacks.HomeCallbacks;
import app.home.callbacks.FragmentTarget;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import app.adapters.SliderPagerAdapter;
import app.adapters.NewsAdapter;
import app.activity.base.BaseFragment;

import storage.prefs.PrefStore;

public class HomeFragment extends BaseFragment implements FragmentTarget {


    @BindView(R.id.tv_my_service_time)
    public AppCompatTextView tvMyServiceTime;

    @BindView(R.id.tv_my_service_title)
    public AppCompatTextView tvMyServiceTitle;

    @BindView(R.id.tv_service_status)
    public AppCompatTextView tvServiceStatus;

    @BindView(R.id.image_my_service)
    public AppCompatImageView imageMyService;

    @BindView(R.id.layout_in_progress_requests_detail)
    public ConstraintLayout layoutInProgressRequestsDetail;

    @BindView(R.id.layout_in_progress_requests)
    public ConstraintLayout layoutInProgressRequests;

    @BindView(R.id.recycler_requests)
    public RecyclerView recyclerRequests;

    @BindView(R.id.slider_view_pager)
    public ViewPager sliderViewPager;

    @BindView(R.id.layout_slider_dots)
    public LinearLayout layoutSliderDots;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_service_man_news)
    public RecyclerView recyclerServiceManNews;

    @BindView(R.id.layout_requests)
    public ConstraintLayout layoutRequests;
    @BindView(R.id.layout_constraint_slider)
    public ConstraintLayout layoutConstraintSlider;

    @BindView(R.id.layout_news)
    public ConstraintLayout layoutNews;

    /**
     * showSliders and showNews call isEmpty on these lists, so each must be non-null when its show
     * method runs.
     */
    public List<Slider> sliderItems;
    public List<ServiceManNews> newsItems;
    public List<Request> requestItems;
    public Context activityContext;
    /**
     * The flags live on the fragment instance; once set, loadSliders and loadNews skip the network
     * on later resumes, and only a new instance starts them false again.
     */
    public boolean slidersLoaded = false;
    public boolean newsLoaded = false;
    public HomeCallbacks homePresenter;
    public ServiceManLoginResponse loginResponse;
    /**
     * Null means no request is in progress; showInProgressRequest uses this to choose between
     * hiding the block and filling it.
     */
    public ServiceManInProgressRequest inProgressRequest;
    /**
     * Stays null until a non-empty slider list has been shown.
     */
    public SliderAutoScroller sliderScroller;

    @Override
    public int getLayoutId() {
        // Every @BindView id above must exist in this layout, because ButterKnife.bind in
        // onViewCreated treats each one as required and throws if it is missing.
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The return value is dropped here; requireContext() is called again on the next line for
        // the presenter context.
        requireContext();
        // Read on each view creation, so later loads use the id, token, province and city stored
        // at that time.
        loginResponse = PrefStore.getInstance().getServiceMan();
        // Built with this fragment as the FragmentTarget; the load methods cast that target back
        // to HomeFragment.
        homePresenter = new HomeCallbacks(requireContext(), this, new RequestLoader());
        // The block stays hidden until showInProgressRequest learns whether a request is in
        // progress.
        setInProgressVisibility(View.GONE);
    }

    /**
     * Load chain: onResume fetches the in progress request, showInProgressRequest calls loadRequests,
     * and the sliders and news follow; each step flips its loaded flag so later refreshes skip
     * finished parts.
     */
    public void loadSliders() {
        if (!slidersLoaded) {
            int servicemanId = loginResponse.getServicemanId();
            String accessToken = loginResponse.getAccessToken();
            // Sliders are requested for the login's province and city.
            PlaceInputModel model = new PlaceInputModel(loginResponse.getProvinceId(), loginResponse.getCityId());
            FragmentTarget target = homePresenter.fragmentTarget;
            if (target != null) {
                ((HomeFragment) target).showRefreshing();
            }
            RequestLoader interactor = homePresenter.loader;
            Context context = homePresenter.context;
            ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
            SliderResponseHandler handler = new SliderResponseHandler(interactor, homePresenter, context);
            client.enqueue(client.api.getAdsSliders(servicemanId, accessToken, model), handler);
        } else {
            // With sliders already shown, the chain moves straight to news without a request.
            loadNews();
        }
    }

    public void loadRequests() {
        showRefreshing();
        // Detaching the adapter empties the list while the new page loads.
        recyclerRequests.setAdapter(null);
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        // Only the serviceman id is set; the remaining filter fields are passed as empty strings
        // and zeros.
        NewRequestFilter filter = new NewRequestFilter(loginResponse.getServicemanId(), "",
                0, 0, 0, 0, 0, 0, 0, "");
        FragmentTarget target = homePresenter.fragmentTarget;
        if (target != null) {
            ((HomeFragment) target).showRefreshing();
        }
        // homePresenter is also passed as the callback, so the loaded requests come back through
        // it.
        homePresenter.loader.loadRequests(homePresenter.context, servicemanId, accessToken, filter, homePresenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity() must be HomeActivity here; the cast below throws if this fragment is hosted
        // by another activity.
        activityContext = getActivity();
        ((HomeActivity) activityContext).loadServiceManInfo();
        // Each resume restarts the chain from the in-progress request, while the slider and news
        // steps skip themselves once their flags are set.
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        SingleWorkman workman = new SingleWorkman(loginResponse.getServicemanId());
        FragmentTarget target = homePresenter.fragmentTarget;
        if (target != null) {
            ((HomeFragment) target).showRefreshing();
        }
        RequestLoader interactor = homePresenter.loader;
        Context context = homePresenter.context;
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
        InProgressResponseHandler handler = new InProgressResponseHandler(interactor, homePresenter, context);
        client.api.getLastWorkmanInProgressRequest(servicemanId, accessToken, workman)
                .enqueue(new ServiceClient.ServiceCallback(client, handler));
    }



    public void loadNews() {
        if (!newsLoaded) {
            int servicemanId = loginResponse.getServicemanId();
            String accessToken = loginResponse.getAccessToken();
            PlaceInputModel model = new PlaceInputModel(loginResponse.getProvinceId(), loginResponse.getCityId());
            FragmentTarget target = homePresenter.fragmentTarget;
            if (target != null) {
                ((HomeFragment) target).showRefreshing();
            }
            RequestLoader interactor = homePresenter.loader;
            Context context = homePresenter.context;
            ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
            NewsResponseHandler handler = new NewsResponseHandler(interactor, homePresenter, context);
            client.enqueue(client.api.getWorkmanNews(servicemanId, accessToken, model), handler);
        } else {
            // With news already shown this is the end of the chain, so the spinner is turned off
            // here.
            hideRefreshing();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slider's timer restarts itself; it stops with the view it moves.
        if (sliderScroller != null) {
            // sliderScroller is still null when no slides have been shown, hence the check.
            sliderScroller.cancel();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    public void showSliders() {
        // The flag is set even for an empty list, so an empty slider result is not requested again
        // on later resumes.
        slidersLoaded = true;
        layoutConstraintSlider.setVisibility(sliderItems.isEmpty() ? View.GONE : View.VISIBLE);
        if (sliderItems.isEmpty()) {
            sliderViewPager.setAdapter(null);
            loadNews();
            return;
        }

        sliderViewPager.addOnPageChangeListener(new SliderPageListener(this));
        SliderPagerAdapter adapter = new SliderPagerAdapter(requireContext(), sliderItems, new FragmentHolder(this));
        sliderViewPager.setAdapter(adapter);
        // Draws the dots for the page now shown; with 3 slides at item 0 they come out red, white,
        // white.
        updateSliderDots(sliderViewPager.getCurrentItem());
        // SliderAutoScroller receives this fragment and the values 4000L and 1000L, and is kept in
        // the field so onDestroyView can cancel it.
        sliderScroller = new SliderAutoScroller(this, 4000L, 1000L);
        sliderScroller.start();
        // Both branches end in loadNews, so news loads whether or not any slides exist.
        loadNews();
    }


    public void showInProgressRequest() {
        // Both branches end in loadRequests, so the request list is fetched whether or not a
        // request is in progress.
        setInProgressVisibility(inProgressRequest == null ? View.GONE : View.VISIBLE);
        if (inProgressRequest == null) {
            loadRequests();
            return;
        }

        tvMyServiceTitle.setText(inProgressRequest.getServiceTitle());
        tvMyServiceTime.setText(inProgressRequest.getInsrtTimeSimple());
        tvServiceStatus.setText(inProgressRequest.getStateTitle());
        String picAddress = inProgressRequest.getServicePicAddress();
        // With no picture address the default image is set directly; otherwise Picasso crops the
        // picture to a circle and shows the default image while loading and on error.
        if (AppUtils.isEmpty(picAddress)) {
            imageMyService.setImageResource(R.drawable.image_default_mag);
        } else {
            RequestCreator creator = Picasso.get().load(picAddress);
            creator.transform(new CropCircleTransformation());
            creator.error(R.drawable.image_default_mag);
            creator.placeholder(R.drawable.image_default_mag);
            creator.into(imageMyService, null);
        }
        // The detail listener is attached only when a request exists.
        layoutInProgressRequestsDetail.setOnClickListener(new RequestDetailClickListener(this));
        loadRequests();
    }

    /**
     * Rebuilds the dot row on each call: one 12 by 12 pixel view per slide with 8 pixel side
     * margins, red at activePosition and white elsewhere. The two layout params are equal, so only
     * the background marks the active dot. With no adapter set, getAdapter() returns null; the
     * exception is caught and printed before removeAllViews runs, so the row stays as it was.
     */
    public void updateSliderDots(int activePosition) {
        try {
            int slidesCount = sliderViewPager.getAdapter().getCount();
            RelativeLayout[] dotsArray = new RelativeLayout[slidesCount];

            layoutSliderDots.removeAllViews();
            for (int i = 0; i < slidesCount; i++) {
                dotsArray[i] = new RelativeLayout(activityContext);

                RelativeLayout.LayoutParams layoutParamsTemp = new RelativeLayout.LayoutParams(12, 12);
                RelativeLayout.LayoutParams layoutParamsActive = new RelativeLayout.LayoutParams(12, 12);

                layoutParamsTemp.setMargins(8, 0, 8, 0);
                layoutParamsActive.setMargins(8, 0, 8, 0);
                if (i == activePosition)
                    dotsArray[i].setLayoutParams(layoutParamsActive);
                else dotsArray[i].setLayoutParams(layoutParamsTemp);

                if (i == activePosition)
                    dotsArray[i].setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bollet_round_red));
                else
                    dotsArray[i].setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bollet_round_white));

                layoutSliderDots.addView(dotsArray[i]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showNews() {
        // The flag is set even when the list is empty, so an empty news result is not requested
        // again; the recycler and its section both follow whether the list is empty.
        newsLoaded = true;
        recyclerServiceManNews.setVisibility(newsItems.isEmpty() ? View.GONE : View.VISIBLE);
        layoutNews.setVisibility(!newsItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (newsItems.isEmpty()) {
            hideRefreshing();
            return;
        }
        NewsAdapter adapter = new NewsAdapter(requireContext(), newsItems, new FragmentWrapper(this));
        // News items scroll horizontally in their normal order.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerServiceManNews.setLayoutManager(manager);
        recyclerServiceManNews.setAdapter(adapter);
        hideRefreshing();
    }

    /**
     * Applies one visibility value to the container and to each of its parts, so all six views
     * stay in step.
     */
    public void setInProgressVisibility(int visibility) {
        layoutInProgressRequests.setVisibility(visibility);
        layoutInProgressRequestsDetail.setVisibility(visibility);
        imageMyService.setVisibility(visibility);
        tvMyServiceTitle.setVisibility(visibility);
        tvMyServiceTime.setVisibility(visibility);
        tvServiceStatus.setVisibility(visibility);
    }

    public void showRefreshing() {
        // Colors and the refresh listener are set again on every call; a pull-to-refresh then goes
        // to HomeRefreshListener with this fragment.
        swipeRefreshLayout.setColorSchemeResources(R.color.orange_600);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.grey_50);
        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        swipeRefreshLayout.setRefreshing(true);
    }

    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void onEmptyNewsLink() {
    }

    public void onEmptySliderLink() {
    }
}
