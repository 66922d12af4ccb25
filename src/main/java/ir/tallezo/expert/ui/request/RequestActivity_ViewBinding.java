/*
 * Wires RequestActivity's screen to its views and click handlers: the constructor looks up each
 * view by id in source, casts it to the widget type the field expects, stores it on the target,
 * and attaches debounced click listeners. The listeners read state from the target at click time,
 * such as requestDetail, markerDescription and the displayed price, so the activity must have
 * filled requestDetail before the user taps call, SMS, map or service info. Two listeners open
 * dialogs; the others dial numbers or start activities, passing extras that the receiving screens
 * read back by key.
 */
package ir.tallezo.expert.ui.request;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.utils.AppUtils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.dialog.yesno.YesNo;
import ir.tallezo.expert.ui.map.MapActivity;
import ir.tallezo.expert.ui.servicedetail.ServiceDetailActivity;
import ir.tallezo.expert.util.APP;

import app.dialog.cancel.CancelRequestDialog;
import app.dialog.yesno.YesNoDialog;
import app.request.ui.RequestSubmitTask;

/**
 * Binds one RequestActivity instance and keeps no fields of its own, so everything the listeners
 * need is read through the captured target.
 */
public class RequestActivity_ViewBinding implements Unbinder {

    /**
     * Must run on the inflated layout, since source is searched for each id; findRequiredView
     * throws, naming the field in its message, when an id is absent, so removing a view from the
     * layout breaks binding at startup rather than leaving a null field.
     */
    public RequestActivity_ViewBinding(RequestActivity target, View source) {
        // castView throws if the found view is not of the given class, so changing a widget type
        // in the layout needs the matching field type changed too.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgRequestDetail = Utils.castView(Utils.findRequiredView(source, R.id.img_request_Detail, "field 'imgRequestDetail'"), R.id.img_request_Detail, "field 'imgRequestDetail'", AppCompatImageView.class);
        target.tvRequestDetailServiceTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_service_title, "field 'tvRequestDetailServiceTitle'"), R.id.tv_request_detail_service_title, "field 'tvRequestDetailServiceTitle'", AppCompatTextView.class);
        target.tvDiscountCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_code, "field 'tvDiscountCode'"), R.id.tv_discount_code, "field 'tvDiscountCode'", AppCompatTextView.class);
        target.tvDiscountAlarm = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_alarm_title2, "field 'tvDiscountAlarm'"), R.id.tv_discount_alarm_title2, "field 'tvDiscountAlarm'", AppCompatTextView.class);
        target.constDiscount = Utils.castView(Utils.findRequiredView(source, R.id.const_discount, "field 'constDiscount'"), R.id.const_discount, "field 'constDiscount'", ConstraintLayout.class);
        target.tvRequestDetailTrackingCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_tracking_code, "field 'tvRequestDetailTrackingCode'"), R.id.tv_request_detail_tracking_code, "field 'tvRequestDetailTrackingCode'", AppCompatTextView.class);
        target.tvRequestStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_status, "field 'tvRequestStatus'"), R.id.tv_request_status, "field 'tvRequestStatus'", AppCompatTextView.class);
        target.tvReceiverName = Utils.castView(Utils.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'"), R.id.tv_receiver_name, "field 'tvReceiverName'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.const_request_receiver, "field 'constRequestReceiver'");
        view = Utils.castView(view, R.id.const_request_receiver, "field 'constRequestReceiver'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_request_detail_tracking_caption, "field 'tvRequestDetailTrackingCaption'");
        view = Utils.castView(view, R.id.tv_request_detail_tracking_caption, "field 'tvRequestDetailTrackingCaption'", AppCompatTextView.class);
        target.tvRequestDetailCalculatedPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_calculated_price, "field 'tvRequestDetailCalculatedPrice'"), R.id.tv_request_detail_calculated_price, "field 'tvRequestDetailCalculatedPrice'", AppCompatTextView.class);
        target.tvRequestDetailDateValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_date_value, "field 'tvRequestDetailDateValue'"), R.id.tv_request_detail_date_value, "field 'tvRequestDetailDateValue'", AppCompatTextView.class);
        target.tvRequestDateRegister = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_date_register, "field 'tvRequestDateRegister'"), R.id.tv_request_detail_date_register, "field 'tvRequestDateRegister'", AppCompatTextView.class);
        target.tvRequestDetailTimeValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_time_value, "field 'tvRequestDetailTimeValue'"), R.id.tv_request_detail_time_value, "field 'tvRequestDetailTimeValue'", AppCompatTextView.class);
        target.tvPositionAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_position_address, "field 'tvPositionAddress'"), R.id.tv_position_address, "field 'tvPositionAddress'", AppCompatTextView.class);
        target.tvRequestDetailDescTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_desc_title, "field 'tvRequestDetailDescTitle'"), R.id.tv_request_detail_desc_title, "field 'tvRequestDetailDescTitle'", AppCompatTextView.class);
        target.tvRequestDetailDescValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_desc_value, "field 'tvRequestDetailDescValue'"), R.id.tv_request_detail_desc_value, "field 'tvRequestDetailDescValue'", AppCompatTextView.class);
        target.tvRequestAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_address, "field 'tvRequestAddress'"), R.id.tv_request_address, "field 'tvRequestAddress'", AppCompatTextView.class);
        target.layoutWait = Utils.castView(Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'"), R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cost_first_title, "field 'tvCostFirstTitle'");
        view = Utils.castView(view, R.id.tv_cost_first_title, "field 'tvCostFirstTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cost_forth_title, "field 'tvCostForthTitle'");
        view = Utils.castView(view, R.id.tv_cost_forth_title, "field 'tvCostForthTitle'", AppCompatTextView.class);
        // The description names both a field and a method because this one view is stored as
        // buttonSelectRequest and also gets a click handler.
        view = Utils.findRequiredView(source, R.id.button_select_request, "field 'buttonSelectRequest' and method 'buttonSelectRequestClick'");
        target.buttonSelectRequest = Utils.castView(view, R.id.button_select_request, "field 'buttonSelectRequest'", AppCompatButton.class);
        // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
        // with the previous one, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The confirmation text comes from four string resources, passed to YesNo as
                // title, body, positive label and negative label in that order; the target is
                // given to YesNoDialog again as its third argument.
                String title = target.getString(R.string.text_request_activity_finish_dlg_title);
                String body = target.getString(R.string.text_request_activity_finish_dlg_body);
                String positive = target.getString(R.string.text_request_activity_finish_dlg_positive);
                String negative = target.getString(R.string.text_request_activity_finish_dlg_negative);
                YesNo yesNo = new YesNo(title, body, positive, negative);
                AppUtils.showDialog(target, new YesNoDialog(target, yesNo, target), false);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel_request, "field 'buttonCancelRequest' and method 'buttonCancelRequestClick'");
        target.buttonCancelRequest = Utils.castView(view, R.id.button_cancel_request, "field 'buttonCancelRequest'", AppCompatImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The cancel dialog receives a RequestSubmitTask bound to this activity plus the
                // price exactly as currently displayed, read from tvRequestDetailCalculatedPrice
                // at click time; that field is bound earlier in this constructor, and the value
                // passed is the view's text, not a number.
                AppUtils.showDialog(target,
                        new CancelRequestDialog(target, new RequestSubmitTask(target),
                                target.tvRequestDetailCalculatedPrice.getText().toString()), false);
            }
        });
        target.layoutCall = Utils.castView(Utils.findRequiredView(source, R.id.layout_call, "field 'layoutCall'"), R.id.layout_call, "field 'layoutCall'", LinearLayoutCompat.class);
        target.layoutPersonPhone = Utils.castView(Utils.findRequiredView(source, R.id.layout_person_phone, "field 'layoutPersonPhone'"), R.id.layout_person_phone, "field 'layoutPersonPhone'", ConstraintLayout.class);
        target.textViewPersonPhone = Utils.castView(Utils.findRequiredView(source, R.id.text_view_person_phone, "field 'textViewPersonPhone'"), R.id.text_view_person_phone, "field 'textViewPersonPhone'", AppCompatTextView.class);
        target.layoutPersonMobile = Utils.castView(Utils.findRequiredView(source, R.id.layout_person_mobile, "field 'layoutPersonMobile'"), R.id.layout_person_mobile, "field 'layoutPersonMobile'", ConstraintLayout.class);
        target.textViewPersonMobile = Utils.castView(Utils.findRequiredView(source, R.id.text_view_person_mobile, "field 'textViewPersonMobile'"), R.id.text_view_person_mobile, "field 'textViewPersonMobile'", AppCompatTextView.class);
        target.layoutPlaceLocation = Utils.castView(Utils.findRequiredView(source, R.id.layout_place_location, "field 'layoutPlaceLocation'"), R.id.layout_place_location, "field 'layoutPlaceLocation'", ConstraintLayout.class);
        // This view is only given a handler and is not stored on the target, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.button_call_person, "method 'buttonCallPersonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Dialing happens only when the phone is non-empty as judged by AppUtils.isEmpty;
                // requestDetail itself is dereferenced directly, so it must be set before this
                // button can be tapped.
                if (!AppUtils.isEmpty(target.requestDetail.getPhone())) {
                    APP.dialNumber(target.requestDetail.getPhone());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.button_call_person_mobile, "method 'buttonCallPersonMobileClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Same guard as the phone button but on the mobile number, which the SMS button
                // below also uses.
                if (!AppUtils.isEmpty(target.requestDetail.getMobile())) {
                    APP.dialNumber(target.requestDetail.getMobile());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.button_sms_person_mobile, "method 'buttonSmsPersonMobileClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (!AppUtils.isEmpty(target.requestDetail.getMobile())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The SMS URI is built by formatting the text_concat_sms resource with the
                    // mobile number, and an extra keyed by another string resource is set to an
                    // empty body.
                    intent.setData(Uri.parse(target.getString(R.string.text_concat_sms, target.requestDetail.getMobile())));
                    intent.putExtra(target.getString(R.string.text_simple_sms_body_for_message), "");
                    // FLAG_ACTIVITY_NEW_TASK asks for the messaging activity to be started in a
                    // new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    target.startActivity(intent);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.button_map, "method 'buttonMapClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // MapActivity receives the coordinates under the keys lat and lang, longitude
                // going under lang, plus the marker text; renaming a key here without changing the
                // reader loses that value.
                Intent intent = new Intent(target, MapActivity.class);
                intent.putExtra("lat", target.requestDetail.getLatitude());
                intent.putExtra("lang", target.requestDetail.getLongitude());
                intent.putExtra("markerDesc", target.markerDescription);
                target.startActivity(intent);
            }
        });
        // ServiceDetailActivity reads serviceId with Bundle.getInt, so the value from getServiceId
        // must be put as an int; under any other extra type the receiver sees the default 0.
        view = Utils.findRequiredView(source, R.id.tv_service_info, "method 'tvServiceInfoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Intent intent = new Intent(target, ServiceDetailActivity.class);
                intent.putExtra("serviceId", target.requestDetail.getServiceId());
                target.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
