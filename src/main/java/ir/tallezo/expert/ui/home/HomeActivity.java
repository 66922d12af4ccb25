/*
 * Shows the home screen for a logged-in service man. It fills a header of profile views from the
 * login stored in PrefStore and ties the bottom navigation to the navigation host. Each resume
 * redraws that profile and sends credit and activity point requests. Those requests read
 * loginResponse and the homePresenter's callbacks and context, so onCreate must set both before
 * onResume or HomeFragment calls them. Launch extras can open a request screen on top of this one,
 * and leaving the app takes two back presses.
 */
package ir.tallezo.expert.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import com.common.utils.AppUtils;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.model.SingleId;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.ui.request.RequestActivity;
import ir.tallezo.expert.util.APP;

import storage.prefs.PrefStore;

import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import app.network.response.ErrorCallback;
import app.network.response.ErrorListener;
import app.network.response.ResponseCallbacks;

import home.handler.CreditCallback;
import home.handler.FcmTokenHandler;
import home.handler.HomeCallbackHub;
import home.handler.HomeCallbacks;
import home.handler.HomeHideRunnable;
import home.handler.HomeView;
import home.handler.PointCallback;

import java.text.MessageFormat;

public class HomeActivity extends AppCompatActivity implements HomeView, ErrorListener {

    @BindView(R.id.nav_view)
    public BottomNavigationView bottomNavigation;
    @BindView(R.id.image_service_man_avatar)
    public AppCompatImageView imageServiceManAvatar;
    @BindView(R.id.rating_bar_service_man_rate)
    public RatingBar ratingBarServiceManRate;
    @BindView(R.id.rating_bar_service_man_rate_caption)
    public AppCompatTextView ratingBarServiceManRateCaption;
    @BindView(R.id.text_view_expert_discount)
    public AppCompatTextView textViewExpertDiscount;
    @BindView(R.id.text_view_service_man_name)
    public AppCompatTextView textViewServiceManName;
    @BindView(R.id.text_view_service_man_credit_value)
    public AppCompatTextView textViewServiceManCreditValue;
    @BindView(R.id.text_view_service_man_total_point)
    public AppCompatTextView textViewServiceManTotalPoint;

    public ServiceManLoginResponse loginResponse;
    public HomeCallbackHub homePresenter;
    public ErrorCallback sessionPresenter;
    public boolean exitPending = false;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call and the
        // fullscreen flags come ahead of setContentView; requesting it later makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // Binding looks up views in the inflated layout, so it must follow setContentView; each
        // view is looked up as required, so a missing id fails here.
        ButterKnife.bind(this);

        // Runs before the profile is loaded, so a notification extra can open RequestActivity or
        // ValbeNexActivity on top of this screen while setup below continues.
        extractIntentData();

        loginResponse = PrefStore.getInstance().getServiceMan();
        // Built with this activity as both context and view; loadServiceManInfo and
        // loadCreditValue take the callbacks and context from this object rather than from the
        // activity.
        homePresenter = new HomeCallbackHub(this, this, new HomeCallbacks());
        sessionPresenter = new ErrorCallback(this,this, new ResponseCallbacks());

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(bottomNavigation, navController);

        // The token arrives asynchronously, after onCreate has returned; FcmTokenHandler receives
        // the completed task whether it succeeded or failed.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new FcmTokenHandler(this));

    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public void bindServiceManProfile() {
        loginResponse = PrefStore.getInstance().getServiceMan();
        // The login is read again on each call, so values saved to PrefStore since onCreate show
        // on the next resume.
        AppUtils.loadImage(loginResponse.getPicAddress(), imageServiceManAvatar, true,R.drawable.icon_fingerprints);

        ratingBarServiceManRate.setRating((float) loginResponse.getRating());
        ratingBarServiceManRateCaption.setText(String.valueOf(loginResponse.getRating()));
        // A discount of 15 is shown as "15%"; the doubled percent sign is the escaped literal.
        textViewExpertDiscount.setText(String.format("%s%%", loginResponse.getDiscountPercent()));
        textViewServiceManName.setText(MessageFormat.format("{0} {1}",
                loginResponse.getFirstName(), loginResponse.getLastName()));
        // getTempCredit must hold a plain integer string such as "250000"; any other value, null
        // included, makes parseLong throw NumberFormatException, and the resume then fails.
        long credit = Long.parseLong(loginResponse.getTempCredit());
        textViewServiceManCreditValue.setText(AppUtils.formatNumber(credit));
    }

