package app.transaction.list;

import android.content.Context;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceManTransaction;
import ir.tallezo.expert.model.ServiceManTransactionModel;
import ir.tallezo.expert.model.TransactionParam;
import ir.tallezo.expert.util.APP;

import net.melsatia.Callback;
import app.network.ServiceClient;
import app.network.ServiceComponentImpl;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handles transaction retrieval from the server
 */
public class TransactionLoader {

  /**
   * Results and errors both arrive through callback; an empty result is reported as an error with
   * the generic failure text.
   */
  public void loadTransactions(Context context, int servicemanId, String accessToken, TransactionParam param, final TransactionCallback<ServiceManTransactionModel> callback) {

    ServiceClient requestApi = ((ServiceComponentImpl) APP.component).getServiceClient();

    Callback responseCallback = new Callback() {

      @Override
      public void onSuccess(Object response) {

        final ServiceManTransaction[] responseArray;
        Gson jsonMapper = new Gson();
        String responseJson = response.toString();

        // Any body with a "message" key is treated as an error payload, before any
        // attempt to parse transactions.
        if (AppUtils.isErrorResponse(responseJson)) { //error occurred

          if (responseJson.startsWith("[")) { //error with more than just one case

            ErrorResponse[] errorArray = jsonMapper.fromJson(responseJson, ErrorResponse[].class);
            ArrayList<ErrorResponse> responseList = new ArrayList<>(Arrays.asList(errorArray));
            // Only the first error is reported, so an empty error array would throw here.
            callback.onError(responseList.get(0).getMessage());

          } else {

            ErrorResponse responseObj = jsonMapper.fromJson(responseJson, ErrorResponse.class);
            callback.onError(responseObj.getMessage());

          }
          return;
        }

        responseArray = jsonMapper.fromJson(response.toString(), ServiceManTransaction[].class);
        if (responseArray.length > 0) {
          ArrayList<ServiceManTransaction> responseList = new ArrayList<>(Arrays.asList(responseArray));
          ServiceManTransactionModel model = new ServiceManTransactionModel(responseList);
            callback.onSuccess(model);
        } else {
          callback.onError(context.getString(R.string.failre_error_text_all_requests));
        }
      }

      @Override
      public void onError(String message) {

        callback.onError(message);
      }
    };

    // ServiceCallback wraps responseCallback, which converts the raw body into the typed callback.
    requestApi.api.getWorkmanFinancialTransactions(servicemanId, accessToken, param).enqueue(
            new ServiceClient.ServiceCallback(requestApi, responseCallback));
  }

  /**
   * onError covers server error bodies, empty results and failures passed up from ServiceCallback.
   */
  public interface TransactionCallback<T> {

    void onSuccess(T model);

    void onError(String message);
  }
}
