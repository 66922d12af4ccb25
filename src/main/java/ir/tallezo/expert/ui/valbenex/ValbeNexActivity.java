/*
 * Shows one request's details to a serviceman and lets them take or cancel it. onCreate reads a
 * request id and an open state from the intent extras. Open state 1 first asks the server, through
 * ServiceAvailabilityPresenter, whether the request may be displayed. Any other value goes
 * straight to selectRequest, which fetches the request info through RequestDetailPresenter. Both
 * calls show the wait layout and send a PickupPersonModel built from the request id and serviceman
 * id, together with the stored access token, and they pass their results to callbacks wrapped in
 * ServiceCallback. Click handlers open a yes/no dialog, a cancel dialog, the service detail screen
 * and the charge screen.
 */
package ir.tallezo.expert.ui.valbenex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import ir.tallezo.expert.R;
import ir.tallezo.expert.dialog.yesno.YesNo;
import ir.tallezo.expert.model.PickupPersonModel;
import ir.tallezo.expert.model.RequestInfo;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.ui.servicedetail.ServiceDetailActivity;
import ir.tallezo.expert.util.APP;

import app.activity.base.BaseActivity;
import app.dialog.cancel.CancelRequestDialog;
import app.dialog.yesno.YesNoDialog;
import app.network.ServiceClient.ServiceCallback;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import storage.prefs.PrefStore;
import app.valbenex.CloseDetailClickListener;
import app.valbenex.DetailActivityActions;
import app.valbenex.RequestCallbacks;
import app.valbenex.RequestClient;
import app.valbenex.RequestDetailPresenter;
import app.valbenex.RequestDetailRetryListener;
import app.valbenex.RequestDetailView;
import app.valbenex.RequestInfoCallback;
import app.valbenex.ServiceAvailabilityCallback;
import app.valbenex.ServiceAvailabilityPresenter;
import com.common.utils.AppUtils;

