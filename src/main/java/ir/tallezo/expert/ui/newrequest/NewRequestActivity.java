/*
 * Lists a serviceman's new requests in a one-column animated list with pull-to-refresh. onCreate
 * reads the stored login, builds a NewRequestPresenter over a RequestLoader and starts a load at
 * once. refreshRequests shows the wait layout and passes a filter, the access token and the
 * presenter as callback to the loader. showRequests draws whatever the requests field holds at
 * that moment.
 */
package ir.tallezo.expert.ui.newrequest;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.NewRequestFilter;
import ir.tallezo.expert.model.Request;
import ir.tallezo.expert.model.ServiceManLoginResponse;

import java.util.List;

import app.activity.base.BaseActivity;
import app.adapters.NewRequestAdapter;
import net.melsatia.ApiResponse;
import storage.prefs.PrefStore;
import app.home.callbacks.RequestLoader;
import app.newrequest.CloseNewRequestClickListener;
import app.newrequest.NewRequestPresenter;
import app.newrequest.NewRequestRefreshListener;
import app.newrequest.NewRequestView;

public class NewRequestActivity extends BaseActivity implements NewRequestView, ApiResponse {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.layout_wait)
    public ConstraintLayout layoutWait;

    @BindView(R.id.layout_empty)
    public ConstraintLayout layoutEmpty;

    @BindView(R.id.recycler_items)
    public AnimatedRecyclerView recyclerItems;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public ServiceManLoginResponse loginResponse;
    public List<Request> requests;
    public NewRequestPresenter presenter;

    @Override
    public int getLayoutId() {
        // Both window changes have to be made before the content view is set, because
        // requestWindowFeature throws once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_new_request;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginResponse = PrefStore.getInstance().getServiceMan();
        presenter = new NewRequestPresenter(this, this, new RequestLoader());
        refreshRequests();
        toolbar.setTitle(getString(R.string.activity_new_request));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new CloseNewRequestClickListener(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.orange_600);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.grey_50);
        swipeRefreshLayout.setOnRefreshListener(new NewRequestRefreshListener(this));
    }

    public void refreshRequests() {
        // Stops the pull-to-refresh spinner straight away, so from here on the wait layout is the
        // only loading indicator.
        swipeRefreshLayout.setRefreshing(false);
        NewRequestPresenter presenter = this.presenter;
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        // Only the serviceman id is filled in; the other nine arguments are passed as zeros and
        // empty strings.
        NewRequestFilter filter = new NewRequestFilter(loginResponse.getServicemanId(), "", 0, 0, 0, 0, 0, 0, 0, "");
        // show the wait layout while the list is loading
        NewRequestView view = presenter.view;
        // The presenter's view is cast back to this class, so it has to be a NewRequestActivity;
        // the empty layout is hidden so it does not show under the wait layout.
        if (view != null) {
            ((NewRequestActivity) view).layoutWait.setVisibility(View.VISIBLE);
            ((NewRequestActivity) presenter.view).layoutEmpty.setVisibility(View.GONE);
        }
        // The presenter is passed as the callback, so the loaded requests come back through it and
        // not from this call.
        presenter.requestLoader.loadRequests(presenter.context, servicemanId, accessToken, filter, presenter);
    }

    public void showRequests() {
        // An empty list drops the adapter, which clears any rows shown before; the empty layout is
        // not changed here.
        if (requests.isEmpty()) {
            recyclerItems.setAdapter(null);
            return;
        }

        NewRequestAdapter adapter = new NewRequestAdapter(this, requests, this);
        // A span count of 1 puts one item on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerItems.setLayoutManager(layoutManager);
        recyclerItems.setAdapter(adapter);
        // Replays the layout animation for the new adapter's items.
        recyclerItems.scheduleLayoutAnimation();
    }

}
