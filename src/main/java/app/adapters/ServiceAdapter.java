/*
 * Binds a list of Service records to recycled RecyclerView rows showing title, area and date,
 * state title, an optional rating and a circle-cropped picture. onCreateViewHolder inflates the
 * row, caches its views in a ServiceViewHolder and attaches a click listener built from the
 * adapter and the holder. onBindViewHolder resets every view it touches on each call, so recycled
 * rows carry nothing over from earlier entries. The list and the ApiListener are kept as given.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import net.melsatia.ApiListener;
import ir.tallezo.expert.R;
import ir.tallezo.expert.model.Service;

import java.text.MessageFormat;
import java.util.List;
import com.common.utils.AppUtils;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    /**
     * Indexed directly by RecyclerView position; its size is the row count.
     */
    public final List<Service> services;
    public final ApiListener listener;

    public ServiceAdapter(List<Service> services, ApiListener listener) {
        this.services = services;
        this.listener = listener;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.tmpl_service_row, parent, false);
        ServiceViewHolder holder = new ServiceViewHolder(view);
        // One listener per holder, created with the adapter and holder instead of a position,
        // since a holder is reused for many positions.
        view.setOnClickListener(new ServiceClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        Service service = services.get(position);

        holder.titleView.setText(service.getServiceTitle());
        // Same "area - date" pattern as the request rows; area A with date D reads "A - D".
        holder.timeView.setText(MessageFormat.format("{0} - {1}", service.getAreaTitle(), service.getInsrtDatePersian1()));
        holder.statusView.setText(service.getStateTitle());

        // the rating is only shown for services in state 6
        if (service.getState() == 6) {
            // RatingBar.setRating takes a float, so the value from getRate is cast before it is
            // shown.
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating((float) service.getRate());
        } else
            holder.ratingBar.setVisibility(View.GONE);

        String imageLink = service.getServicePicAddress();
        // When AppUtils.isEmpty reports the link empty, the default drawable is set directly
        // without a Picasso request; otherwise Picasso crops the picture to a circle and shows
        // that same drawable while loading and if the load fails.
        if (AppUtils.isEmpty(imageLink))
            holder.imageView.setImageResource(R.drawable.image_default_mag);
        else
            Picasso.get().load(imageLink)
                    .transform(new CropCircleTransformation())
                    .placeholder(R.drawable.image_default_mag)
                    .error(R.drawable.image_default_mag)
                    .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Holds the five child views looked up once when the row is inflated, so each bind only sets
     * their contents.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView titleView;
        public final AppCompatTextView timeView;
        public final AppCompatTextView statusView;
        public final AppCompatImageView imageView;
        public final RatingBar ratingBar;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_my_service_title);
            timeView = itemView.findViewById(R.id.tv_my_service_time);
            statusView = itemView.findViewById(R.id.tv_service_status);
            imageView = itemView.findViewById(R.id.image_my_service);
            ratingBar = itemView.findViewById(R.id.ratingBar);
        }

    }

}