public class ValbeNexActivity extends BaseActivity implements RequestDetailView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.img_request_Detail)
    public AppCompatImageView imgRequestDetail;

    @BindView(R.id.tv_request_detail_service_title)
    public AppCompatTextView tvRequestDetailServiceTitle;

    @BindView(R.id.tv_discount_code)
    public AppCompatTextView tvDiscountCode;

    @BindView(R.id.tv_discount_alarm_title2)
    public AppCompatTextView tvDiscountAlarm;

    @BindView(R.id.const_discount)
    public ConstraintLayout constDiscount;

    @BindView(R.id.tv_request_detail_tracking_code)
    public AppCompatTextView tvRequestDetailTrackingCode;

    @BindView(R.id.tv_request_status)
    public AppCompatTextView tvRequestStatus;

    @BindView(R.id.tv_request_detail_calculated_price)
    public AppCompatTextView tvRequestDetailCalculatedPrice;

    @BindView(R.id.tv_request_detail_date_value)
    public AppCompatTextView tvRequestDetailDateValue;

    @BindView(R.id.tv_request_detail_date_register)
    public AppCompatTextView tvRequestDateRegister;

    @BindView(R.id.tv_request_detail_time_value)
    public AppCompatTextView tvRequestDetailTimeValue;

    @BindView(R.id.tv_position_address)
    public AppCompatTextView tvPositionAddress;

    @BindView(R.id.tv_request_detail_desc_value)
    public AppCompatTextView tvRequestDetailDescValue;

    @BindView(R.id.tv_current_account)
    public AppCompatTextView tvCurrentAccount;

    @BindView(R.id.tv_subtract_account)
    public AppCompatTextView tvSubtractAccount;

    @BindView(R.id.layout_wait)
    public ConstraintLayout layoutWait;

    @BindView(R.id.tv_cost_first_title)
    public AppCompatTextView tvCostFirstTitle;

    @BindView(R.id.tv_cost_forth_title)
    public AppCompatTextView tvCostForthTitle;

    @BindView(R.id.button_select_request)
    public AppCompatButton buttonSelectRequest;

    @BindView(R.id.button_cancel_request)
    public AppCompatButton buttonCancelRequest;

    @BindView(R.id.text_view_error_can_not_get)
    public AppCompatTextView textViewErrorCanNotGet;

    @BindView(R.id.text_view_error_can_not_get_button)
    public AppCompatTextView textViewErrorCanNotGetButton;

    @BindView(R.id.text_view_person_mobile)
    public AppCompatTextView mTextViewPersonMobile;

    @BindView(R.id.layout_person_mobile)
    public ConstraintLayout mLayoutPersonMobile;

    @BindView(R.id.button_sms_person_mobile)
    public AppCompatImageButton mButtonSmsPersonMobile;

    @BindView(R.id.text_error_message)
    public AppCompatTextView mTextErrorMessage;

    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;

    /**
     * Parsed in onCreate from the inputRequestId string extra; it stays 0 until then.
     */
    public int requestId = 0;
    /**
     * The value 1 sends onCreate to the display check; any other value loads the request info
     * directly.
     */
    public int openState = 0;
    public int calculatedPrice;
    /**
     * openServiceDetailActivity reads this, so it has to be set before the service info view is
     * clicked.
     */
    public RequestInfo requestInfo;
    public ServiceManLoginResponse loginResponse;
    public RequestDetailPresenter presenter;
    public ServiceAvailabilityPresenter availabilityPresenter;

    @Override
    public int getLayoutId() {
        // These calls must run before the content view is set, since requestWindowFeature throws
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_new_request_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras the screen finishes and the rest of onCreate is skipped.
        boolean mKeepGoing = true;

        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {

            mKeepGoing = false;
            finish();

        } else {

            // The id arrives as a String extra; a missing or non-numeric value makes parseInt
            // throw NumberFormatException.
            requestId = Integer.parseInt(bundle.getString("inputRequestId"));
            // getInt yields 0 when the key is absent, and 0 takes the selectRequest path.
            openState = bundle.getInt("openState");

        }
        if (!mKeepGoing) {
            finish();
            return;
        }

        toolbar.setTitle(getString(R.string.activity_new_request_detail));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new CloseDetailClickListener(this));

        loginResponse = PrefStore.getInstance().getServiceMan();
        presenter = new RequestDetailPresenter(this, this, new RequestClient());
        availabilityPresenter = new ServiceAvailabilityPresenter(this, this, new RequestCallbacks());

        // Example: extras with openState 1 call checkRequestForDisplay here, while openState 0 or
        // 2 goes to selectRequest and getRequestInfo.
        if (openState ==1){
            PickupPersonModel model = new PickupPersonModel(requestId, loginResponse.getServicemanId());
            ServiceAvailabilityPresenter availabilityPresenter = this.availabilityPresenter;
            int servicemanId = loginResponse.getServicemanId();
            String accessToken = loginResponse.getAccessToken();
            RequestDetailView view = availabilityPresenter.view;
            // The presenter's view is cast to this class, so it has to be a ValbeNexActivity for
            // the wait layout to appear.
            if (view != null) {
                ((ValbeNexActivity) view).showWaitLayout();
            }
            RequestCallbacks client = availabilityPresenter.api;
            Context context = availabilityPresenter.context;
            // The app component has to be a ServiceComponentImpl for this cast to succeed.
            ServiceClient serviceClient = ((ServiceComponentImpl) APP.component).getServiceClient();
            ServiceAvailabilityCallback callback = new ServiceAvailabilityCallback(client, availabilityPresenter, context);
            // The response reaches ServiceAvailabilityCallback through the ServiceCallback
            // wrapper; nothing is returned here.
            serviceClient.api.checkRequestForDisplay(servicemanId, accessToken, model)
                    .enqueue(new ServiceCallback(serviceClient, callback));

        }else {
            selectRequest();

        }

    }

    @OnClick(R.id.button_select_request)
    void buttonSelectRequestClick() {
        String title = getString(R.string.text_pickup_request_dialog_title);
        // calculatedPrice is whatever was last assigned; before that it is 0.
        String body = getString(R.string.select_service_body_format, AppUtils.formatNumber(calculatedPrice));
        String yes = getString(R.string.text_all_yes_select);
        String no = getString(R.string.text_all_no_select_new_request);
        // Passed to YesNoDialog as its listener, holding a reference to this activity.
        DetailActivityActions listener = new DetailActivityActions(this);
        AppUtils.showDialog(this, new YesNoDialog(this, new YesNo(title, body, yes, no), listener), false);
    }

    @OnClick(R.id.button_cancel_request)
    void buttonCancelRequestClick() {
        // The cancel dialog gets the price exactly as displayed in tvRequestDetailCalculatedPrice,
        // not the calculatedPrice field.
        AppUtils.showDialog(this, new CancelRequestDialog(this, new RequestDetailRetryListener(this), tvRequestDetailCalculatedPrice.getText().toString()), false);
    }

    @OnClick(R.id.tv_service_info)
    void openServiceDetailActivity() {
        Intent intent = new Intent(this, ServiceDetailActivity.class);
        intent.putExtra("serviceId", requestInfo.getServiceId());
        startActivity(intent);
    }

    @OnClick(R.id.text_view_error_can_not_get_button)
    void openChargeActivity() {
        Intent intent = new Intent(this, ChargeActivity.class);
        // finish only marks this activity to close, so startActivity still runs. The charge screen
        // opens and this screen is not left behind it.
        finish();
        startActivity(intent);
    }

    public void showWaitLayout() {
        layoutWait.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of showWaitLayout; only the wait layout changes, and other layouts keep their
     * visibility.
     */
    public void hideProgress() {
        layoutWait.setVisibility(View.GONE);
    }

    public void selectRequest() {
        // If the login is still null it is read from PrefStore again, so this method does not
        // depend on onCreate's assignment.
        if (loginResponse == null) {
            loginResponse = PrefStore.getInstance().getServiceMan();
        }

        RequestDetailPresenter presenter = this.presenter;
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        // The serviceman id is read from the same login twice, so the model and the call argument
        // carry the same id.
        PickupPersonModel model = new PickupPersonModel(requestId, loginResponse.getServicemanId());
        RequestDetailView view = presenter.view;
        if (view != null) {
            ((ValbeNexActivity) view).showWaitLayout();
        }
        RequestClient client = presenter.client;
        Context context = presenter.context;
        ServiceClient serviceClient = ((ServiceComponentImpl) APP.component).getServiceClient();
        RequestInfoCallback callback = new RequestInfoCallback(client, presenter, context);
        // The response is handled by RequestInfoCallback through the ServiceCallback wrapper;
        // nothing is returned here.
        serviceClient.api.getRequestInfo(servicemanId, accessToken, model)
                .enqueue(new ServiceCallback(serviceClient, callback));
    }
}
