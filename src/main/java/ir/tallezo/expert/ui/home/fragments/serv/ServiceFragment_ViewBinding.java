/*
 * Binds a ServiceFragment's filter bar, empty view, recycler and refresh layout from the inflated
 * view, all in the constructor. It also attaches a click handler to the filter button that opens
 * ServiceFilterDialog. The dialog receives the fragment itself along with its filterState, so it
 * opens on the current selection.
 */
package ir.tallezo.expert.ui.home.fragments.serv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.tallezo.expert.R;

import app.dialog.servicefilter.ServiceFilterDialog;

import com.common.utils.AppUtils;

public class ServiceFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup fails at once with the quoted field name if the id is missing or the view has
     * another type. The fragment therefore never holds a null or wrongly typed view field after
     * binding.
     */
    public ServiceFragment_ViewBinding(ServiceFragment target, View view) {
        target.layoutServiceFilter = Utils.castView(Utils.findRequiredView(view, R.id.layout_service_filter,
                "field 'layoutServiceFilter'"), R.id.layout_service_filter, "field 'layoutServiceFilter'",
                ConstraintLayout.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout,
                "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.layoutEmpty = Utils.castView(Utils.findRequiredView(view, R.id.layout_empty, "field 'layoutEmpty'"),
                R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
        target.recyclerServices = Utils.castView(Utils.findRequiredView(view, R.id.recycler_services,
                "field 'recyclerServices'"), R.id.recycler_services, "field 'recyclerServices'",
                RecyclerView.class);
        target.textViewFilterServiceValue = Utils.castView(Utils.findRequiredView(view,
                R.id.text_view_filter_service_value, "field 'textViewFilterServiceValue'"),
                R.id.text_view_filter_service_value, "field 'textViewFilterServiceValue'",
                AppCompatTextView.class);
        target.textViewFilterServiceCaption = Utils.castView(Utils.findRequiredView(view,
                R.id.text_view_filter_service_caption, "field 'textViewFilterServiceCaption'"),
                R.id.text_view_filter_service_caption, "field 'textViewFilterServiceCaption'",
                AppCompatTextView.class);
        // shows the filter dialog with the current filter state
        Utils.findRequiredView(view, R.id.button_service_filter, "method 'buttonServiceFilterClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The button is not kept as a field; it is looked up only to attach this
                        // listener. requireContext and requireActivity are read at click time,
                        // when the fragment is attached, and debouncing keeps a quick double tap
                        // from opening two dialogs.
                        ServiceFragment fragment = target;
                        ServiceFilterDialog dialog = new ServiceFilterDialog(fragment.requireContext(), fragment,
                                fragment.filterState);
                        AppUtils.showDialog(fragment.requireActivity(), dialog, false);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
