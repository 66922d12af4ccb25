/*
 * Binds a list of Request records to recycled RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the row layout, caches its child views in a RequestViewHolder and
 * attaches a click listener built from this adapter and that holder. onBindViewHolder then fills
 * those cached views for the entry at a given position. The list is held by reference, so changes
 * to it appear only after the caller notifies the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.home.callbacks.RequestItemListener;
import ir.tallezo.expert.R;
import ir.tallezo.expert.model.Request;

import java.text.MessageFormat;
import java.util.List;
import com.common.utils.AppUtils;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {

    /**
     * Read by position in onBindViewHolder and sized in getItemCount; the adapter itself never
     * adds to or removes from it.
     */
    public final List<Request> requests;
    public final RequestItemListener listener;

    public RequestAdapter(Context context, List<Request> requests, RequestItemListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.tmpl_req_in_main, parent, false);
        RequestViewHolder holder = new RequestViewHolder(view);
        // The listener is made once per holder rather than once per bind, so it gets the holder
        // instead of a fixed position.
        view.setOnClickListener(new RequestClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        Request request = requests.get(position);

        // Both branches set the visibility because a recycled holder keeps whatever the previous
        // row left on the badge.
        if (AppUtils.isEmpty(request.getDiscountCode()))
            holder.discountImageView.setVisibility(View.GONE);
        else
            holder.discountImageView.setVisibility(View.VISIBLE);

        holder.titleView.setText(request.getServiceTitle());
        // Joins the area title and date with a spaced dash, so area A and date D show as "A - D".
        holder.areaView.setText(MessageFormat.format("{0} - {1}", request.getAreaTitle(), request.getDateFromPersian()));
        // An image address that fails AppUtils.isEmpty falls back to the bundled main logo, so the row
        // never keeps a stale picture.
        if (AppUtils.isEmpty(request.getServicePicAddress()))
            Picasso.get().load(R.drawable.main_logo).into(holder.imageView);
        else
            Picasso.get().load(request.getServicePicAddress()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Inner, non-static class; it finds the four child views once per inflated row, so binding
     * does not search the view tree again.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView titleView;
        public final AppCompatTextView areaView;
        public final AppCompatImageView imageView;
        public final AppCompatImageView discountImageView;

        public RequestViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_request_title);
            areaView = itemView.findViewById(R.id.tv_request_area);
            imageView = itemView.findViewById(R.id.image_request);
            discountImageView = itemView.findViewById(R.id.image_discount);
        }

    }

}
