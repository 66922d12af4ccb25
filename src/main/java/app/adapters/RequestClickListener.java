/*
 * Handles taps on RequestAdapter rows by opening ValbeNexActivity for the tapped request. It
 * reaches the HomeFragment through the adapter's RequestItemListener. The request is then taken
 * from the fragment's requestItems at the tapped position, and only its id as a string and
 * openState 1 are passed.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.callbacks.RequestItemListener;
import ir.tallezo.expert.model.Request;
import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

public final class RequestClickListener implements View.OnClickListener {

    public final RequestAdapter adapter;
    public final RequestAdapter.RequestViewHolder holder;

    public RequestClickListener(RequestAdapter adapter, RequestAdapter.RequestViewHolder holder) {
        this.adapter = adapter;
        this.holder  = holder;
    }

    @Override
    public final void onClick(View view) {
        RequestItemListener listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position, and its tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        HomeFragment fragment = listener.fragment;
        // Indexes fragment.requestItems, which must match the adapter's order.
        Request request = fragment.requestItems.get(position);
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        Intent intent = new Intent(fragment.requireActivity(), ValbeNexActivity.class);
        // Unlike NewRequestClickListener, the Request object itself is not passed, only its id.
        intent.putExtra("inputRequestId", String.valueOf(request.getRequestId()));
        intent.putExtra("openState", 1);
        fragment.startActivity(intent);
    }
}
