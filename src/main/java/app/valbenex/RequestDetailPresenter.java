/*
 * Receives the outcomes of the detail screen's network calls and applies them to the screen, which
 * it reaches by casting its view to ValbeNexActivity. Each handler first returns when view is
 * null, then hides the progress indicator before it shows a message or closes. onSuccess stores
 * the new credit on the activity's loginResponse and saves it through PrefStore before finishing,
 * so the saved serviceman carries the changed balance. The callbacks in this package call
 * handleSelectError and showErrorAndClose after casting their listener fields back to this class.
 */
package app.valbenex;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import ir.tallezo.expert.model.NewCreditModel;
import ir.tallezo.expert.model.RequestInfo;
import ir.tallezo.expert.model.RequestVisitResponseModel;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.util.APP;

import storage.prefs.PrefStore;
import com.common.utils.AppUtils;

/**
 * ResultListener is implemented raw, so onSuccess receives Object and casts it to NewCreditModel
 * itself; any other result type throws ClassCastException there.
 */
public class RequestDetailPresenter implements RequestClient.VisitListener<RequestVisitResponseModel>, RequestClient.InfoListener<RequestInfo>, RequestClient.CreditListener<NewCreditModel>, RequestClient.ResultListener {
    public Context context;
    public RequestClient client;
    public RequestDetailView view;

    public RequestDetailPresenter(Context context, final RequestDetailView view, RequestClient client) {
        this.context = context;
        this.view = view;
        this.client = client;
    }

    @Override
    public void onError(String reason) {
        if (view == null) return;

        ((ValbeNexActivity) this.view).hideProgress();

        var buttonCancelRequest = ((ValbeNexActivity) view).buttonCancelRequest;

        APP.showMessage(buttonCancelRequest, reason);
    }

    @Override
    public void onSuccess(Object object) {
        if (this.view == null) return;

        ValbeNexActivity view = (ValbeNexActivity) this.view;

        view.hideProgress();

        final NewCreditModel creditModel = (NewCreditModel) object;

        // The credit is written to the in-memory login data first, so the serviceman saved on the
        // next line holds the new value.
        view.loginResponse.setCredit(creditModel.getNewCredit());

        PrefStore.getInstance().saveServiceMan(view.loginResponse);

        APP.showMessage(view.buttonCancelRequest, "اعتبار شما به مبلغ " + AppUtils.formatNumber(Long.parseLong(creditModel.getNewCredit())) + " ریال تغییر یافت");

        view.finish();
    }

    public void handleSelectError(int code, String message) {
        if (this.view == null) {
            return;
        }

        ValbeNexActivity activity = (ValbeNexActivity) this.view;

        activity.hideProgress();

        // -1 means the user is no longer logged in
        if (code == -1) {

            APP.showMessage(activity.buttonSelectRequest, message);

            // Every stored preference is cleared here, including the serviceman saved by the
            // success paths.
            PrefStore.getInstance().clearAll();

            APP.showMessage(activity.buttonSelectRequest, "شما بایستی مجدداً وارد شوید");
            activity.finishAffinity();

            ActivityCompat.finishAffinity(activity);

            android.os.Process.killProcess(android.os.Process.myPid());

        }

        // For any code other than -1 this is the only step after hiding progress: the message is
        // shown once and the screen stays open.
        APP.showMessage(activity.buttonSelectRequest, message);
    }

    /**
     * Shows the message passed in as a toast, which outlives the screen, and closes the screen.
     */
    public void showErrorAndClose(String message) {
        if (this.view == null) {
            return;
        }

        ValbeNexActivity activity = (ValbeNexActivity) this.view;

        activity.hideProgress();

        AppUtils.showToast(activity, message);

        activity.finish();

    }

    public void onVisitFailure(String message) {
        if (this.view == null) {
            return;
        }
    }

}
