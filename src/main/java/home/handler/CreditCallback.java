/*
 * Parses the credit reply for the home screen and stores it on the home activity's login data. A
 * non-error reply with a non-empty temp credit sets both credit values, saves the login data
 * through PrefStore and rebinds the profile; an empty temp credit or an error payload goes to
 * onCreditError, and a transport error calls loadCreditValue directly, which is also what
 * onCreditError does. The listener must be a HomeCallbackHub.
 */
package home.handler;

import android.content.Context;

import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceManCredit;
import ir.tallezo.expert.ui.home.HomeActivity;

import net.melsatia.Callback;

import storage.prefs.PrefStore;
import com.common.utils.AppUtils;

public class CreditCallback implements Callback {
    public final HomeCallbacks.CreditListener callback;
    public final Context context;

    public CreditCallback(HomeCallbacks callbacks, HomeCallbacks.CreditListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        Gson jsonMapper = new Gson();
        String json = result.toString();
        // Payloads with a "message" key are error responses, either single or as an array
        if (!AppUtils.isErrorResponse(json)) {
            ServiceManCredit serviceManCredit = jsonMapper.fromJson(json, ServiceManCredit.class);
            // Only the temp credit is checked; an empty value counts as a failed reply even if
            // credit itself is present.
            if (!AppUtils.isEmpty(serviceManCredit.getTempCredit())) {
                HomeCallbackHub homeCallbackHub = (HomeCallbackHub) this.callback;
                if (homeCallbackHub.view != null) {
                    HomeActivity homeActivity = (HomeActivity) homeCallbackHub.view;
                    // Both credits are set before saving, so the preferences copy and the rebound
                    // profile show the same values.
                    homeActivity.loginResponse.setCredit(serviceManCredit.getCredit());
                    homeActivity.loginResponse.setTempCredit(serviceManCredit.getTempCredit());
                    PrefStore.getInstance().saveServiceMan(homeActivity.loginResponse);
                    homeActivity.bindServiceManProfile();
                    return;
                }
                return;
            }
            ((HomeCallbackHub) this.callback).onCreditError(this.context.getString(R.string.failre_error_text_all_requests));
        } else if (json.startsWith("[")) {
            ((HomeCallbackHub) this.callback).onCreditError(jsonMapper.fromJson(json, ErrorResponse[].class)[0].getMessage());
        } else {
            ((HomeCallbackHub) this.callback).onCreditError(jsonMapper.fromJson(json, ErrorResponse.class).getMessage());
        }
    }

    @Override
    public void onError(String message) {
        HomeView homeView = ((HomeCallbackHub) callback).view;
        if (homeView != null) {
            ((HomeActivity) homeView).loadCreditValue();
        }
    }
}
