/*
 * Swipe-to-refresh handler that requests the transaction list again through the fragment.
 */
package app.transaction.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.tallezo.expert.ui.home.fragments.trans.TransactionFragment;

/**
 * Handles pull-to-refresh for transactions.
 */
public final class TransactionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TransactionFragment fragment;

    public TransactionRefreshListener(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // requestTransactions runs on the UI thread 200 ms later, posted through the refresh
        // layout's message queue.
        fragment.swipeRefreshLayout.postDelayed(fragment::requestTransactions, 200);
    }
}
