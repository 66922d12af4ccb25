/*
 * When the user swipes to refresh, this posts a call to the fragment's loadSliders on
 * swipeRefreshLayout with a 200 millisecond delay. The method itself calls loadSliders and nothing
 * else.
 */
package app.home.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

public final class HomeRefreshListener implements  SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;
    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final  void onRefresh() {
        fragment.swipeRefreshLayout.postDelayed(() -> fragment.loadSliders(), 200);
    }
}
