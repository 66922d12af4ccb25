/*
 * Reloads transactions when the user swipes to refresh.
 */
package app.transaction.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.tallezo.expert.ui.transaction.TransactionActivity;

public final class TransactionRefreshListener implements SwipeRefreshLayout.OnRefreshListener { public final TransactionActivity activity;

public TransactionRefreshListener(TransactionActivity activity) { this.activity = activity; }

@Override public final void onRefresh() {
// The reload is posted to the layout's message queue and runs on the UI thread after 200 ms.
activity.swipeRefreshLayout.postDelayed(() -> activity.loadTransactions(), 200L);

} }
