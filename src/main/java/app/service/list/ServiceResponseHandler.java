package app.service.list;

import android.content.Context;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.Service;
import ir.tallezo.expert.model.ServiceModel;
import ir.tallezo.expert.ui.home.fragments.serv.ServiceFragment;

import java.util.ArrayList;
import java.util.Arrays;

import net.melsatia.Callback;

public class ServiceResponseHandler implements Callback {

  public final Context context;
  public final ServiceCallbacks.ServiceCallback callback;

  public ServiceResponseHandler(ServiceCallbacks loader, ServiceCallbacks.ServiceCallback callback,
                                Context context) {

    this.callback = callback;
    this.context = context;
  }

  /**
   * Creates, decodes or processes object received from the server
   *
   * @param response received from the server
   */
  @Override
  public void onSuccess(Object response) {

    Gson jsonMapper = new Gson();
    String responseJson = response.toString();
    // Any body with a "message" key is taken as an error; a service list whose data holds that
    // word is not.
    if (AppUtils.isErrorResponse(responseJson)) { //error occurred

      if (responseJson.startsWith("[")) { //error with more than just one case

        // An error array must have at least one element, or get(0) throws.
        ErrorResponse[] responseArray = jsonMapper.fromJson(responseJson, ErrorResponse[].class);
        ArrayList<ErrorResponse> responseList = new ArrayList<>(Arrays.asList(responseArray));
        ((ServiceListPresenter) callback).
            showError(responseList.get(0).getMessage());

      } else {

        ErrorResponse responseObj = jsonMapper.fromJson(responseJson, ErrorResponse.class);
        ((ServiceListPresenter) callback).
            showError(responseObj.getMessage());

      }
      return;
    }

    // The body is parsed again from response.toString(), the same text as responseJson.
    Service[] responseArray = jsonMapper.fromJson(response.toString(), Service[].class);
    // An empty array is shown through the same path as a server error, with the generic failure
    // text.
    if (responseArray.length > 0) {
      ArrayList<Service> responseList = new ArrayList<>(Arrays.asList(responseArray));
      ServiceModel model = new ServiceModel(responseList);
      // The callback must be a ServiceListPresenter and its view a ServiceFragment, or these casts
      // throw ClassCastException.
      ServiceView view = ((ServiceListPresenter) callback).view;
      if (view != null) {
        ServiceFragment fragment = (ServiceFragment) view;
        fragment.services = model.getServiceList();
        // The -1 argument is passed to applyFilter the same way on both the success and the error
        // path.
        fragment.applyFilter(-1);
      }
    } else {
      ((ServiceListPresenter) callback).
          showError(context.getString(R.string.failre_error_text_all_requests));
    }
  }

  /**
   * Shows a failure response
   *
   * @param message message to be shown
   */
  @Override
  public void onError(String message) {

    ((ServiceListPresenter) callback).showError(message);
  }
}
