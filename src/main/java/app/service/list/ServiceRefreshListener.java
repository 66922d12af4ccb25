/*
 * Swipe-to-refresh handler for the service list that reloads services through the fragment.
 */
package app.service.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.tallezo.expert.ui.home.fragments.serv.ServiceFragment;

/**
 * Handles pull-to-refresh for the service list.
 */
public final class ServiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ServiceFragment fragment;

    public ServiceRefreshListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // loadServices runs on the UI thread 200 ms after the gesture, posted through the refresh
        // layout's message queue.
        fragment.swipeRefreshLayout.postDelayed(fragment::loadServices, 200);
    }
}
