/*
 * Shows the logged-in service man's transactions in a list, with totals for positive and negative
 * amounts. onCreate reads the stored login, builds a TransactionPresenter over a
 * TransactionLoader, and starts a load. loadTransactions shows the wait layout and asks the
 * presenter's repository to load, with the presenter as the callback. showTransactions reads the
 * transactions field, which must already be set, builds the adapter and sums the amounts. The
 * activity also opens an image file at a given path through a FileProvider, requests write-storage
 * permission on create, and shows a toast if that permission is refused.
 */
package ir.tallezo.expert.ui.transaction;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.base.BaseActivity;
import app.adapters.TransactionAdapter;
import app.dialog.transactiondetail.ShareCallback;
import app.transaction.list.TransactionLoader;
import app.transaction.listeners.TransactionCloseListener;
import app.transaction.listeners.TransactionPresenter;
import app.transaction.listeners.TransactionRefreshListener;
import app.transaction.listeners.TransactionView;
import net.melsatia.ApiEvent;
import storage.prefs.PrefStore;

import butterknife.BindView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.model.ServiceManTransaction;
import ir.tallezo.expert.model.TransactionParam;

import java.io.File;
import java.util.List;
import com.common.utils.AppUtils;

public class TransactionActivity extends BaseActivity implements TransactionView, ApiEvent, ShareCallback {


    /**
     * TransactionActivity_ViewBinding assigns these fields directly, so they stay null until
     * binding has run.
     */
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.layout_wait) public ConstraintLayout layoutWait;
    @BindView(R.id.layout_empty) public ConstraintLayout layoutEmpty;
    @BindView(R.id.recycler_items) public AnimatedRecyclerView recyclerItems;
    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_view_trending_up) public AppCompatTextView textViewTrendingUp;
    @BindView(R.id.text_view_trending_down) public AppCompatTextView textViewTrendingDown;


    /**
     * Built in onCreate only after a stored login is found; otherwise it stays null.
     */
    public TransactionPresenter presenter;
    /**
     * Must be set before showTransactions runs; the row click listeners index this list by adapter
     * position.
     */
    public List<ServiceManTransaction> transactions;
    public ServiceManLoginResponse loginResponse;

    /**
     * requestWindowFeature must run before any content is set, so this depends on getLayoutId
     * being called before setContentView.
     */
    @Override
    public int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_transaction;
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);

        loginResponse = PrefStore.getInstance().getServiceMan();
        // Without a stored login nothing below runs, so the presenter stays null and the toolbar,
        // the refresh listener and the permission request are never set up.
        if(loginResponse == null) return;

        presenter = new TransactionPresenter(this, this, new TransactionLoader());
        // Runs before the refresh layout is configured; it only needs swipeRefreshLayout,
        // loginResponse and presenter, which are all set by this point.
        loadTransactions();

        toolbar.setTitle(getString(R.string.activity_transaction));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new TransactionCloseListener(this));

        swipeRefreshLayout.setColorSchemeResources(R.color.orange_600);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.grey_50);
        swipeRefreshLayout.setOnRefreshListener(new TransactionRefreshListener(this));

        int premission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (premission != PackageManager.PERMISSION_GRANTED) {
            // 117 is the request code that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 117);
        }
    }

    public void loadTransactions() {
        // Stops any swipe spinner, because the wait layout below shows the loading state instead.
        swipeRefreshLayout.setRefreshing(false);
        TransactionPresenter presenter = this.presenter;
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        TransactionParam param = new TransactionParam(loginResponse.getServicemanId(), 0, "");
        // show the wait layout while the list is being loaded
        TransactionView view = presenter.view;
        // The presenter's view may be null, in which case the load starts without changing the
        // layouts.
        if (view != null) {
            ((TransactionActivity) view).layoutWait.setVisibility(View.VISIBLE);
            ((TransactionActivity) presenter.view).layoutEmpty.setVisibility(View.GONE);
        }
        // The presenter is the callback, so load results go to the presenter, not straight to this
        // activity.
        presenter.transactionRepository.loadTransactions(presenter.context, servicemanId, accessToken, param, presenter);
    }

    public void showTransactions() {
        // With an empty list the adapter is removed and the two total text views keep whatever
        // they showed before.
        if(this.transactions.isEmpty()) {
            recyclerItems.setAdapter(null);
        }
        else {
            RecyclerView.Adapter adapter = new TransactionAdapter(this, transactions, this);
            // A span count of 1 lays the grid out as a single column.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            recyclerItems.setLayoutManager(layoutManager);
            recyclerItems.setAdapter(adapter);
            // notify the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
            recyclerItems.scheduleLayoutAnimation();

            // positive amounts are payments, negative ones are deductions
            double payment = 0, deprivation = 0;
            for (int i = 0; i < transactions.size(); i++) {
                // Zero counts as a deduction of 0. For example, amounts "1500", "-300" and "200"
                // give payment 1700 and deprivation 300. Double.valueOf throws
                // NumberFormatException on non-numeric text and NullPointerException on null.
                double amount = Double.valueOf(transactions.get(i).getAmount());
                if (amount > 0) payment += amount;
                else deprivation += amount * -1;
            }

            // The long cast truncates toward zero, so a total of 1700.75 is shown as 1700.
            textViewTrendingUp.setText(AppUtils.formatNumber((long) payment));
            textViewTrendingDown.setText(AppUtils.formatNumber((long) deprivation));
        }
    }

    @Override
    public void onShareRequested(String path) {
        // An empty path does nothing.
        if(!AppUtils.isEmpty(path)) {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The authority must match a FileProvider declared with the package name plus
            // ".provider"; otherwise getUriForFile throws IllegalArgumentException.
            String authority = getApplicationContext().getPackageName() + ".provider";
            intent.setDataAndType(FileProvider.getUriForFile(this, authority, file), "image/*");
            // Gives the receiving viewer temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // An empty results array means the request was interrupted, and it is treated the same as
        // a refusal.
        if(requestCode == 117 && (results.length <= 0 || results[0] != PackageManager.PERMISSION_GRANTED)) {
            AppUtils.showToast(this, "\u0634\u0645\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0631\u0633\u06cc\u062f \u062a\u0631\u0627\u06a9\u0646\u0634 \u0647\u0627 \u062e\u0631\u0648\u062c\u06cc \u0628\u06af\u06cc\u0631\u06cc\u062f");
        }
    }
}
