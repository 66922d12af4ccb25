/*
 * Applies the results of the home screen's loads to the HomeFragment behind fragmentTarget. The
 * request list from RequestLoader arrives through onSuccess or onError, and the slider, news and
 * in-progress handlers call the matching show...Error methods. Each method does nothing when
 * fragmentTarget is null; otherwise it casts the target to HomeFragment, so the target must be
 * that fragment. Both request outcomes end by calling loadSliders on the fragment, so slider
 * loading follows the request load whether that load succeeded or failed.
 */
package app.home.callbacks;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.RequestAdapter;
import ir.tallezo.expert.model.RequestModel;
import ir.tallezo.expert.model.ServiceManInProgressRequest;
import ir.tallezo.expert.model.ServiceManNewsModel;
import ir.tallezo.expert.model.SliderModel;
import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

import java.util.ArrayList;

/**
 * The slider, news and in-progress interfaces declare no methods, so the response handlers cast
 * their callback back to this class to reach its methods.
 */
public class HomeCallbacks implements RequestLoader.SliderCallback<SliderModel> , RequestLoader.NewsCallback<ServiceManNewsModel> , RequestLoader.RequestCallback , RequestLoader.InProgressCallback<ServiceManInProgressRequest> {
    public Context context;
    public RequestLoader loader;
    public FragmentTarget fragmentTarget;

    public HomeCallbacks(Context context, FragmentTarget target,RequestLoader loader) {
        this.context = context;
        this.fragmentTarget = target;
        this.loader = loader;
    }
    @Override
    public void onSuccess(Object res) {
        // The cast relies on RequestLoader passing a RequestModel, as loadRequests does.
        // getRequestList must not return null, because the isEmpty checks below read it.
        RequestModel response = (RequestModel) res;
        if (fragmentTarget != null) {
            HomeFragment fragment = (HomeFragment) fragmentTarget;

            fragment.requestItems = response.getRequestList();
            // The recycler and its surrounding layout are both hidden for an empty list: zero
            // requests gives GONE for both views.
            fragment.recyclerRequests.setVisibility(fragment.requestItems.isEmpty() ? View.GONE : View.VISIBLE);
            fragment.layoutRequests.setVisibility(fragment.requestItems.isEmpty() ? View.GONE : View.VISIBLE);
            if (fragment.requestItems.isEmpty())
                fragment.recyclerRequests.setAdapter(null);
            else {
                // Each successful load builds a new adapter and a single-column grid manager,
                // which replace any earlier ones.
                RequestAdapter requestAdapter = new RequestAdapter(fragment.requireContext(), fragment.requestItems, new RequestItemListener(fragment));

                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.requireActivity(), 1);
                fragment.recyclerRequests.setLayoutManager(gridLayoutManager);
                fragment.recyclerRequests.setAdapter(requestAdapter);
                fragment.recyclerRequests.scheduleLayoutAnimation();
            }
            // بارگذاری اسلایدرها
            fragment.loadSliders();

        }
    }
    @Override
    public void onError(String error) {
        if (fragmentTarget != null) {
            HomeFragment fragment = (HomeFragment) fragmentTarget;
            // Resetting to an empty list makes both visibility checks below give GONE.
            fragment.requestItems = new ArrayList<>();
            fragment.recyclerRequests.setAdapter(null);
            fragment.recyclerRequests.setVisibility(fragment.requestItems.isEmpty() ? View.GONE : View.VISIBLE);
            fragment.layoutRequests.setVisibility(fragment.requestItems.isEmpty() ? View.GONE : View.VISIBLE);

            // بارگذاری اسلایدرها
            fragment.loadSliders();
        }
    }
    public void showSliderError(String error) {
        if (fragmentTarget != null) {
            HomeFragment fragment = (HomeFragment) fragmentTarget;
            fragment.sliderItems = new ArrayList<>();
            fragment.showSliders();
        }
    }
    public void showNewsError(String error) {
        if (fragmentTarget != null) {
            HomeFragment fragment = (HomeFragment) fragmentTarget;
            fragment.newsItems = new ArrayList<>();
            fragment.showNews();
        }
    }
    public void showInProgressError(String error) {
        if (fragmentTarget != null) {
            HomeFragment fragment = (HomeFragment) fragmentTarget;
            // Null clears the in-progress request before showInProgressRequest redraws that part
            // of the screen.
            fragment.inProgressRequest = null;
            fragment.showInProgressRequest();
        }
    }

}
