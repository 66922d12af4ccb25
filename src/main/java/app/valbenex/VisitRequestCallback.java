/*
 * Parses the reply to a visit request and reports failures to the RequestDetailPresenter held as
 * listener. Error replies send the single message, or the first array entry's message, to
 * onVisitFailure. A RequestVisitResponseModel with a negative code sends the generic failure text
 * to onVisitFailure. The listener must be a RequestDetailPresenter, as each branch that uses it
 * casts it to one.
 */
package app.valbenex;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.RequestVisitResponseModel;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.common.utils.AppUtils;
import com.google.gson.Gson;
import net.melsatia.Callback;

public class VisitRequestCallback implements Callback {

    public final RequestClient.VisitListener listener;
    public final Context context;

    public VisitRequestCallback(RequestClient client,
                                RequestClient.VisitListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        Gson mapper = new Gson();
        String json = data.toString();

        if (AppUtils.isErrorResponse(json)) {
            // Text that does not start with "[" is read as one error object. An array reply
            // reports only the message of its first entry.
            if (!json.startsWith("[")) {
                ErrorResponse response = mapper.fromJson(json, ErrorResponse.class);

                ((RequestDetailPresenter) listener).onVisitFailure(response.getMessage());
            } else {
                ErrorResponse[] errors = mapper.fromJson(json, ErrorResponse[].class);

                List<ErrorResponse> response = new ArrayList<>(Arrays.asList(errors));

                ((RequestDetailPresenter) listener).onVisitFailure(response.get(0).getMessage());
            }
        } else {
            // A code of 0 counts as success, like any positive code; only negative codes reach the
            // failure branch.
            if (mapper.fromJson(data.toString(), RequestVisitResponseModel.class).getCode() >= 0) {
                RequestDetailView detailView = ((RequestDetailPresenter) listener).view;
                if (detailView != null) {
                    ValbeNexActivity activity = (ValbeNexActivity) detailView;
                }
            } else
                ((RequestDetailPresenter) listener).onVisitFailure(context.getString(R.string.failre_error_text_all_requests));
        }
    }

    @Override
    public void onError(String message) {
        RequestDetailView detailView = ((RequestDetailPresenter) listener).view;
        if (detailView != null) {
            ValbeNexActivity activity = (ValbeNexActivity) detailView;
        }
    }
}
