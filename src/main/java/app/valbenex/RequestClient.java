/*
 * Sends the cancel-request call for a serviceman and reports its outcome through a ResultListener.
 * cancelRequest wraps the listener in a Callback and enqueues cancelRequestByWorkman on the
 * ServiceClient taken from APP.component. On reply it sorts the body into an error list, one
 * error, or a NewCreditModel. Only a non-empty new credit reaches onSuccess, and every other
 * outcome reaches onError as a message. The three empty listener interfaces carry no methods and
 * are used as types that RequestDetailPresenter implements.
 */
package app.valbenex;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.NewCreditModel;
import ir.tallezo.expert.model.SingleRequestModel;
import ir.tallezo.expert.util.APP;

import net.melsatia.Callback;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;
import com.common.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestClient {

    /**
     * context is needed only to look up the fallback text when the reply has no new credit, and
     * listener must be non-null because every path calls it.
     */
    public void cancelRequest(Context context, int serviceManId, String token, SingleRequestModel requestModel, final ResultListener<NewCreditModel> listener) {

        final ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();

        Callback callback = new Callback() {
            @Override
            public void onError(String message) {
                listener.onError(message);
            }

            @Override
            public void onSuccess(Object result) {
                Gson rawMapper = new Gson();
                String response = result.toString();
                // As in the other callbacks, any body with a "message" key is parsed as an error,
                // either as an array or as one object.
                if (AppUtils.isErrorResponse(response)) {
                    if (response.startsWith("[")) {
                        //this is an array of error objects
                        ErrorResponse[] errorResponses = rawMapper.fromJson(response, ErrorResponse[].class);
                        List<ErrorResponse> errors = new ArrayList<ErrorResponse>(Arrays.asList(errorResponses));
                        // Only the first entry's message is passed on, so the array is expected to
                        // hold at least one error.
                        listener.onError(errors.get(0).getMessage());
                    } else {
                        //this is a single error object
                        ErrorResponse error = rawMapper.fromJson(response, ErrorResponse.class);
                        listener.onError(error.getMessage());
                    }
                } else {
                    NewCreditModel creditModel = rawMapper.fromJson(result.toString(), NewCreditModel.class);
                    // A null or empty newCredit counts as failure even when the body is not an
                    // error, and the listener then gets the generic failure text from context.
                    if (!AppUtils.isEmpty(creditModel.getNewCredit())) {
                        listener.onSuccess(creditModel);
                    } else {
                        listener.onError(context.getString(R.string.failre_error_text_all_requests));
                    }
                }
            }
        };

        // The call is enqueued asynchronously, and the listener is invoked later through
        // ServiceCallback.
        client.api.cancelRequestByWorkman(serviceManId, token, requestModel).enqueue(new ServiceClient.ServiceCallback(client, callback));

    }

    public interface InfoListener<T> {
    }

    public interface CreditListener<T> {
    }

    public interface VisitListener<T> {
    }

    public interface ResultListener<T> {
        void onSuccess(T object);

        void onError(String reason);
    }
}
