/*
 * Shows wallet transactions in RecyclerView rows exactly as TransactionAdapter does, using the
 * same row layout and the same binding steps, and differs only in holding an ApiRequest as its
 * listener. Binding picks a red down icon or a green up icon from a minus sign in the amount text,
 * then removes the sign and displays the parsed number formatted by AppUtils. Each row view gets a
 * click listener created from this adapter and its holder.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import net.melsatia.ApiRequest;
import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManTransaction;

import java.util.List;
import com.common.utils.AppUtils;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.TransactionListViewHolder> {

    /**
     * Used only to resolve the red and green colour resources while binding.
     */
    public Context context;
    public final List<ServiceManTransaction> transactions;
    public final ApiRequest listener;

    public TransactionListAdapter(Context context, List<ServiceManTransaction> transactions, ApiRequest listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public TransactionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.tmpl_transaction_row, parent, false);
        TransactionListViewHolder holder = new TransactionListViewHolder(view);
        // Made once per holder rather than per bind, so it is given the holder and not a fixed
        // index.
        view.setOnClickListener(new TransactionListClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(TransactionListViewHolder holder, int index) {
        ServiceManTransaction transaction = transactions.get(index);

        holder.actionTitleView.setText(transaction.getActionTitle());
        holder.typeTitleView.setText(transaction.getTypeTitle());
        // The amount is text; its sign decides icon and colour before any numeric parsing happens.
        String money = transaction.getMoney();
        // negative amounts get the red down-trend icon, the rest the green up-trend icon
        if (money.contains("-")) {
            holder.imageView.setBackgroundResource(R.drawable.icon_trending_down);
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.red_800));
        } else {
            holder.imageView.setBackgroundResource(R.drawable.icon_trending_up);
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.green_800));
        }
        // All minus signs are dropped, so "-3000" turns into "3000" and is parsed as 3000 before
        // formatting; only the icon and colour keep the sign.
        if (money.contains("-")) money = money.replace("-", "");
        // An amount that still has non-digit characters after stripping, for example a grouping
        // separator, makes Long.parseLong throw NumberFormatException.
        holder.moneyView.setText(AppUtils.formatNumber(Long.parseLong(money)));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Static holder with the same four child views as the TransactionAdapter rows, looked up once
     * per inflated row.
     */
    public static class TransactionListViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView actionTitleView;
        public final AppCompatTextView typeTitleView;
        public final AppCompatTextView moneyView;
        public final AppCompatImageView imageView;

        public TransactionListViewHolder(View itemView) {
            super(itemView);
            actionTitleView = itemView.findViewById(R.id.tv_transaction_actionTitle);
            typeTitleView = itemView.findViewById(R.id.tv_transaction_typeTitle);
            moneyView = itemView.findViewById(R.id.tv_transaction_money);
            imageView = itemView.findViewById(R.id.img_transaction);
        }

    }

}
