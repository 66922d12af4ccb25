/*
 * Two presenters are built on this view: presenter with RequestCallbacks, used for loading and
 * finishing, and cancelPresenter with RequestClient. onCreate shows the wait layout and enqueues
 * the detail call itself, reading the presenter's fields directly; the loaded details then flow
 * back through the callback chain before the map is used. The finish dialog's yes goes through
 * onPositive to a second server call whose outcome also returns to presenter.
 */
package ir.tallezo.expert.ui.request;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.PickupPersonModel;
import ir.tallezo.expert.model.RequestDetail;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.model.SingleRequestModel;
import ir.tallezo.expert.util.APP;

import app.activity.base.BaseActivity;
import app.dialog.yesno.YesNoCallback;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import storage.prefs.PrefStore;
import app.request.ui.RequestCallbacks;
import app.request.ui.RequestCancelCallback;
import app.request.ui.RequestCloseListener;
import app.request.ui.RequestDetailCallback;
import app.request.ui.RequestPresenter;
import app.request.ui.RequestToolbarListener;
import app.request.ui.RequestView;
import app.valbenex.RequestClient;

/**
 * Screen for a request the serviceman has picked, opened with the extra "inputRequestId" (a
 * string of digits). It loads the request's details, shows them with the
 * customer's contact rows and a map marker, and lets the serviceman finish or cancel it.
 */
public class RequestActivity extends BaseActivity implements RequestView, OnMapReadyCallback, YesNoCallback {

    /**
     * ButterKnife fills these fields only when a bind call runs; onCreate uses toolbar right after
     * super.onCreate, so binding must already have happened by then.
     */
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

    @BindView(R.id.tv_receiver_name)
    public AppCompatTextView tvReceiverName;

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

    @BindView(R.id.tv_request_detail_desc_title)
    public AppCompatTextView tvRequestDetailDescTitle;

    @BindView(R.id.tv_request_detail_desc_value)
    public AppCompatTextView tvRequestDetailDescValue;

    @BindView(R.id.tv_request_address)
    public AppCompatTextView tvRequestAddress;

    @BindView(R.id.layout_wait)
    public ConstraintLayout layoutWait;

    @BindView(R.id.button_select_request)
    public AppCompatButton buttonSelectRequest;

    @BindView(R.id.button_cancel_request)
    public AppCompatImageButton buttonCancelRequest;

    @BindView(R.id.layout_call)
    public LinearLayoutCompat layoutCall;

    @BindView(R.id.layout_person_phone)
    public ConstraintLayout layoutPersonPhone;

    @BindView(R.id.text_view_person_phone)
    public AppCompatTextView textViewPersonPhone;

    @BindView(R.id.layout_person_mobile)
    public ConstraintLayout layoutPersonMobile;

    @BindView(R.id.text_view_person_mobile)
    public AppCompatTextView textViewPersonMobile;

    @BindView(R.id.layout_place_location)
    public ConstraintLayout layoutPlaceLocation;

    /**
     * Starts at 0 and is replaced from the extra; the finish call sends it too.
     */
    public int requestId = 0;
    public String markerDescription;
    public RequestDetail requestDetail;
    public ServiceManLoginResponse serviceManLoginResponse;
    public RequestPresenter presenter;
    public RequestPresenter cancelPresenter;
    public GoogleMap map;

    @Override
    public int getLayoutId() {
        // requestWindowFeature throws once content has been set, so these calls rely on
        // getLayoutId running before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_request;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        // Without extras there is no request to show, so the screen closes before anything is
        // requested.
        if (bundle == null) {
            finish();
            return;
        }
        // The extra must be stored as a string: getString returns null for a missing key or one
        // stored as an int, and parseInt then throws; "42" gives 42.
        requestId = Integer.parseInt(bundle.getString("inputRequestId"));

        toolbar.setTitle(getString(R.string.activity_request));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new RequestCloseListener(this));
        toolbar.setOnMenuItemClickListener(new RequestToolbarListener(this));

        // The stored login supplies the id and access token for both the detail call and the
        // finish call.
        serviceManLoginResponse = PrefStore.getInstance().getServiceMan();
        presenter = new RequestPresenter(this, this, new RequestCallbacks());
        cancelPresenter = new RequestPresenter(this, this, new RequestClient());

        // show the wait layout and request the request's details
        RequestPresenter presenter = this.presenter;
        int servicemanId = serviceManLoginResponse.getServicemanId();
        String accessToken = serviceManLoginResponse.getAccessToken();
        // Pairs this request with the serviceman as the body of the detail call.
        PickupPersonModel model = new PickupPersonModel(requestId, servicemanId);
        // The presenter's view is cast back to RequestActivity, which throws ClassCastException
        // for any other RequestView.
        RequestView view = presenter.view;
        if (view != null) {
            ((RequestActivity) view).showWait();
        }
        RequestCallbacks callbacks = presenter.callbacks;
        Context context = presenter.context;
        // The service client comes from the app-wide component; the cast ties this code to
        // ServiceComponentImpl.
        ServiceClient serviceClient = ((ServiceComponentImpl) APP.component).getServiceClient();
        RequestDetailCallback callback = new RequestDetailCallback(callbacks, presenter, context);
        // The result reaches RequestDetailCallback, which fills the screen and asks for the map.
        serviceClient.api.getRequestDetails(servicemanId, accessToken, model)
                .enqueue(new ServiceClient.ServiceCallback(serviceClient, callback));
    }

    public void showWait() {
        layoutWait.setVisibility(View.VISIBLE);
    }

    public void hideWait() {
        // GONE rather than INVISIBLE gives the layout's space back once loading ends.
        layoutWait.setVisibility(View.GONE);
    }

    /**
     * The finish dialog's yes: tells the server the request is done; RequestCancelCallback reports
     * the outcome to the presenter.
     */
    @Override
    public void onPositive() {
        // Nothing in this method hides the wait layout again; that is left to the path that
        // handles the result.
        showWait();
        int servicemanId = serviceManLoginResponse.getServicemanId();
        String accessToken = serviceManLoginResponse.getAccessToken();
        ServiceClient serviceClient = ((ServiceComponentImpl) APP.component).getServiceClient();
        RequestCancelCallback callback = new RequestCancelCallback(presenter.callbacks, presenter);
        // SingleRequestModel carries only the request id; the serviceman id and token go as
        // separate arguments.
        serviceClient.api.finishRequestByWorkman(servicemanId, accessToken, new SingleRequestModel(requestId))
                .enqueue(new ServiceClient.ServiceCallback(serviceClient, callback));
    }

    /**
     * Saying no to the finish dialog does nothing, so the request stays open.
     */
    @Override
    public void onNegative() {

    }

    /**
     * Called once the details have loaded, so requestDetail and markerDescription are set.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // parseDouble throws on null or non-numeric text, so details without coordinates fail
        // here; for "35.7" and "51.4" the marker goes to that point.
        final LatLng markerPosition = new LatLng(Double.parseDouble(requestDetail.getLatitude()), Double.parseDouble(requestDetail.getLongitude()));

        // The marker shows markerDescription as its title when tapped.
        this.map.addMarker(new MarkerOptions().position(markerPosition).title(markerDescription));

        // Zoom 16 is close street level, and moveCamera jumps there without animation.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 16.0F));
    }
}
