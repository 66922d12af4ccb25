/*
 * Opens a TransactionDetailDialog for the tapped row of a TransactionListAdapter. The transaction
 * is taken from the owning TransactionFragment's transactions list at the tapped position. The
 * fragment is passed to the dialog and its activity is passed to AppUtils.showDialog.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.transactiondetail.TransactionDetailDialog;
import net.melsatia.ApiRequest;
import ir.tallezo.expert.ui.home.fragments.trans.TransactionFragment;
import com.common.utils.AppUtils;

public final class TransactionListClickListener implements View.OnClickListener {

    public final TransactionListAdapter adapter;
    public final TransactionListAdapter.TransactionListViewHolder holder;

    public TransactionListClickListener(TransactionListAdapter adapter, TransactionListAdapter.TransactionListViewHolder holder) {
        this.adapter = adapter;
        this.holder  = holder;
    }

    @Override
    public final void onClick(View view) {
        ApiRequest listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position, and its tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter's listener must be a TransactionFragment, and the fragment's transactions
        // list must match the adapter's order.
        TransactionFragment fragment = (TransactionFragment) listener;
        // requireContext throws IllegalStateException when the fragment is detached, so a detached
        // fragment never reaches the getActivity call below.
        TransactionDetailDialog dialog = new TransactionDetailDialog(fragment.requireContext(), fragment.transactions.get(position), fragment);
        AppUtils.showDialog(fragment.getActivity(), dialog, true);
    }
}
