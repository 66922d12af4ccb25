/*
 * Turns the server reply for one service into content on the service detail screen. Transport
 * errors, error bodies and replies with a service id that is not positive go to the presenter's
 * onError, which finishes the screen. A valid reply is stored on the activity. The picture, title,
 * HTML body and two optional extra fields are then bound to its views. The callback must be a
 * ServiceDetailPresenter and its view a ServiceDetailActivity, because both are cast.
 */
package app.servicedetail.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;

import net.melsatia.Callback;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceInfo;
import ir.tallezo.expert.ui.servicedetail.ServiceDetailActivity;

public class ServiceInfoCallback implements Callback {
    public final ServiceDetailCallbacks.ServiceDetailCallback callback;
    /**
     * Used only for the fallback failure text when the service id is not positive.
     */
    public final Context context;

    @Override
    public void onError(String message) {
        ((ServiceDetailPresenter) this.callback).onError(message);
    }

    @Override
    public void onSuccess(Object model) {
        Gson gson = new Gson();
        // Any body with a "message" key is treated as an error, whether it is a JSON array or a
        // single object.
        if (AppUtils.isErrorResponse(model.toString())) {
            // Only the first array entry's message is forwarded, so an array body must have at
            // least one entry.
            if (model.toString().startsWith("[")) {
                ErrorResponse[] errorResponses = gson.fromJson(model.toString(), ErrorResponse[].class);
                ((ServiceDetailPresenter) this.callback).onError(errorResponses[0].getMessage());
                return;
            }
            ((ServiceDetailPresenter) this.callback).onError(gson.fromJson(model.toString(), ErrorResponse.class).getMessage());
        } else {
            ServiceInfo serviceInfo = gson.fromJson(model.toString(), ServiceInfo.class);
            // A service id of zero or less counts as a failure and reaches the generic message at
            // the end.
            if (serviceInfo.getServiceId() > 0) {
                ServiceDetailPresenter serviceDetailPresenter = (ServiceDetailPresenter) this.callback;
                ServiceDetailView serviceDetailView = serviceDetailPresenter.view;
                // With no view, the reply is dropped and no error is reported.
                if (serviceDetailView != null) {
                    ((ServiceDetailActivity) serviceDetailView).layoutWait.setVisibility(View.GONE);
                    ServiceDetailActivity serviceDetailActivity = (ServiceDetailActivity) serviceDetailPresenter.view;
                    // The info is stored on the activity first, and the binding below reads it
                    // back from the activity's field.
                    serviceDetailActivity.serviceInfo = serviceInfo;
                    AppUtils.loadImage(serviceInfo.getPicAddress(), serviceDetailActivity.imgRequestDetail, true, R.mipmap.ic_launcher);
                    serviceDetailActivity.tvRequestDetailServiceTitle.setText(serviceDetailActivity.serviceInfo.getServiceTitle());
                    // The body is rendered as HTML through Html.fromHtml. An empty body hides both
                    // the description layout and its text.
                    if (AppUtils.isEmpty(serviceDetailActivity.serviceInfo.getBody())) {
                        serviceDetailActivity.layoutDescription.setVisibility(View.GONE);
                        serviceDetailActivity.tvServiceDescription.setVisibility(View.GONE);
                    } else {
                        serviceDetailActivity.layoutDescription.setVisibility(View.VISIBLE);
                        serviceDetailActivity.tvServiceDescription.setVisibility(View.VISIBLE);
                        serviceDetailActivity.tvServiceDescription.setText(Html.fromHtml(serviceDetailActivity.serviceInfo.getBody()));
                    }
                    // The extra block is shown only when both extra fields are non-empty. If
                    // either is empty, all five extra views are hidden, so field one never appears
                    // alone. Titles are set as plain text, while the field values are rendered as
                    // HTML.
                    if (!AppUtils.isEmpty(serviceDetailActivity.serviceInfo.getExtraField1()) && !AppUtils.isEmpty(serviceDetailActivity.serviceInfo.getExtraField2())) {
                        serviceDetailActivity.layoutFields.setVisibility(View.VISIBLE);
                        serviceDetailActivity.tvExtraTitle.setVisibility(View.VISIBLE);
                        serviceDetailActivity.tvExtraField.setVisibility(View.VISIBLE);
                        serviceDetailActivity.tvExtraTitle2.setVisibility(View.VISIBLE);
                        serviceDetailActivity.tvExtraField2.setVisibility(View.VISIBLE);
                        serviceDetailActivity.tvExtraTitle.setText(serviceDetailActivity.serviceInfo.getExtraTitle1());
                        serviceDetailActivity.tvExtraField.setText(Html.fromHtml(serviceDetailActivity.serviceInfo.getExtraField1()));
                        serviceDetailActivity.tvExtraTitle2.setText(serviceDetailActivity.serviceInfo.getExtraTitle2());
                        serviceDetailActivity.tvExtraField2.setText(Html.fromHtml(serviceDetailActivity.serviceInfo.getExtraField2()));
                        // Returning here skips the hiding steps below, which run only when an
                        // extra field is empty.
                        return;
                    }
                    serviceDetailActivity.layoutFields.setVisibility(View.GONE);
                    serviceDetailActivity.tvExtraTitle.setVisibility(View.GONE);
                    serviceDetailActivity.tvExtraField.setVisibility(View.GONE);
                    serviceDetailActivity.tvExtraTitle2.setVisibility(View.GONE);
                    serviceDetailActivity.tvExtraField2.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            ((ServiceDetailPresenter) this.callback).onError(this.context.getString(R.string.failre_error_text_all_requests));
        }
    }

    public ServiceInfoCallback(ServiceDetailCallbacks serviceDetailCallbacks, ServiceDetailCallbacks.ServiceDetailCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
