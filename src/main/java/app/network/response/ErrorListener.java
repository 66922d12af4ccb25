/*
 * Gets a request's result: a response whose code is zero, or an error message.
 */
package app.network.response;

import ir.tallezo.expert.model.ErrorResponse;

public interface ErrorListener {

    void showResponse(ErrorResponse errorResponse);


    void showError(String errorMessage);

    
}
