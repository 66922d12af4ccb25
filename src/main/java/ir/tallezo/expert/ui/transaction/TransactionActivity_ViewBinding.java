/*
 * Binds views found in the source view to the activity's public fields, one lookup per field, by
 * view id. ButterKnife's Utils.findRequiredView throws IllegalStateException when an id is missing
 * from the layout, and castView throws when the view found is not of the field's type. Binding
 * therefore either fills all seven fields or fails. unbind is empty, so the fields keep their view
 * references after unbinding.
 */
package ir.tallezo.expert.ui.transaction;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import butterknife.internal.Utils;

import ir.tallezo.expert.R;

public class TransactionActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() { }

    /**
     * Each "field '...'" string is used only to name the field in the error raised when its view
     * is missing or has the wrong type.
     */
    public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutWait = Utils.castView(Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'"), R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
        target.layoutEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'"), R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
        target.recyclerItems = Utils.castView(Utils.findRequiredView(source, R.id.recycler_items, "field 'recyclerItems'"), R.id.recycler_items, "field 'recyclerItems'", AnimatedRecyclerView.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.textViewTrendingUp = Utils.castView(Utils.findRequiredView(source, R.id.text_view_trending_up, "field 'textViewTrendingUp'"), R.id.text_view_trending_up, "field 'textViewTrendingUp'", AppCompatTextView.class);
        target.textViewTrendingDown = Utils.castView(Utils.findRequiredView(source, R.id.text_view_trending_down, "field 'textViewTrendingDown'"), R.id.text_view_trending_down, "field 'textViewTrendingDown'", AppCompatTextView.class);
    }
}
