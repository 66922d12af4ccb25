/*
 * Receives transaction results from TransactionLoader and pushes them into the transaction
 * fragment, which it reaches by casting the stored view. On success it installs the loaded list,
 * and on error an empty list; both paths then call showTransactions. Nothing happens when the view
 * is null.
 */
package app.transaction.list;

import android.content.Context;

import ir.tallezo.expert.model.ServiceManTransactionModel;
import ir.tallezo.expert.ui.home.fragments.trans.TransactionFragment;

import java.util.ArrayList;

/**
 * MVP controller to update the UI as a result of server response
 */
public class TransactionListPresenter
    implements TransactionLoader.TransactionCallback {

  public TransactionView view;
  public Context context;
  public TransactionLoader loader;

  public TransactionListPresenter(Context context, TransactionView view,
                                  TransactionLoader loader) {

    this.context = context;
    this.view = view;
    this.loader = loader;
  }

  @Override
  public void onSuccess(Object response) {
      // TransactionLoader passes a ServiceManTransactionModel here; any other type would throw
      // ClassCastException.
      ServiceManTransactionModel result = (ServiceManTransactionModel) response;
      if (view != null) {
        TransactionFragment fragment = (TransactionFragment) view;
        fragment.transactions = result.getServiceManTransactionList();
        fragment.showTransactions();
      }
  }

  @Override
  public void onError(String message) {
    if (view != null) {
      TransactionFragment fragment = (TransactionFragment) view;
      fragment.transactions = new ArrayList<>();
      fragment.showTransactions();
    }
  }
}