    public void loadServiceManInfo() {
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        SingleId singleId = new SingleId(loginResponse.getServicemanId());
        HomeCallbacks interactor = homePresenter.callbacks;
        Context context = homePresenter.context;
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
        PointCallback callback = new PointCallback(interactor, homePresenter, context);
        // The serviceman id is sent both as an argument and wrapped in SingleId. The call is
        // queued, so this method returns at once, and PointCallback handles the reply through
        // ServiceClient.ServiceCallback.
        client.api.getWorkmanActivityPoint(servicemanId, accessToken, singleId)
                .enqueue(new ServiceClient.ServiceCallback(client, callback));
    }

    public void loadCreditValue() {
        int servicemanId = loginResponse.getServicemanId();
        String accessToken = loginResponse.getAccessToken();
        SingleId singleId = new SingleId(loginResponse.getServicemanId());
        HomeCallbacks interactor = homePresenter.callbacks;
        Context context = homePresenter.context;
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
        CreditCallback callback = new CreditCallback(interactor, homePresenter, context);
        // Takes the same inputs as loadServiceManInfo, but the getWorkmanCredit call is queued
        // through client.enqueue with a CreditCallback rather than wrapped by hand.
        client.enqueue(client.api.getWorkmanCredit(servicemanId, accessToken, singleId), callback);
    }

    /**
     * Reads the "mod" extra of the launching intent; only "Confirm" and "New" start another
     * activity, and other values leave the switch untouched. For mod "New" with requestId "57",
     * ValbeNexActivity opens with inputRequestId "57" and openState 1. "Confirm" opens
     * RequestActivity the same way with openState 4.
     */
    private void extractIntentData() {
        String mod = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            mod = bundle.getString("mod");
        if (AppUtils.isEmpty(mod))
            return;
        switch (mod) {
            case "Confirm":
                Intent intent = new Intent(this, RequestActivity.class);
                intent.putExtra("inputRequestId", bundle.getString("requestId"));
                intent.putExtra("openState", 4);

                startActivity(intent);
                break;

            case "New":
                Intent intentDetail = new Intent(this, ValbeNexActivity.class);
                intentDetail.putExtra("inputRequestId", bundle.getString("requestId"));
                intentDetail.putExtra("openState", 1);

                startActivity(intentDetail);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindServiceManProfile();
        // The stored credit is drawn by bindServiceManProfile first, then this request fetches the
        // current value so the view is refreshed when it returns.
        loadCreditValue();
        // HomeFragment.onResume also calls loadServiceManInfo, so when that fragment resumes along
        // with this activity the point request goes out twice.
        loadServiceManInfo();
    }

    @Override
    public void onBackPressed() {
        // The first press sets the flag, shows the tap-again hint and posts HomeHideRunnable to
        // run 2000 ms later on the main looper. A second press while the flag holds brings the
        // launcher to the front. finishAffinity then closes every activity of this affinity in the
        // task, and System.exit(0) ends the process.
        if (exitPending) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finishAffinity();
            finish();
            System.exit(0);
            finish();
        } else {
            exitPending = true;
            APP.showMessage(bottomNavigation, getString(R.string.text_all_tap_back_button));
            new Handler().postDelayed(new HomeHideRunnable(this), 2000);
        }
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showResponse(ErrorResponse response) {

    }

}
