/*
 * Handles the reply to selecting a request for the serviceman. Network errors and empty-credit
 * replies go to RequestDetailPresenter.handleSelectError with code 0. Error bodies pass the
 * server's own code instead, so a -1 takes the logout path. A reply with a new credit updates and
 * saves the serviceman's balance, shows a confirmation, and closes the screen.
 */
package app.valbenex;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.NewCreditModel;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.util.APP;

import net.melsatia.Callback;
import storage.prefs.PrefStore;
import com.common.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectRequestCallback implements Callback {
    /**
     * Must be a RequestDetailPresenter, since every path casts it to one.
     */
    public final RequestClient.CreditListener listener;
    public final Context context;

    public SelectRequestCallback(RequestClient requestClient, RequestClient.CreditListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onError(String message) {
        ((RequestDetailPresenter) this.listener).handleSelectError(0, message);
    }

    @Override
    public void onSuccess(Object result) {
        Gson rawMapper = new Gson();
        String response = result.toString();
        if (AppUtils.isErrorResponse(response)) {
            if (response.startsWith("[")) {
                //this is an array of error objects
                ErrorResponse[] errorResponses = rawMapper.fromJson(response, ErrorResponse[].class);
                List<ErrorResponse> errors = new ArrayList<ErrorResponse>(Arrays.asList(errorResponses));
                ((RequestDetailPresenter) this.listener).handleSelectError(errors.get(0).getCode(), errors.get(0).getMessage());
            } else {
                //this is a single error object
                ErrorResponse error = rawMapper.fromJson(response, ErrorResponse.class);
                ((RequestDetailPresenter) this.listener).handleSelectError(error.getCode(), error.getMessage());
            }
        } else {
            NewCreditModel creditModel = rawMapper.fromJson(result.toString(), NewCreditModel.class);
            // A null or empty newCredit is a failure even when the body is not an error.
            if (!AppUtils.isEmpty(creditModel.getNewCredit())) {
                RequestDetailPresenter presenter = (RequestDetailPresenter) this.listener;
                // If the screen is gone, the new credit is neither set nor saved.
                if (presenter.view != null) {
                    ((ValbeNexActivity) presenter.view).hideProgress();
                    ValbeNexActivity activity = (ValbeNexActivity) presenter.view;
                    // The balance is set on the in-memory login data before saving, so PrefStore
                    // stores the value the server returned.
                    activity.loginResponse.setCredit(creditModel.getNewCredit());
                    PrefStore.getInstance().saveServiceMan(activity.loginResponse);
                    APP.showMessage(activity.imgRequestDetail, "درخواست مورد نظر انتخاب شد");
                    activity.finish();
                }
            } else {
                ((RequestDetailPresenter) this.listener).handleSelectError(0, this.context.getString(R.string.failre_error_text_all_requests));
            }
        }
    }
}
