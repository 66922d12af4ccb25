/*
 * Handles the reply to a request-detail fetch. It parses the body, fills the detail screen with
 * the request's data, and then starts the visit-record call. Network errors and error bodies go to
 * RequestDetailPresenter.showErrorAndClose, which closes the screen. A reply with a positive
 * requestId fills the views, works out the balance left after the price from the stored credit,
 * and picks which action button to show from the activity's openState. Only after all of that does
 * it enqueue insertRequestVisit, whose reply goes to a VisitRequestCallback bound to the same
 * presenter.
 */
package app.valbenex;

import android.content.Context;
import android.view.View;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.RequestInfo;
import ir.tallezo.expert.model.ServiceManVisitRequest;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;
import ir.tallezo.expert.util.APP;

import net.melsatia.Callback;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import com.common.utils.AppUtils;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestInfoCallback implements Callback {
    /**
     * Declared as InfoListener but used only as a RequestDetailPresenter; any other implementation
     * fails with ClassCastException on the first reply.
     */
    public final RequestClient.InfoListener listener;
    /**
     * Used only to look up the fallback failure text when requestId is not positive.
     */
    public final Context context;

    public RequestInfoCallback(RequestClient requestClient, RequestClient.InfoListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onError(String message) {
        ((RequestDetailPresenter) this.listener).showErrorAndClose(message);
    }

    @Override
    public void onSuccess(Object result) {
        Gson rawMapper = new Gson();
        String response = result.toString();
        // Any body with a "message" key is treated as an error; a request whose fields hold that
        // word is not.
        if (AppUtils.isErrorResponse(response)) {
            if (response.startsWith("[")) {
                //this is an array of error objects
                ErrorResponse[] errorResponses = rawMapper.fromJson(response, ErrorResponse[].class);
                // Only the first error's message is shown, and the screen closes after it either
                // way.
                List<ErrorResponse> errors = new ArrayList<ErrorResponse>(Arrays.asList(errorResponses));
                ((RequestDetailPresenter) this.listener).showErrorAndClose(errors.get(0).getMessage());
            } else {
                //this is a single error object
                ErrorResponse error = rawMapper.fromJson(response, ErrorResponse.class);
                ((RequestDetailPresenter) this.listener).showErrorAndClose(error.getMessage());
            }
        } else {
            RequestInfo requestInfo = rawMapper.fromJson(result.toString(), RequestInfo.class);
            // A requestId of zero or below is treated as failure and closes the screen with the
            // generic text.
            if (requestInfo.getRequestId() > 0) {
                RequestDetailPresenter presenter = (RequestDetailPresenter) this.listener;
                // If the screen is gone, the reply is dropped and no visit call is made.
                if (presenter.view != null) {
                    ((ValbeNexActivity) presenter.view).hideProgress();
                    ValbeNexActivity activity = (ValbeNexActivity) presenter.view;
                    // The parsed request is stored on the activity, and the lines below read each
                    // field back through it.
                    activity.requestInfo = requestInfo;
                    AppUtils.loadImage(requestInfo.getServicePicAddress(), activity.imgRequestDetail, true, R.mipmap.ic_launcher);
                    activity.tvRequestDetailServiceTitle.setText(activity.requestInfo.getServiceTitle());
                    activity.tvRequestDetailCalculatedPrice.setText(AppUtils.formatNumber(activity.requestInfo.getCalculatedPrice()));
                    activity.tvRequestDateRegister.setText(activity.requestInfo.getInsrtTimeSimple());
                    // The price is kept on the activity because the balance text and the
                    // select-button check below compare credit against it.
                    activity.calculatedPrice = activity.requestInfo.getCalculatedPrice();
                    // 103 marks an instantaneous request
                    if (activity.requestInfo.getTime() == 103) {
                        activity.tvRequestDetailDateValue.setText(R.string.text_instantaneous);
                        activity.tvRequestDetailTimeValue.setText(R.string.text_instantaneous);
                    } else {
                        activity.tvRequestDetailDateValue.setText(activity.requestInfo.getDateFromPersian());
                        activity.tvRequestDetailTimeValue.setText(activity.requestInfo.getTimeDesc());
                    }
                    activity.tvRequestStatus.setText(activity.requestInfo.getStateTitle());
                    activity.tvPositionAddress.setText(activity.requestInfo.getAreaTitle());
                    activity.tvRequestDetailDescValue.setText(activity.requestInfo.getDesc());
                    // The discount block is hidden only when the code equals the empty string; any
                    // other value, null included, fills the code and its description.
                    if ("".equals(activity.requestInfo.getDiscountCode())) {
                        activity.constDiscount.setVisibility(View.GONE);
                    } else {
                        activity.tvDiscountCode.setText(activity.requestInfo.getDiscountCode());
                        activity.tvDiscountAlarm.setText(activity.requestInfo.getDiscountDesc());
                    }
                    activity.tvRequestDetailTrackingCode.setText(activity.requestInfo.getTrackingCode());
                    // credit is the balance string from the logged-in serviceman's data, read once
                    // and parsed again at each use below.
                    String credit = activity.loginResponse.getCredit();
                    // Credit is stored as a string, so a value that is not a whole number throws
                    // here; it is parsed as long below too.
                    activity.tvCurrentAccount.setText(AppUtils.formatNumber(Long.parseLong(credit)));
                    // The mobile row is shown only for state 2 with a non-empty number; otherwise
                    // it is hidden.
                    if (activity.requestInfo.getState() == 2 && !AppUtils.isEmpty(activity.requestInfo.getPersonMobile())) {
                        activity.mLayoutPersonMobile.setVisibility(View.VISIBLE);
                        activity.mTextViewPersonMobile.setText(!AppUtils.isEmpty(activity.requestInfo.getPersonMobile()) ? activity.requestInfo.getPersonMobile() : "");
                        activity.mLayoutPersonMobile.setOnClickListener(new CopyNumberClickListener(activity));
                        // This replaces the listener set just above, so a tap on the layout starts
                        // a call rather than running CopyNumberClickListener.
                        activity.mLayoutPersonMobile.setOnClickListener(new PersonMobileCallClickListener(activity));
                        activity.mButtonSmsPersonMobile.setOnClickListener(new SmsClickListener(activity));
                    } else {
                        activity.mLayoutPersonMobile.setVisibility(View.GONE);
                    }
                    // With credit 500 and price 800, remaining is -300 and the text becomes the
                    // formatted 300 followed by a minus sign; with credit 1000 it shows 200. A
                    // credit of zero or less shows just a dash.
                    if (Long.parseLong(credit) > 0) {
                        long remaining = Long.parseLong(credit) - activity.calculatedPrice;
                        if (remaining < 0) {
                            // The sign is flipped so formatNumber gets a positive value, and the
                            // pattern then puts the minus after the number.
                            String amount = String.valueOf(remaining * -1);
                            activity.tvSubtractAccount.setText(MessageFormat.format("{0}-", AppUtils.formatNumber(Long.parseLong(amount))));
                        } else {
                            String amount = String.valueOf(remaining);
                            activity.tvSubtractAccount.setText(AppUtils.formatNumber(Long.parseLong(amount)));
                        }
                    } else {
                        activity.tvSubtractAccount.setText("-");
                    }
                    // openState picks the mode: 1 shows the select action with its cost labels, 2
                    // shows the cancel action, and any other value leaves both buttons as they
                    // were.
                    int requestType = activity.openState;
                    if (requestType == 1) {
                        activity.buttonSelectRequest.setVisibility(View.VISIBLE);
                        activity.buttonCancelRequest.setVisibility(View.GONE);
                        activity.tvCostFirstTitle.setText(activity.getString(R.string.text_select_request_cost));
                        activity.tvCostForthTitle.setText(activity.getString(R.string.tv_cost_forth_title_select));
                        // Selecting needs credit at least equal to the price. With credit 500 and
                        // price 800 the error texts appear and the select button is hidden again.
                        if (Long.parseLong(credit) < activity.calculatedPrice) {
                            activity.textViewErrorCanNotGet.setVisibility(View.VISIBLE);
                            activity.textViewErrorCanNotGetButton.setVisibility(View.VISIBLE);
                            activity.buttonSelectRequest.setVisibility(View.GONE);
                        } else {
                            activity.textViewErrorCanNotGet.setVisibility(View.GONE);
                            activity.textViewErrorCanNotGetButton.setVisibility(View.GONE);
                            activity.buttonSelectRequest.setVisibility(View.VISIBLE);
                        }
                    } else if (requestType == 2) {
                        activity.buttonSelectRequest.setVisibility(View.GONE);
                        activity.buttonCancelRequest.setVisibility(View.VISIBLE);
                        activity.tvCostFirstTitle.setText(activity.getString(R.string.text_select_request_cost_cancel));
                        activity.tvCostForthTitle.setText(activity.getString(R.string.tv_cost_forth_title_cancel));
                        activity.textViewErrorCanNotGet.setVisibility(View.GONE);
                        activity.textViewErrorCanNotGetButton.setVisibility(View.GONE);
                    }
                    RequestDetailPresenter visitPresenter = activity.presenter;
                    int serviceManId = activity.loginResponse.getServicemanId();
                    String token = activity.loginResponse.getAccessToken();
                    // The visit request is built from the activity's requestId and the same
                    // serviceman id passed as the first argument.
                    ServiceManVisitRequest visitRequest = new ServiceManVisitRequest(activity.requestId, activity.loginResponse.getServicemanId());
                    ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();
                    // The visit reply is routed to the same presenter, so its outcome reaches the
                    // screen filled above.
                    VisitRequestCallback visitCallback = new VisitRequestCallback(visitPresenter.client, visitPresenter, visitPresenter.context);
                    // This call runs only after a successful detail load with the screen still
                    // present.
                    client.api.insertRequestVisit(serviceManId, token, visitRequest).enqueue(new ServiceClient.ServiceCallback(client, visitCallback));
                }
            } else {
                ((RequestDetailPresenter) this.listener).showErrorAndClose(this.context.getString(R.string.failre_error_text_all_requests));
            }
        }
    }
}
