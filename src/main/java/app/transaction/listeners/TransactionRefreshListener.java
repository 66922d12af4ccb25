package app.transaction.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.tallezo.expert.ui.transaction.TransactionActivity;

public final class TransactionRefreshListener implements SwipeRefreshLayout.OnRefreshListener { public final TransactionActivity activity;

public TransactionRefreshListener(TransactionActivity activity) { this.activity = activity; }

@Override public final void onRefresh() { TransactionActivity activity = this.activity;
SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;

Runnable runnable = () -> activity.loadTransactions();
// Reloads after 200 ms instead of at once, posted on the refresh layout's queue.
swipeRefreshLayout.postDelayed(runnable, 200L);

} }
