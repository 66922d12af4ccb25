/*
 * Handles taps on NewRequestAdapter rows by opening ValbeNexActivity for the tapped request. The
 * position is read from the holder when the tap happens. The request is taken from the owning
 * NewRequestActivity's requests list and passed along with its id as a string and openState 1.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.melsatia.ApiResponse;
import ir.tallezo.expert.model.Request;
import ir.tallezo.expert.ui.newrequest.NewRequestActivity;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

public final class NewRequestClickListener implements View.OnClickListener {

    public final NewRequestAdapter adapter;
    public final NewRequestAdapter.RequestViewHolder holder;

    public NewRequestClickListener(NewRequestAdapter adapter, NewRequestAdapter.RequestViewHolder holder) {
        this.adapter = adapter;
        this.holder  = holder;
    }

    @Override
    public final void onClick(View view) {
        ApiResponse listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position, and its tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Throws ClassCastException if the adapter was built with any ApiResponse other than a
        // NewRequestActivity.
        NewRequestActivity activity = (NewRequestActivity) listener;
        // Reads the activity's list rather than the adapter's, so both lists must hold the same
        // items in the same order.
        Request request = activity.requests.get(position);
        Intent intent = new Intent(activity, ValbeNexActivity.class);
        intent.putExtra("request", request);
        intent.putExtra("inputRequestId", String.valueOf(request.getRequestId()));
        intent.putExtra("openState", 1);
        activity.startActivity(intent);
    }
}
