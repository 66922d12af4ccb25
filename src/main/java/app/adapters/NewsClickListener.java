package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.callbacks.FragmentWrapper;
import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;
import com.common.utils.AppUtils;

/**
 * Opens the link of the tapped news item.
 */
public final class NewsClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final NewsAdapter.NewsViewHolder holder;

    public NewsClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder) {
        this.adapter = adapter;
        this.holder  = holder;
    }

    @Override
    public final void onClick(View view) {
        FragmentWrapper listener = adapter.listener;
        // The position is read when the click happens.
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position, and its tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        HomeFragment fragment = listener.fragment;
        // Indexes the fragment's newsItems, not the adapter's list, so the two must stay in the
        // same order.
        String link = fragment.newsItems.get(position).getUrl();
        // open the news link in a viewer when one is set
        if (AppUtils.isEmpty(link)) {
            fragment.onEmptyNewsLink();
        } else {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
