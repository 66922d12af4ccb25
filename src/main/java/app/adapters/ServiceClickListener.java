package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.melsatia.ApiListener;
import ir.tallezo.expert.model.Service;
import ir.tallezo.expert.ui.home.fragments.serv.ServiceFragment;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.ui.request.RequestActivity;

/**
 * Picks the screen for a tapped service from its state.
 */
public final class ServiceClickListener implements View.OnClickListener {

    public final ServiceAdapter adapter;
    public final ServiceAdapter.ServiceViewHolder holder;

    public ServiceClickListener(ServiceAdapter adapter, ServiceAdapter.ServiceViewHolder holder) {
        this.adapter = adapter;
        this.holder  = holder;
    }

    @Override
    public final void onClick(View view) {
        ApiListener listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position, and its tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter's listener must be a ServiceFragment, and its filteredServices list must match
        // the adapter's order.
        ServiceFragment fragment = (ServiceFragment) listener;
        Service service = fragment.filteredServices.get(position);
        int state = service.getState();
        // states 3, 4 and 6 open the request screen, all others the request detail screen
        Intent intent;
        if (state != 1 && state != 2) {
            if (state != 4 && state != 6 && state != 3) {
                intent = new Intent(fragment.requireContext(), ValbeNexActivity.class);
            } else {
                intent = new Intent(fragment.requireContext(), RequestActivity.class);
            }
        } else {
            intent = new Intent(fragment.requireContext(), ValbeNexActivity.class);
        }
        intent.putExtra("inputRequestId", String.valueOf(service.getReqId()));
        // openState carries the service's own state. For example, state 4 opens RequestActivity
        // with openState 4.
        intent.putExtra("openState", state);
        fragment.startActivity(intent);
    }
}
