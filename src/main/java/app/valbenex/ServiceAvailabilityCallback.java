/*
 * Parses the reply of a check on whether the serviceman may take a request, and routes the outcome
 * to the ServiceAvailabilityPresenter held as listener. Error replies, single or array, show their
 * message, or the first entry's message, through showError. A CanChoose reply whose
 * getCanChooseByWorkman is above zero hides the progress, clears the error area and calls
 * selectRequest on the activity. Zero or less shows the generic failure text. Transport errors
 * also go to showError. The listener must be a ServiceAvailabilityPresenter, since every path
 * casts it to one.
 */
package app.valbenex;

import android.content.Context;
import android.view.View;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.CanChoose;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.common.utils.AppUtils;
import com.google.gson.Gson;
import net.melsatia.Callback;

public class ServiceAvailabilityCallback implements Callback {

    public final RequestCallbacks.ResponseListener listener;
    public final Context context;

    public ServiceAvailabilityCallback(RequestCallbacks client,
                                       RequestCallbacks.ResponseListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        Gson mapper = new Gson();
        String json = data.toString();

        if (AppUtils.isErrorResponse(json)) {
            if (!json.startsWith("[")) {
                ErrorResponse response = mapper.fromJson(json, ErrorResponse.class);

                ((ServiceAvailabilityPresenter) listener).showError(response.getMessage());
            } else {
                ErrorResponse[] errors = mapper.fromJson(json, ErrorResponse[].class);

                List<ErrorResponse> response = new ArrayList<>(Arrays.asList(errors));

                ((ServiceAvailabilityPresenter) listener).showError(response.get(0).getMessage());
            }
        } else {
            CanChoose response = mapper.fromJson(data.toString(), CanChoose.class);

            // For example, a value of 1 leads to selectRequest, while 0 or -1 falls through to the
            // generic failure message in the else branch.
            if (response.getCanChooseByWorkman() > 0) {
                ServiceAvailabilityPresenter presenter = (ServiceAvailabilityPresenter) listener;
                RequestDetailView view = presenter.view;
                // When view is null, all screen updates are skipped, and so is selectRequest.
                if (view != null) {
                    ((ValbeNexActivity) view).hideProgress();

                    ValbeNexActivity detailActivity = (ValbeNexActivity) presenter.view;
                    if (response.getCanChooseByWorkman() > 0) {
                        detailActivity.mLayoutError.setVisibility(View.GONE);
                        // Clearing the text ensures a message from an earlier failed check is not
                        // left in the now hidden error area.
                        detailActivity.mTextErrorMessage.setText("");
                        detailActivity.selectRequest();
                    } else {
                        detailActivity.mLayoutError.setVisibility(View.VISIBLE);
                        detailActivity.mTextErrorMessage.setText("\u0627\u0645\u06a9\u0627\u0646 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0641\u0631\u0627\u0647\u0645 \u0646\u06cc\u0633\u062a");
                        detailActivity.finishAffinity();
                    }
                }
            } else
                ((ServiceAvailabilityPresenter) listener).showError(context.getString(R.string.failre_error_text_all_requests));
        }
    }

    @Override
    public void onError(String message) {
        ((ServiceAvailabilityPresenter) listener).showError(message);
    }
}
