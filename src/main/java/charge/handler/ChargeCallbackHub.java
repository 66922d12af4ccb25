/*
 * Bridges network callbacks back to the charge screen: the deposit and formula callbacks cast
 * their listener to this hub and call its error methods, which act only while view is set, casting
 * it to ChargeActivity to hide the wait layout and update its state.
 */
package charge.handler;

import android.content.Context;

import ir.tallezo.expert.model.DepositResponse;
import ir.tallezo.expert.model.FormulaResponseModel;
import ir.tallezo.expert.ui.charge.ChargeActivity;
import ir.tallezo.expert.util.APP;

import java.util.ArrayList;

public class ChargeCallbackHub implements ChargeCallbacks.FormulaListener<FormulaResponseModel>, ChargeCallbacks.DepositListener<DepositResponse> {
    public ChargeView view;
    public Context context;
    public ChargeCallbacks callbacks;

    public ChargeCallbackHub(Context context, ChargeView view, ChargeCallbacks callbacks) {
        this.context = context;
        this.view = view;
        this.callbacks = callbacks;
    }

    public void showError(String message) {
        if (view != null) {
            ((ChargeActivity)view).hideWaitLayout();
            APP.showMessage(((ChargeActivity)view).textViewRemainValue,message);
        }
    }

    /**
     * Replaces formulas with a new empty list, so a failed or empty fetch leaves no old formulas
     * behind on the activity.
     */
    public void showEmptyList(String message) {
        if (view != null) {
            ((ChargeActivity)view).hideWaitLayout();
            ((ChargeActivity)view).formulas = new ArrayList<>();
        }
    }
}
