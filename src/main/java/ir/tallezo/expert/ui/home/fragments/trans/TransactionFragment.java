/*
 * Loads run in a loop: onResume starts one, the loader reports to the presenter, and
 * showTransactions rebuilds the list with a fresh adapter that gets this fragment as its share
 * callback. requestTransactions relies on the views, loginResponse and presenter that
 * onViewCreated sets, which the fragment lifecycle provides before onResume. Receipt paths coming
 * back through onShareRequested are opened in an external image viewer.
 */
package ir.tallezo.expert.ui.home.fragments.trans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.base.BaseFragment;
import app.adapters.TransactionListAdapter;
import app.dialog.transactiondetail.ShareCallback;
import app.transaction.list.TransactionListPresenter;
import app.transaction.list.TransactionLoader;
import app.transaction.list.TransactionRefreshListener;
import app.transaction.list.TransactionView;
import net.melsatia.ApiRequest;
import storage.prefs.PrefStore;

import com.common.utils.AppUtils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.model.ServiceManTransaction;
import ir.tallezo.expert.model.TransactionParam;
import ir.tallezo.expert.ui.home.HomeActivity;

import java.io.File;
import java.util.List;

/**
 * Lists the serviceman's transactions in the home tab, refreshes them by swipe, and opens the
 * receipt images passed back through ShareCallback.
 */
public class TransactionFragment extends BaseFragment implements TransactionView, ApiRequest, ShareCallback {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerTransactions;
    public TransactionListPresenter presenter;
    public ServiceManLoginResponse loginResponse;
    public List<ServiceManTransaction> transactions;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerTransactions = view.findViewById(R.id.recycler_transactions);

        // Read once per view creation, so a token changed later is not seen until the view is
        // created again.
        loginResponse = PrefStore.getInstance().getServiceMan();
        presenter = new TransactionListPresenter(requireContext(), this, new TransactionLoader());

        swipeRefreshLayout.setColorSchemeResources(R.color.orange_600);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.grey_50);
        swipeRefreshLayout.setOnRefreshListener(new TransactionRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        ((HomeActivity) requireActivity()).loadServiceManInfo();

        // Reloading on each resume shows fresh data after returning from another screen, such as
        // an image viewer.
        requestTransactions();
    }

    public void requestTransactions() {
        // In this class the spinner is turned off only in showTransactions, so it keeps spinning
        // until a result reaches that method.
        swipeRefreshLayout.setRefreshing(true);
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        // Besides the id, the parameter always gets 0 and an empty string, so every refresh sends
        // the same request.
        TransactionParam param = new TransactionParam(loginResponse.getServicemanId(), 0, "");
        // The result comes back through the presenter, which sets transactions and calls
        // showTransactions.
        presenter.loader.loadTransactions(presenter.context, servicemanId, accessToken, param, presenter);
    }

    /**
     * transactions must be set before this runs; an empty list clears the adapter.
     */
    public void showTransactions() {
        swipeRefreshLayout.setRefreshing(false);
        if (transactions.isEmpty()) {
            recyclerTransactions.setAdapter(null);
            return;
        }

        // A one-column grid lays items out as a plain vertical list; each result gets a new
        // adapter instead of updating the old one.
        recyclerTransactions.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerTransactions.setAdapter(new TransactionListAdapter(requireContext(), transactions, this));
    }

    @Override
    public void onShareRequested(String path) {
        if (!AppUtils.isEmpty(path)) {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This authority must match the FileProvider declared for this app.
            String authority = requireContext().getPackageName() + ".provider";
            // getUriForFile throws IllegalArgumentException when the file's folder is not in that
            // provider's paths, so folders such as the external pictures folder ShareClickListener
            // writes to must be listed there.
            intent.setDataAndType(FileProvider.getUriForFile(requireContext(), authority, file), "image/*");
            // Without this read grant the viewer cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }
}
