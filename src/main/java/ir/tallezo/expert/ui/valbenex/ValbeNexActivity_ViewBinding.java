/*
 * Binds ValbeNexActivity's view fields and its four click handlers from the inflated layout. Each
 * view is found with findRequiredView, which throws when the id is absent, and each field is cast
 * with castView, which throws when the type differs. The quoted description names the field or
 * method in that message. Clicks on the select, cancel, charge and service info views go through
 * butterknife's DebouncingOnClickListener to the matching activity methods. All the work happens
 * in the constructor, and unbind leaves everything assigned.
 */
package ir.tallezo.expert.ui.valbenex;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.tallezo.expert.R;

public class ValbeNexActivity_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous click listeners can capture it, and each listener calls the
   * activity's method directly.
   */
  public ValbeNexActivity_ViewBinding(final ValbeNexActivity target,
      View source) {
    // Fields are filled in the order their views are found, so a throw partway through leaves the
    // later fields null.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id uses a capital D, img_request_Detail, and resource ids must match the layout exactly.
    target.imgRequestDetail = Utils.castView(Utils.findRequiredView(source, R.id.img_request_Detail, "field 'imgRequestDetail'"),
        R.id.img_request_Detail, "field 'imgRequestDetail'", AppCompatImageView.class);
    target.tvRequestDetailServiceTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_service_title, "field 'tvRequestDetailServiceTitle'"),
        R.id.tv_request_detail_service_title, "field 'tvRequestDetailServiceTitle'", AppCompatTextView.class);
    target.tvDiscountCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_code, "field 'tvDiscountCode'"),
        R.id.tv_discount_code, "field 'tvDiscountCode'", AppCompatTextView.class);
    target.tvDiscountAlarm = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_alarm_title2, "field 'tvDiscountAlarm'"),
        R.id.tv_discount_alarm_title2, "field 'tvDiscountAlarm'", AppCompatTextView.class);
    target.constDiscount = Utils.castView(Utils.findRequiredView(source, R.id.const_discount, "field 'constDiscount'"),
        R.id.const_discount, "field 'constDiscount'", ConstraintLayout.class);
    target.tvRequestDetailTrackingCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_tracking_code, "field 'tvRequestDetailTrackingCode'"),
        R.id.tv_request_detail_tracking_code, "field 'tvRequestDetailTrackingCode'", AppCompatTextView.class);
    target.tvRequestStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_status, "field 'tvRequestStatus'"),
        R.id.tv_request_status, "field 'tvRequestStatus'", AppCompatTextView.class);
    // The tracking caption is looked up and type-checked but kept in a local. The layout must
    // still contain it even though no activity field receives it.
    final AppCompatTextView field = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_tracking_caption, "field 'tvRequestDetailTrackingCaption'"),
        R.id.tv_request_detail_tracking_caption, "field 'tvRequestDetailTrackingCaption'", AppCompatTextView.class);
    target.tvRequestDetailCalculatedPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_calculated_price, "field 'tvRequestDetailCalculatedPrice'"),
        R.id.tv_request_detail_calculated_price, "field 'tvRequestDetailCalculatedPrice'", AppCompatTextView.class);
    target.tvRequestDetailDateValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_date_value, "field 'tvRequestDetailDateValue'"),
        R.id.tv_request_detail_date_value, "field 'tvRequestDetailDateValue'", AppCompatTextView.class);
    target.tvRequestDateRegister = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_date_register, "field 'tvRequestDateRegister'"),
        R.id.tv_request_detail_date_register, "field 'tvRequestDateRegister'", AppCompatTextView.class);
    target.tvRequestDetailTimeValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_time_value, "field 'tvRequestDetailTimeValue'"),
        R.id.tv_request_detail_time_value, "field 'tvRequestDetailTimeValue'", AppCompatTextView.class);
    target.tvPositionAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_position_address, "field 'tvPositionAddress'"),
        R.id.tv_position_address, "field 'tvPositionAddress'", AppCompatTextView.class);
    target.tvRequestDetailDescValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_request_detail_desc_value, "field 'tvRequestDetailDescValue'"),
        R.id.tv_request_detail_desc_value, "field 'tvRequestDetailDescValue'", AppCompatTextView.class);
    target.tvCurrentAccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_account, "field 'tvCurrentAccount'"),
        R.id.tv_current_account, "field 'tvCurrentAccount'", AppCompatTextView.class);
    target.tvSubtractAccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_subtract_account, "field 'tvSubtractAccount'"),
        R.id.tv_subtract_account, "field 'tvSubtractAccount'", AppCompatTextView.class);
    // layoutWait is required as well, because showWaitLayout and hideProgress both change its
    // visibility.
    target.layoutWait = Utils.castView(Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'"),
        R.id.layout_wait, "field 'layoutWait'", ConstraintLayout.class);
    target.tvCostFirstTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_cost_first_title, "field 'tvCostFirstTitle'"),
        R.id.tv_cost_first_title, "field 'tvCostFirstTitle'", AppCompatTextView.class);
    target.tvCostForthTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_cost_forth_title, "field 'tvCostForthTitle'"),
        R.id.tv_cost_forth_title, "field 'tvCostForthTitle'", AppCompatTextView.class);
    // This view backs both a field and a click method, so one lookup serves both, and the
    // description names both for the error message.
    View selectRequestView = Utils.findRequiredView(source, R.id.button_select_request, "field 'buttonSelectRequest' and method 'buttonSelectRequestClick'");
    target.buttonSelectRequest = Utils.castView(selectRequestView, R.id.button_select_request, "field 'buttonSelectRequest'",
        AppCompatButton.class);
    // After a click, DebouncingOnClickListener turns off every such listener until the main thread
    // next runs its queue, so a quick double tap opens one dialog.
    selectRequestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Runs only for the click that got through; the activity method builds the confirmation
        // dialog.
        target.buttonSelectRequestClick();
      }
    });
    // Same pattern as the select button: one lookup serves the cancel field and its handler.
    View cancelRequestView = Utils.findRequiredView(source, R.id.button_cancel_request, "field 'buttonCancelRequest' and method 'buttonCancelRequestClick'");
    target.buttonCancelRequest = Utils.castView(cancelRequestView, R.id.button_cancel_request, "field 'buttonCancelRequest'",
        AppCompatButton.class);
    // Debounced like the select button, so two fast taps show one cancel dialog.
    cancelRequestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonCancelRequestClick();
      }
    });
    target.textViewErrorCanNotGet = Utils.castView(Utils.findRequiredView(source, R.id.text_view_error_can_not_get, "field 'textViewErrorCanNotGet'"),
        R.id.text_view_error_can_not_get, "field 'textViewErrorCanNotGet'", AppCompatTextView.class);
    // The error action view is bound as a text view yet handles clicks, which open the charge
    // screen.
    View errorButtonView = Utils.findRequiredView(source, R.id.text_view_error_can_not_get_button, "field 'textViewErrorCanNotGetButton' and method 'openChargeActivity'");
    target.textViewErrorCanNotGetButton = Utils.castView(errorButtonView, R.id.text_view_error_can_not_get_button, "field 'textViewErrorCanNotGetButton'",
        AppCompatTextView.class);
    errorButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // openChargeActivity finishes this screen, so this tap leaves the details behind and moves
        // to the charge screen.
        target.openChargeActivity();
      }
    });
    // The three person-mobile views are only bound here; no click handler is attached to the SMS
    // button.
    target.mTextViewPersonMobile = Utils.castView(Utils.findRequiredView(source, R.id.text_view_person_mobile, "field 'mTextViewPersonMobile'"),
        R.id.text_view_person_mobile, "field 'mTextViewPersonMobile'", AppCompatTextView.class);
    target.mLayoutPersonMobile = Utils.castView(Utils.findRequiredView(source, R.id.layout_person_mobile, "field 'mLayoutPersonMobile'"),
        R.id.layout_person_mobile, "field 'mLayoutPersonMobile'", ConstraintLayout.class);
    target.mButtonSmsPersonMobile = Utils.castView(Utils.findRequiredView(source, R.id.button_sms_person_mobile, "field 'mButtonSmsPersonMobile'"),
        R.id.button_sms_person_mobile, "field 'mButtonSmsPersonMobile'", AppCompatImageButton.class);
    // mLayoutError is bound before mTextErrorMessage, the reverse of their declaration order; each
    // lookup is independent, so the order does not change the result.
    target.mLayoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'"),
        R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);
    target.mTextErrorMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_error_message, "field 'mTextErrorMessage'"),
        R.id.text_error_message, "field 'mTextErrorMessage'", AppCompatTextView.class);
    // tv_service_info has no field; it is looked up only to attach the click that opens the
    // service detail screen.
    View serviceInfoView = Utils.findRequiredView(source, R.id.tv_service_info, "method 'openServiceDetailActivity'");
    serviceInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openServiceDetailActivity();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
