/*
 * Receives the result of loading the transaction list and updates the transaction screen. On
 * success it hides the wait and empty layouts and shows the returned list. On error it hides the
 * wait layout, shows the empty layout and renders an empty list. The view must be a
 * TransactionActivity, because both callbacks cast it.
 */
package app.transaction.listeners;

import android.content.Context;
import android.view.View;

import ir.tallezo.expert.model.ServiceManTransactionModel;
import ir.tallezo.expert.ui.transaction.TransactionActivity;

import java.util.ArrayList;

import app.transaction.list.TransactionLoader;

public class TransactionPresenter implements TransactionLoader.TransactionCallback {

    public Context context;

    public TransactionView view;

    public TransactionLoader transactionRepository;

    public TransactionPresenter(Context context, TransactionView transactionView, TransactionLoader transactionRepository) {
        this.context = context;
        view = transactionView;
        this.transactionRepository = transactionRepository;
    }

    @Override
    public void onSuccess(Object result) {
        ServiceManTransactionModel serviceManTransactionModel = (ServiceManTransactionModel) result;
        if (view != null) {
            ((TransactionActivity) view).layoutWait.setVisibility(View.GONE);
            ((TransactionActivity) view).layoutEmpty.setVisibility(View.GONE);
            TransactionActivity activity = (TransactionActivity) view;
            // The activity's list is replaced, not merged, before showTransactions renders it.
            activity.transactions = serviceManTransactionModel.getServiceManTransactionList();
            activity.showTransactions();
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (view != null) {
            ((TransactionActivity) view).layoutWait.setVisibility(View.GONE);
            ((TransactionActivity) view).layoutEmpty.setVisibility(View.VISIBLE);
            TransactionActivity activity = (TransactionActivity) view;
            // Replaces any previously loaded list with an empty one before rendering.
            activity.transactions = new ArrayList<>();
            activity.showTransactions();
        }
    }
}
