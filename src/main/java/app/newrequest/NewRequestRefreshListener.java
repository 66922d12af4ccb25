/*
 * On a swipe-to-refresh gesture, posts the activity's refreshRequests to the swipe layout with a
 * 200 ms delay. The reload therefore runs later from that view's queue rather than inside
 * onRefresh.
 */
package app.newrequest;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.tallezo.expert.ui.newrequest.NewRequestActivity;

public final class NewRequestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NewRequestActivity activity;

    public NewRequestRefreshListener(NewRequestActivity newRequestActivity) {
        this.activity = newRequestActivity;
    }

    @Override
    public final void onRefresh() {
        activity.swipeRefreshLayout.postDelayed(activity::refreshRequests, 200L);
    }
}
