/*
 * Shows a list of Request items in a RecyclerView using one row layout. Each row shows the service
 * title, the area title, a discount badge when the request has a discount code, and a service
 * picture that Picasso loads, or the app logo when there is no picture address. onCreateViewHolder
 * inflates a row and attaches one NewRequestClickListener to it. onBindViewHolder fills that row
 * from the list entry at the given position. The listener field lets the click listener reach the
 * screen that owns the list.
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

import com.squareup.picasso.RequestCreator;

import net.melsatia.ApiResponse;
import ir.tallezo.expert.R;
import ir.tallezo.expert.model.Request;

import java.util.List;
import com.common.utils.AppUtils;

public class NewRequestAdapter extends RecyclerView.Adapter {

    /**
     * NewRequestClickListener casts this to NewRequestActivity, so the adapter must be built with
     * that activity.
     */
    public final ApiResponse listener;
    /**
     * The list is assigned directly, not copied, so the row count and bound data follow later
     * changes to it once the adapter is notified.
     */
    public final List<Request> requests;

    /**
     * The context parameter is neither stored nor used.
     */
    public NewRequestAdapter(Context context, List<Request> requests, ApiResponse listener) {
        this.requests = requests;
        this.listener = listener;
    }

    // item count
    @Override
    public int getItemCount() {
        return requests.size();
    }

    // creates a request item holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tmpl_req_in_main, parent, false);
        RequestViewHolder holder = new RequestViewHolder(view);

        // The listener is attached once per holder rather than on every bind, and it reads the
        // holder's position at tap time, so a recycled row still opens the request it currently
        // shows.
        view.setOnClickListener(new NewRequestClickListener(this, holder));

        return holder;
    }

    // binds a request item to its holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RequestViewHolder holder = (RequestViewHolder) viewHolder;
        Request one = requests.get(position);

        // Visibility is set both ways because holders are reused: a row that showed the badge must
        // hide it when it is rebound to a request without a code.
        holder.discountImage.setVisibility((AppUtils.isEmpty(one.getDiscountCode())) ? View.GONE : View.VISIBLE);
        holder.title.setText(one.getServiceTitle());
        holder.area.setText(String.valueOf(one.getAreaTitle()));

        if(AppUtils.isEmpty(one.getServicePicAddress())) {
            // fall back to the app logo
            Picasso.get().load(R.drawable.main_logo).into(holder.image, null);
        }
        else {
            String pic_url = one.getServicePicAddress();
            RequestCreator rc = Picasso.get().load(pic_url);
            // With a null callback, load success or failure is not reported anywhere.
            rc.into(holder.image, null);
        }
    }

    /**
     * Looks up the four child views once, so binding only sets their contents.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView title;
        public final AppCompatTextView area;
        public final AppCompatImageView image;
        public final AppCompatImageView discountImage;

        public RequestViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_request_title);
            this.area = view.findViewById(R.id.tv_request_area);
            this.image = view.findViewById(R.id.image_request);
            this.discountImage = view.findViewById(R.id.image_discount);
        }
    }
}
