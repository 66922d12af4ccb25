/*
 * Turns the server reply for one request's details into content on the request screen. Transport
 * errors, error bodies and replies whose request id is not positive all end in the presenter's
 * onRequestFailed, which finishes the screen. A valid reply is stored on the activity and copied
 * field by field into its views. The map fragment is then asked for its map, with the activity as
 * the ready callback. The callback must be a RequestPresenter and its view a RequestActivity,
 * because both are cast.
 */
package app.request.ui;

import android.content.Context;
import android.view.View;

import net.melsatia.Callback;

import com.common.utils.AppUtils;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.RequestDetail;
import ir.tallezo.expert.ui.request.RequestActivity;

public class RequestDetailCallback implements Callback {
    public final RequestCallbacks.RequestDetailListener callback;
    /**
     * Used only to look up the fallback failure text when the parsed request id is not positive.
     */
    public final Context context;

    @Override
    public void onError(String message) {
        ((RequestPresenter) this.callback).onRequestFailed(message);
    }

    @Override
    public void onSuccess(Object model) {
        Gson gson = new Gson();
        // Any body with a "message" key is treated as an error, whether it is a JSON array or a
        // single object.
        if (AppUtils.isErrorResponse(model.toString())) {
            // For an array body only the first entry's message is forwarded, so the array must
            // hold at least one entry.
            if (model.toString().startsWith("[")) {
                ErrorResponse[] errorResponses = gson.fromJson(model.toString(), ErrorResponse[].class);
                ((RequestPresenter) this.callback).onRequestFailed(errorResponses[0].getMessage());
                return;
            }
            ((RequestPresenter) this.callback).onRequestFailed(gson.fromJson(model.toString(), ErrorResponse.class).getMessage());
        } else {
            // Bodies that are not errors are parsed as RequestDetail. A request id of zero or less
            // falls through to the generic failure message at the end.
            RequestDetail requestDetail = gson.fromJson(model.toString(), RequestDetail.class);
            if (requestDetail.getRequestId() > 0) {
                RequestPresenter requestPresenter = (RequestPresenter) this.callback;
                RequestView requestView = requestPresenter.view;
                // If the presenter's view has been cleared, the reply is dropped and no failure is
                // reported.
                if (requestView != null) {
                    ((RequestActivity) requestView).hideWait();
                    RequestActivity requestActivity = (RequestActivity) requestPresenter.view;
                    // The detail is stored on the activity before binding, and the lines below
                    // read it back from the activity's field rather than from the local variable.
                    requestActivity.requestDetail = requestDetail;
                    // The launcher icon is passed to loadImage as the fallback image.
                    AppUtils.loadImage(requestDetail.getPicAddress(), requestActivity.imgRequestDetail, true, R.mipmap.ic_launcher);
                    requestActivity.tvRequestDetailServiceTitle.setText(requestActivity.requestDetail.getServiceTitle());
                    requestActivity.tvRequestDetailCalculatedPrice.setText(AppUtils.formatNumber(requestActivity.requestDetail.getCalculatedPrice()));
                    requestActivity.tvRequestDateRegister.setText(requestActivity.requestDetail.getRegisterDate());
                    // type 103 is an instantaneous request without a set date and time
                    if (requestActivity.requestDetail.getRequestType() == 103) {
                        requestActivity.tvRequestDetailDateValue.setText(R.string.text_instantaneous);
                        requestActivity.tvRequestDetailTimeValue.setText(R.string.text_instantaneous);
                    } else {
                        requestActivity.tvRequestDetailDateValue.setText(requestActivity.requestDetail.getRequestDate());
                        requestActivity.tvRequestDetailTimeValue.setText(requestActivity.requestDetail.getRequestTime());
                    }
                    requestActivity.tvReceiverName.setText(requestActivity.requestDetail.getReceiverName());
                    requestActivity.tvRequestStatus.setText(requestActivity.requestDetail.getStatus());
                    requestActivity.tvPositionAddress.setText(requestActivity.requestDetail.getPositionAddress());
                    // The description title and value are shown or hidden together, so the label
                    // never appears without its text.
                    if (AppUtils.isEmpty(requestActivity.requestDetail.getDescription())) {
                        requestActivity.tvRequestDetailDescTitle.setVisibility(View.GONE);
                        requestActivity.tvRequestDetailDescValue.setVisibility(View.GONE);
                    } else {
                        requestActivity.tvRequestDetailDescTitle.setVisibility(View.VISIBLE);
                        requestActivity.tvRequestDetailDescValue.setVisibility(View.VISIBLE);
                        requestActivity.tvRequestDetailDescValue.setText(requestActivity.requestDetail.getDescription());
                    }
                    requestActivity.tvRequestAddress.setText(requestActivity.requestDetail.getAddress());
                    // Only an exact empty string hides the discount block. A null code takes the
                    // else branch and sets both discount texts. This method never sets the block
                    // back to visible.
                    if ("".equals(requestActivity.requestDetail.getDiscountCode())) {
                        requestActivity.constDiscount.setVisibility(View.GONE);
                    } else {
                        requestActivity.tvDiscountCode.setText(requestActivity.requestDetail.getDiscountCode());
                        requestActivity.tvDiscountAlarm.setText(requestActivity.requestDetail.getDiscountAlarm());
                    }
                    requestActivity.textViewPersonPhone.setText(requestActivity.requestDetail.getPhone());
                    requestActivity.textViewPersonMobile.setText(requestActivity.requestDetail.getMobile());
                    // Each contact row is hidden when its number is empty, and the call section is
                    // hidden only when both numbers are empty. For example, an empty phone with a
                    // set mobile shows the call section with only the mobile row.
                    boolean noPhone = AppUtils.isEmpty(requestActivity.requestDetail.getPhone());
                    boolean noMobile = AppUtils.isEmpty(requestActivity.requestDetail.getMobile());
                    requestActivity.layoutPersonPhone.setVisibility(noPhone ? View.GONE : View.VISIBLE);
                    requestActivity.layoutPersonMobile.setVisibility(noMobile ? View.GONE : View.VISIBLE);
                    requestActivity.layoutCall.setVisibility((noPhone && noMobile) ? View.GONE : View.VISIBLE);
                    requestActivity.tvRequestDetailTrackingCode.setText(requestActivity.requestDetail.getTrackingCode());
                    // Joins the service title and position address with a spaced dash. For
                    // example, title A and address B give "A - B".
                    requestActivity.markerDescription = requestActivity.requestDetail.getServiceTitle() + " - " + requestActivity.requestDetail.getPositionAddress();
                    // The map fragment is looked up by its layout id. If the layout lacks it, the
                    // map step is skipped and the method simply returns.
                    SupportMapFragment supportMapFragment = (SupportMapFragment) requestActivity.getSupportFragmentManager().findFragmentById(R.id.map);
                    if (supportMapFragment != null) {
                        // The activity itself receives the map once it is ready.
                        supportMapFragment.getMapAsync(requestActivity);
                        return;
                    }
                    return;
                }
                return;
            }
            ((RequestPresenter) this.callback).onRequestFailed(this.context.getString(R.string.failre_error_text_all_requests));
        }
    }

    public RequestDetailCallback(RequestCallbacks requestCallbacks, RequestCallbacks.RequestDetailListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
