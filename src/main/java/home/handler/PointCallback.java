/*
 * Parses the points reply and shows the activity point total on the home activity through
 * HomeCallbackHub. A non-error reply with a positive point count is written to the total-point
 * text; zero or fewer points, an error payload or a transport error all end with the text set to 0
 * while view is set.
 */
package home.handler;

import android.content.Context;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceManPoint;
import ir.tallezo.expert.ui.home.HomeActivity;

import net.melsatia.Callback;

public class PointCallback implements Callback {
    public final HomeCallbacks.PointListener callback;
    public final Context context;

    public PointCallback(HomeCallbacks callbacks, HomeCallbacks.PointListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        Gson jsonMapper = new Gson();
        String json = result.toString();
        // Payloads with a "message" key are error responses, either single or as an array
        if (!AppUtils.isErrorResponse(json)) {
            ServiceManPoint serviceManPoint = jsonMapper.fromJson(json, ServiceManPoint.class);
            // A count of 42 displays "42"; a count of 0 goes through onPointsError and displays
            // "0" as well, so both paths agree on screen.
            if (serviceManPoint.getActivityPoint() > 0) {
                HomeCallbackHub homeCallbackHub = (HomeCallbackHub) callback;
                if (homeCallbackHub.view != null) {
                    ((HomeActivity) homeCallbackHub.view).textViewServiceManTotalPoint.setText(String.valueOf(serviceManPoint.getActivityPoint()));
                    return;
                }
                return;
            }
            ((HomeCallbackHub) this.callback).onPointsError(this.context.getString(R.string.failre_error_text_all_requests));
        } else if (json.startsWith("[")) {
            ((HomeCallbackHub) this.callback).onPointsError(jsonMapper.fromJson(json, ErrorResponse[].class)[0].getMessage());
        } else {
            ((HomeCallbackHub) this.callback).onPointsError(jsonMapper.fromJson(json, ErrorResponse.class).getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Transport errors reset the text directly, the same result onPointsError gives.
        HomeView homeView = ((HomeCallbackHub) callback).view;
        if (homeView != null) {
            ((HomeActivity) homeView).textViewServiceManTotalPoint.setText("0");
        }
    }
}
