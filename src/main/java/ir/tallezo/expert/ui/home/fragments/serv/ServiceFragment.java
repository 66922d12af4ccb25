/*
 * Lists the logged-in service man's services with a pull-to-refresh spinner and a state filter.
 * onViewCreated binds the views, reads the stored login and builds the presenter. onResume
 * refreshes the host activity and calls loadServices, which clears the list, starts the spinner
 * and queues the request; the response reaches the presenter through ServiceResponseHandler.
 * applyFilter narrows services to one state, updates the caption, count and empty view, rebuilds
 * the adapter and turns the spinner off.
 */
package ir.tallezo.expert.ui.home.fragments.serv;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.activity.base.BaseFragment;
import app.adapters.ServiceAdapter;
import net.melsatia.ApiListener;
import app.dialog.servicefilter.FilterCallback;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import app.service.list.ServiceCallbacks;
import app.service.list.ServiceListPresenter;
import app.service.list.ServiceRefreshListener;
import app.service.list.ServiceResponseHandler;
import app.service.list.ServiceView;
import storage.prefs.PrefStore;

import com.common.utils.AppUtils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.Service;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.model.ServiceManParam;
import ir.tallezo.expert.ui.home.HomeActivity;
import ir.tallezo.expert.util.APP;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment implements ServiceView, ApiListener, FilterCallback {

    @BindView(R.id.layout_empty)
    public ConstraintLayout layoutEmpty;
    @BindView(R.id.layout_service_filter)
    public ConstraintLayout layoutServiceFilter;
    public ServiceManLoginResponse loginResponse;
    @BindView(R.id.recycler_services)
    public RecyclerView recyclerServices;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_view_filter_service_caption)
    public AppCompatTextView textViewFilterServiceCaption;
    @BindView(R.id.text_view_filter_service_value)
    public AppCompatTextView textViewFilterServiceValue;
    public ServiceListPresenter presenter;

    /**
     * Current filter choice. -1 means no filtering and is the starting value, and it is handed to
     * the filter dialog as its selection.
     */
    public int filterState = -1;
    /**
     * services holds the full loaded list and filteredServices what the recycler shows; with
     * filter -1 both fields point to the same list object.
     */
    public List<Service> services, filteredServices;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ButterKnife.bind creates ServiceFragment_ViewBinding here, so the @BindView fields and
        // the filter button's handler exist only after this line.
        ButterKnife.bind(this, view);
        requireContext();

        loginResponse = PrefStore.getInstance().getServiceMan();

        presenter = new ServiceListPresenter(requireContext(), this, new ServiceCallbacks());

        swipeRefreshLayout.setColorSchemeResources(R.color.orange_600);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.grey_50);

        swipeRefreshLayout.setOnRefreshListener(new ServiceRefreshListener(this));
    }

    /**
     * Runs after onViewCreated in the fragment lifecycle, so presenter and loginResponse are
     * already set. The list reloads every time the fragment resumes, and the host must be a
     * HomeActivity or the cast throws.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((HomeActivity) requireActivity()).loadServiceManInfo();

        loadServices();
    }

    /**
     * Clearing the adapter first removes stale rows while the spinner shows. The serviceman id is
     * sent both as its own argument and inside ServiceManParam, together with the fixed values 0
     * and the empty string.
     */
    public void loadServices() {
        recyclerServices.setAdapter(null);
        swipeRefreshLayout.setRefreshing(true);

        ServiceListPresenter servicePresenter = presenter;
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        ServiceManParam param = new ServiceManParam(
                loginResponse.getServicemanId(),
                0, ""
        );
        // The presenter's own callback and context are reused, so the handler reports to the
        // presenter built in onViewCreated.
        ServiceCallbacks serviceCallbacks = servicePresenter.callback;
        Context context = servicePresenter.context;

        // the response is delivered to the presenter through the handler
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
        ServiceResponseHandler handler = new ServiceResponseHandler(serviceCallbacks, servicePresenter, context);
        client.api.getMyServices(servicemanId, accessToken, param).enqueue(new ServiceClient.ServiceCallback(client, handler));
    }

    /**
     * Only states -1, 2, 3, 4 and 6 set a caption; any other value still filters but leaves the
     * previous caption in place. Expects services to hold the latest loaded list, since it is
     * iterated directly.
     */
    public void applyFilter(int state) {
        filterState = state;


        if (state == -1)
            textViewFilterServiceCaption.setText(getString(R.string.text_service_filter_dialog_state_all));
        else if (state == 2)
            textViewFilterServiceCaption.setText(getString(R.string.text_service_filter_dialog_state_picked));
        else if (state == 3)
            textViewFilterServiceCaption.setText(getString(R.string.text_service_filter_dialog_state_cancel));
        else if (state == 4)
            textViewFilterServiceCaption.setText(getString(R.string.text_service_filter_dialog_state_accepted));
        else if (state == 6)
            textViewFilterServiceCaption.setText(getString(R.string.text_service_filter_dialog_state_done));

        // -1 keeps every service
        if (state == -1)
            filteredServices = services;
        else {
            filteredServices = new ArrayList<>();

            for (Service service : services) {
                if (service.getState() == state)
                    filteredServices.add(service);
            }
        }

        // The filter bar follows the full list and the empty view follows the filtered one. For
        // example, with states [2, 4, 2] and filter 6, the bar stays visible so another state can
        // be picked, the empty layout shows and the count reads 0.
        layoutServiceFilter.setVisibility(services.isEmpty() ? View.GONE : View.VISIBLE);
        layoutEmpty.setVisibility(filteredServices.size() > 0 ? View.GONE : View.VISIBLE);

        swipeRefreshLayout.setRefreshing(false);
        textViewFilterServiceValue.setText(AppUtils.formatNumber(filteredServices.size()));
        if (filteredServices.isEmpty()) {
            recyclerServices.setAdapter(null);
            return;
        }

        // A new adapter and a single-column grid are built on every call, and
        // scheduleLayoutAnimation replays the layout animation for the new rows.
        ServiceAdapter adapter = new ServiceAdapter(filteredServices, this);

        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 1);

        recyclerServices.setLayoutManager(layoutManager);

        recyclerServices.setAdapter(adapter);
        recyclerServices.scheduleLayoutAnimation();
    }
}
