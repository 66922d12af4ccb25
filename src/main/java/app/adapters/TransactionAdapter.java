/*
 * Binds wallet transactions to recycled RecyclerView rows with an action title, a type title and
 * an amount. onBindViewHolder reads the sign from the amount text to choose a trend icon and text
 * colour, then strips the sign and shows the number formatted by AppUtils. Each holder gets a
 * click listener built from this adapter and that holder when it is created. The context is kept
 * so colours can be resolved from resources.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import net.melsatia.ApiEvent;
import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManTransaction;

import java.util.List;
import com.common.utils.AppUtils;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Needed in onBindViewHolder to look up the red and green colour resources.
     */
    public Context context;
    public final List<ServiceManTransaction> transactions;
    public final ApiEvent listener;

    public TransactionAdapter(Context context, List<ServiceManTransaction> transactions, ApiEvent listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.tmpl_transaction_row, parent, false);
        TransactionViewHolder holder = new TransactionViewHolder(view);
        // Attached once per inflated row; the holder is passed so the current position can be
        // looked up later.
        view.setOnClickListener(new TransactionClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        ServiceManTransaction transaction = transactions.get(position);

        holder.actionTitleView.setText(transaction.getActionTitle());
        holder.typeTitleView.setText(transaction.getTypeTitle());
        // The amount arrives as text; the sign is tested on that text before any parsing.
        String money = transaction.getMoney();
        // negative amounts get the red down-trend icon, the rest the green up-trend icon
        if (money.contains("-")) {
            holder.imageView.setBackgroundResource(R.drawable.icon_trending_down);
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.red_800));
        } else {
            holder.imageView.setBackgroundResource(R.drawable.icon_trending_up);
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.green_800));
        }
        // Every minus sign is removed, so "-12500" becomes "12500" and Long.parseLong returns
        // 12500 for AppUtils.formatNumber; the sign is then shown only by the icon and colour.
        if (money.contains("-")) money = money.replace("-", "");
        // Text that is not a plain integer once the minus is gone, such as one with separators or
        // a decimal point, makes Long.parseLong throw NumberFormatException here.
        holder.moneyView.setText(AppUtils.formatNumber(Long.parseLong(money)));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Static, so it keeps no reference to the adapter; it only caches the four child views found
     * once per row.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView actionTitleView;
        public final AppCompatTextView typeTitleView;
        public final AppCompatTextView moneyView;
        public final AppCompatImageView imageView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            actionTitleView = itemView.findViewById(R.id.tv_transaction_actionTitle);
            typeTitleView = itemView.findViewById(R.id.tv_transaction_typeTitle);
            moneyView = itemView.findViewById(R.id.tv_transaction_money);
            imageView = itemView.findViewById(R.id.img_transaction);
        }

    }

}
