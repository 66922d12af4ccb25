/*
 * Binds ServiceDetailActivity's eleven view fields from the inflated layout: each id is looked up
 * in source, cast to the field's widget type and assigned to the target. No click handlers are
 * attached here; the toolbar's navigation action is set by the activity itself in onCreate.
 */
package ir.tallezo.expert.ui.servicedetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.tallezo.expert.R;

/**
 * Holds no state; every result lives in the target's fields.
 */
public class ServiceDetailActivity_ViewBinding implements Unbinder {


    /**
     * Every view is required: findRequiredView throws with the field name in its message when an
     * id is absent, and castView throws when the found view has another type, so the layout must
     * keep all these ids with matching widget types.
     */
    public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgRequestDetail = Utils.castView(Utils.findRequiredView(source, R.id.img_request_Detail, "field 'imgRequestDetail'"), R.id.img_request_Detail, "field 'imgRequestDetail'", AppCompatImageView.class);
        target.tvRequestDetailServiceTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_service_title, "field 'tvRequestDetailServiceTitle'"), R.id.tv_request_detail_service_title, "field 'tvRequestDetailServiceTitle'", AppCompatTextView.class);
        target.layoutDescription = Utils.castView(Utils.findRequiredView(source, R.id.layout_description, "field 'layoutDescription'"), R.id.layout_description, "field 'layoutDescription'", ConstraintLayout.class);
        target.tvServiceDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_description, "field 'tvServiceDescription'"), R.id.tv_service_description, "field 'tvServiceDescription'", AppCompatTextView.class);
        target.tvExtraTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_extraTitle, "field 'tvExtraTitle'"), R.id.tv_extraTitle, "field 'tvExtraTitle'", AppCompatTextView.class);
        target.tvExtraField = Utils.castView(Utils.findRequiredView(source, R.id.tv_extraField, "field 'tvExtraField'"), R.id.tv_extraField, "field 'tvExtraField'", AppCompatTextView.class);
        target.tvExtraTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_extraTitle2, "field 'tvExtraTitle2'"), R.id.tv_extraTitle2, "field 'tvExtraTitle2'", AppCompatTextView.class);
        target.tvExtraField2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_extraField2, "field 'tvExtraField2'"), R.id.tv_extraField2, "field 'tvExtraField2'", AppCompatTextView.class);
        target.layoutFields = Utils.castView(Utils.findRequiredView(source, R.id.layout_fields, "field 'layoutFields'"), R.id.layout_fields, "field 'layoutFields'", ConstraintLayout.class);
        // layoutWait is the view onCreate shows while the service-info request runs, so it must be
        // bound before that point.
        target.layoutWait = Utils.castView(Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'"), R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
