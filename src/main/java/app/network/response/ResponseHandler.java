/*
 * Turns a request's raw result into calls on an ErrorListener. The callback passed in must be an
 * ErrorCallback, since every path casts to it. That object's handler receives showResponse for a
 * zero code and showError otherwise, and null handlers are skipped. onSuccess parses the response
 * text with Gson into ErrorResponse, while onError forwards failure messages as they are.
 */
package app.network.response;

import android.content.Context;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.melsatia.Callback;

public class ResponseHandler implements Callback {


    public final ResponseCallbacks.ResponseCallback callback;


    public final Context context;


    @Override
    public void onSuccess(Object response) {

        Gson mapper = new Gson();

        // Whatever object arrives is judged only by its toString text.
        String stringResponse = response.toString();

        // A body without a "message" key is treated as a failure and gets the generic error string, even
        // if the body is otherwise valid.
        if (AppUtils.isErrorResponse(stringResponse)) {

            // An array response carries its result in the first element
            if (stringResponse.startsWith("[")) {

                // A body starting with "[" is read as an array, and only its first element's code
                // and message are used. For example, a first element with code 3 sends its message
                // to showError.
                ErrorResponse[] responses = mapper.fromJson(stringResponse, ErrorResponse[].class);

                List<ErrorResponse> errors = new ArrayList<>(Arrays.asList(responses));

                if (errors.get(0).getCode() != 0) {

                    ((ErrorCallback) this.callback).onError(errors.get(0).getMessage());

                    return;

                }

                ErrorListener handler = ((ErrorCallback) this.callback).handler;

                if (handler != null) {

                    handler.showResponse(errors.get(0));

                }

            } else {

                ErrorResponse errorResponse = mapper.fromJson(stringResponse, ErrorResponse.class);

                // A nonzero code, such as 5, routes the message through ErrorCallback.onError to
                // showError; a zero code goes to showResponse.
                if (errorResponse.getCode() != 0) {

                    ((ErrorCallback) this.callback).onError(errorResponse.getMessage());

                    return;

                }

                ErrorListener handler = ((ErrorCallback) this.callback).handler;

                if (handler != null) {

                    handler.showResponse(errorResponse);

                }

            }

        } else

            ((ErrorCallback) this.callback).onError(this.context.getString(R.string.failre_error_text_all_requests));

    }


    @Override
    public void onError(String errorMessage) {

        ErrorListener handler = ((ErrorCallback) this.callback).handler;

        if (handler != null) {

            handler.showError(errorMessage);

        }

    }


    public ResponseHandler(ResponseCallbacks callbacks, ResponseCallbacks.ResponseCallback callback, Context context) {

        this.callback = callback;

        this.context = context;

    }


}
