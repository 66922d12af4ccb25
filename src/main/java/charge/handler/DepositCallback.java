/*
 * Parses a deposit request's reply and drives the charge screen through ChargeCallbackHub. A reply
 * that AppUtils treats as an error is read as an ErrorResponse array or single object, and its
 * message goes to showError; otherwise a DepositResponse with a positive id updates the stored
 * login data, shows a toast and closes the screen. The listener passed in must be a
 * ChargeCallbackHub, since every path casts it.
 */
package charge.handler;

import android.content.Context;

import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.DepositModel;
import ir.tallezo.expert.model.DepositResponse;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.ui.charge.ChargeActivity;

import net.melsatia.Callback;

import storage.prefs.PrefStore;
import com.common.utils.AppUtils;

public class DepositCallback implements Callback {
    public final ChargeCallbacks.DepositListener callback;
    public final DepositModel model;
    public final Context context;

    public DepositCallback(ChargeCallbacks callbacks, ChargeCallbacks.DepositListener callback, DepositModel depositModel, Context context) {
        this.callback = callback;
        this.model = depositModel;
        this.context = context;
    }

    @Override
    public void onSuccess(Object obj) {
        Gson jsonMapper = new Gson();
        String str = obj.toString();
        // Payloads with a "message" key are error responses, either single or as an array
        if (!AppUtils.isErrorResponse(str)) {
            DepositResponse depositResponse = jsonMapper.fromJson(obj.toString(), DepositResponse.class);
            // An id of zero or less counts as failure and falls through to the generic
            // request-failure message.
            if (depositResponse.getId() > 0) {
                ChargeCallbacks.DepositListener depositListener = this.callback;
                int type = this.model.getType();
                ChargeCallbackHub chargeCallbackHub = (ChargeCallbackHub) depositListener;
                if (chargeCallbackHub.view != null) {
                    ((ChargeActivity) chargeCallbackHub.view).hideWaitLayout();
                    ChargeActivity chargeActivity = (ChargeActivity) chargeCallbackHub.view;
                    // Temp credit is set before saving so the copy written to preferences carries
                    // the new credit.
                    chargeActivity.loginResponse.setTempCredit(depositResponse.getNewCredit());
                    PrefStore.getInstance().saveServiceMan(chargeActivity.loginResponse);
                    // Types below 3, such as 2, get the first message; type 3 and up get the
                    // second.
                    AppUtils.showToast(chargeActivity, type < 3 ? "حساب شما شارژ شد - منتظر تأیید پرداخت باشید" : "حساب شما شارژ شد");
                    chargeActivity.finish();
                    return;
                }
                return;
            }
            ((ChargeCallbackHub) this.callback).showError(this.context.getString(R.string.failre_error_text_all_requests));
        } else if (str.startsWith("[")) {
            ((ChargeCallbackHub) this.callback).showError(((ErrorResponse[]) jsonMapper.fromJson(str, ErrorResponse[].class))[0].getMessage());
        } else {
            ((ChargeCallbackHub) this.callback).showError(((ErrorResponse) jsonMapper.fromJson(str, ErrorResponse.class)).getMessage());
        }
    }

    /**
     * Transport errors go straight to showError with the given message.
     */
    @Override
    public void onError(String message) {
        ((ChargeCallbackHub) callback).showError(message);
    }
}
