/*
 * Shows details of a single service: onCreate reads the service id from the launching intent,
 * loads the stored serviceman login, builds a ServiceDetailPresenter with this activity passed
 * twice, then shows the wait layout and sends an asynchronous service-info request authenticated
 * by the serviceman id and access token. The reply goes through ServiceClient.ServiceCallback into
 * a ServiceInfoCallback holding the presenter, its callbacks and its context, so the outcome
 * reaches the screen after onCreate has returned.
 */
package ir.tallezo.expert.ui.servicedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ReceptionService;
import ir.tallezo.expert.model.ServiceInfo;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.util.APP;

import app.activity.base.BaseActivity;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import storage.prefs.PrefStore;
import app.servicedetail.ui.ServiceDetailCallbacks;
import app.servicedetail.ui.ServiceDetailCloseListener;
import app.servicedetail.ui.ServiceDetailPresenter;
import app.servicedetail.ui.ServiceDetailView;
import app.servicedetail.ui.ServiceInfoCallback;

public class ServiceDetailActivity extends BaseActivity implements ServiceDetailView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.img_request_Detail)
    public AppCompatImageView imgRequestDetail;

    @BindView(R.id.tv_request_detail_service_title)
    public AppCompatTextView tvRequestDetailServiceTitle;

    @BindView(R.id.tv_service_description)
    public AppCompatTextView tvServiceDescription;

    @BindView(R.id.tv_extraTitle)
    public AppCompatTextView tvExtraTitle;

    @BindView(R.id.tv_extraField)
    public AppCompatTextView tvExtraField;

    @BindView(R.id.tv_extraTitle2)
    public AppCompatTextView tvExtraTitle2;

    @BindView(R.id.tv_extraField2)
    public AppCompatTextView tvExtraField2;

    @BindView(R.id.layout_wait)
    public ConstraintLayout layoutWait;

    @BindView(R.id.layout_fields)
    public ConstraintLayout layoutFields;

    @BindView(R.id.layout_description)
    public ConstraintLayout layoutDescription;

    /**
     * Created in onCreate; its view, context and callbacks fields are read back there to start the
     * request.
     */
    public ServiceDetailPresenter presenter;
    public ServiceManLoginResponse loginResponse;
    public ServiceInfo serviceInfo;
    /**
     * Set from the serviceId extra; Bundle.getInt yields 0 when that key is missing.
     */
    public int serviceId;

    @Override
    public int getLayoutId() {
        // requestWindowFeature only takes effect before content is set, so this relies on
        // getLayoutId being read before the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_service_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean hasBundle = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            hasBundle = true;
            serviceId = bundle.getInt("serviceId");
        }

        if (!hasBundle) {
            finish();
        }

        // The stored login must be present, because its serviceman id and access token are passed
        // with the request below.
        loginResponse = PrefStore.getInstance().getServiceMan();
        presenter = new ServiceDetailPresenter(
                this,
                this,
                new ServiceDetailCallbacks()
        );
        toolbar.setTitle(getString(R.string.activity_service_detail));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new ServiceDetailCloseListener(this));

        // show the wait layout and request the service details
        ServiceDetailPresenter detailPresenter = presenter;
        int serviceManId = loginResponse.getServicemanId();
        String token = loginResponse.getAccessToken();
        ReceptionService receptionService = new ReceptionService(serviceId);
        ServiceDetailView detailView = detailPresenter.view;
        // The presenter's view is cast back to ServiceDetailActivity to make layoutWait visible;
        // when the presenter has no view this step is skipped and the request still goes out.
        if (detailView != null) {
            ((ServiceDetailActivity) detailView).layoutWait.setVisibility(View.VISIBLE);
        }
        ServiceDetailCallbacks callbacks = detailPresenter.callbacks;
        Context context = detailPresenter.context;
        // The service client comes from the app-wide component, which must be a
        // ServiceComponentImpl for this cast to hold.
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
        ServiceInfoCallback infoCallback = new ServiceInfoCallback(callbacks, detailPresenter, context);
        // enqueue returns at once; the reply is delivered through ServiceCallback to the
        // ServiceInfoCallback, which has the presenter and its callbacks to act on the result.
        client.api.getServiceInfo(serviceManId, token, receptionService)
                .enqueue(new ServiceClient.ServiceCallback(client, infoCallback));
    }

}
