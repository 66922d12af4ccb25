/*
 * Closes the transaction screen when its close view is clicked, returning to whatever activity
 * lies beneath it.
 */
package app.transaction.listeners;

import android.view.View;

import ir.tallezo.expert.ui.transaction.TransactionActivity;

public final class TransactionCloseListener implements View.OnClickListener { public final TransactionActivity activity;

public TransactionCloseListener(TransactionActivity activity) { this.activity = activity; }

@Override public final void onClick(View it) { activity.finish(); } }
