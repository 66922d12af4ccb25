/*
 * Binds NewRequestActivity's five view fields from the inflated layout by id. findRequiredView
 * throws if an id is missing, and castView throws if a view is not the field's type. In both cases
 * the quoted field name appears in the message. There are no click bindings here, and unbind
 * leaves the fields assigned.
 */
package ir.tallezo.expert.ui.newrequest;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import ir.tallezo.expert.R;

public class NewRequestActivity_ViewBinding implements Unbinder {
  public NewRequestActivity_ViewBinding(NewRequestActivity target, View source) {
    // The lookups all run in the constructor, so the fields stay null until this binding is built.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutWait = Utils.castView(Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'"),
        R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
    target.layoutEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'"),
        R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    target.recyclerItems = Utils.castView(Utils.findRequiredView(source, R.id.recycler_items, "field 'recyclerItems'"),
        R.id.recycler_items, "field 'recyclerItems'", AnimatedRecyclerView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"),
        R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
