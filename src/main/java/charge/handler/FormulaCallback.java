/*
 * Parses the formula list reply and hands it to the charge activity through ChargeCallbackHub. A
 * non-error reply is read as a Formula array; a non-empty array replaces the activity's formulas,
 * while an empty array, an error payload or a transport error all go to showEmptyList, which hides
 * the wait layout and resets formulas to an empty list.
 */
package charge.handler;

import android.content.Context;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.Formula;
import ir.tallezo.expert.model.FormulaResponseModel;
import ir.tallezo.expert.ui.charge.ChargeActivity;

import net.melsatia.Callback;

import java.util.ArrayList;
import java.util.Arrays;

public class FormulaCallback implements Callback {
    public final ChargeCallbacks.FormulaListener callback;
    public final Context context;

    public FormulaCallback(ChargeCallbacks callbacks, ChargeCallbacks.FormulaListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        Gson jsonMapper = new Gson();
        String json = result.toString();
        // Payloads with a "message" key are error responses, either single or as an array
        if (!AppUtils.isErrorResponse(json)) {
            Formula[] formulas = jsonMapper.fromJson(json, Formula[].class);
            // An empty array such as [] is handled like an error and routed to showEmptyList with
            // the generic failure text.
            if (formulas.length > 0) {
                // The array is copied into a resizable ArrayList before wrapping, so the list
                // stored on the activity is not backed by the parsed array.
                FormulaResponseModel formulaResponseModel = new FormulaResponseModel(new ArrayList(Arrays.asList(formulas)));
                ChargeCallbackHub chargeCallbackHub = (ChargeCallbackHub) this.callback;
                if (chargeCallbackHub.view != null) {
                    ((ChargeActivity) chargeCallbackHub.view).hideWaitLayout();
                    ChargeActivity chargeActivity = (ChargeActivity) chargeCallbackHub.view;
                    chargeActivity.formulas = formulaResponseModel.getFormulaList();
                    return;
                }
                return;
            }
            ((ChargeCallbackHub) this.callback).showEmptyList(this.context.getString(R.string.failre_error_text_all_requests));
        } else if (json.startsWith("[")) {
            ((ChargeCallbackHub) this.callback).showEmptyList(jsonMapper.fromJson(json, ErrorResponse[].class)[0].getMessage());
        } else {
            ((ChargeCallbackHub) this.callback).showEmptyList(jsonMapper.fromJson(json, ErrorResponse.class).getMessage());
        }
    }

    @Override
    public void onError(String message) {
        ((ChargeCallbackHub) callback).showEmptyList(message);
    }
}
