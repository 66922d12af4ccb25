/*
 * Bridges point and credit callbacks back to the home screen: PointCallback and CreditCallback
 * cast their listener to this hub, and its error methods act only while view is set, casting it to
 * HomeActivity.
 */
package home.handler;

import android.content.Context;

import ir.tallezo.expert.model.ServiceManCredit;
import ir.tallezo.expert.model.ServiceManPoint;
import ir.tallezo.expert.ui.home.HomeActivity;

public class HomeCallbackHub implements HomeCallbacks.PointListener<ServiceManPoint>, HomeCallbacks.CreditListener<ServiceManCredit> {
    public HomeView view;
    public Context context;
    public HomeCallbacks callbacks;

    public HomeCallbackHub(Context context, HomeView view, HomeCallbacks callbacks) {
        this.context = context;
        this.view = view;
        this.callbacks = callbacks;
    }

    /**
     * Any points failure resets the total-point text to 0.
     */
    public void onPointsError(String message) {
        if (view != null) {
            ((HomeActivity)view).textViewServiceManTotalPoint.setText("0");
        }
    }

    public void onCreditError(String message) {
        if (view != null) {
            ((HomeActivity)view).loadCreditValue();
        }
    }
}
