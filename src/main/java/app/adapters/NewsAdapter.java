/*
 * Binds ServiceManNews items to rows that show a title and a picture. Each row gets its own
 * NewsClickListener, which reaches the HomeFragment through the listener field. A picture is
 * loaded with Picasso only when its address is non-empty. The default magazine drawable is used as
 * the placeholder while loading, on error, and whenever there is no address.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.callbacks.FragmentWrapper;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import com.squareup.picasso.RequestCreator;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManNews;

import java.util.List;
import com.common.utils.AppUtils;

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * NewsClickListener reads listener.fragment from this field to open the tapped item's link.
     */
    public final FragmentWrapper listener;
    public final List<ServiceManNews> news;

    /**
     * The context parameter is neither stored nor used.
     */
    public NewsAdapter(Context context, List<ServiceManNews> news, FragmentWrapper listener) {
        this.news = news;
        this.listener = listener;
    }

    // item count
    @Override
    public int getItemCount() {
        return this.news.size();
    }

    // creates a news item holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_for_weblog_item, parent, false);
        NewsViewHolder holder = new NewsViewHolder(view);

        // One listener per holder; it resolves the position at tap time, so recycling does not
        // attach a stale item.
        view.setOnClickListener(new NewsClickListener(this, holder));

        return holder;
    }

    // binds a news item to its holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        ServiceManNews one = this.news.get(position);

        holder.title.setText(one.getTitle());

        String pic_url = one.getPicAddress();
        // The else branch also sets the default image, so a reused row never keeps the previous
        // item's picture.
        if (!AppUtils.isEmpty(pic_url)) {

            RequestCreator rc =  Picasso.get().load(pic_url);
            rc.error(R.drawable.image_default_mag);
            rc.placeholder(R.drawable.image_default_mag);
            // NO_CACHE skips the memory-cache lookup and NO_STORE skips saving the result there,
            // so every bind loads the picture again rather than reusing a copy held in memory.
            rc.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            rc.into(holder.image, null);
        }
        else
            holder.image.setImageResource(R.drawable.image_default_mag);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView image;
        public final AppCompatTextView title;

        public NewsViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imageView);
            this.title = view.findViewById(R.id.text_view_mag_title);
        }
    }
}
