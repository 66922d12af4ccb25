/*
 * Bridges a network request to an ErrorListener. requestToken sends the saveTokenKey request
 * through the app's ServiceClient, with a ResponseHandler that holds this object. Results reach
 * the handler as showResponse or showError, and onError drops messages when no handler is set.
 */
package app.network.response;

import android.content.Context;

import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.FirebaseToken;
import ir.tallezo.expert.util.APP;

import app.network.ServiceClient;
import app.network.ServiceClient.ServiceCallback;
import app.network.ServiceComponentImpl;

public class ErrorCallback implements ResponseCallbacks.ResponseCallback<ErrorResponse> {


    public Context context;


    public ErrorListener handler;


    public ResponseCallbacks callbacks;


    public void onError(String errorMessage) {

        if (this.handler == null) return;

        this.handler.showError(errorMessage);

    }


    public void requestToken(int servicemanId, String accessToken, FirebaseToken token) {

        // APP.component must be a ServiceComponentImpl, or this cast throws ClassCastException.
        ServiceClient client = ((ServiceComponentImpl) APP.component).getServiceClient();

        ResponseHandler responseHandler = new ResponseHandler(callbacks, this, context);

        client.api.saveTokenKey(servicemanId, accessToken, token).enqueue(new ServiceCallback(client, responseHandler));

    }


    public ErrorCallback(Context context, ErrorListener handler, ResponseCallbacks callbacks) {

        this.context = context;

        this.handler = handler;

        this.callbacks = callbacks;

    }


}
