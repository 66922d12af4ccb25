/*
 * Opens a TransactionDetailDialog for the tapped row of a TransactionAdapter. The transaction is
 * taken from the owning TransactionActivity's transactions list at the tapped position. The
 * activity serves as the dialog's context and also as its last constructor argument.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.transactiondetail.TransactionDetailDialog;
import net.melsatia.ApiEvent;
import ir.tallezo.expert.ui.transaction.TransactionActivity;
import com.common.utils.AppUtils;

public final class TransactionClickListener implements View.OnClickListener {

    public final TransactionAdapter adapter;
    public final TransactionAdapter.TransactionViewHolder holder;

    public TransactionClickListener(TransactionAdapter adapter, TransactionAdapter.TransactionViewHolder holder) {
        this.adapter = adapter;
        this.holder  = holder;
    }

    @Override
    public final void onClick(View view) {
        ApiEvent listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position, and its tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter's listener must be a TransactionActivity; showTransactions passes the
        // activity itself when it builds the adapter.
        TransactionActivity activity = (TransactionActivity) listener;
        // activity.transactions is the same list the activity hands to the adapter, so adapter
        // positions index it directly.
        AppUtils.showDialog(activity, new TransactionDetailDialog(activity, activity.transactions.get(position), activity), true);
    }
}
