package app.service.list;

import android.content.Context;

import ir.tallezo.expert.model.ServiceModel;
import ir.tallezo.expert.ui.home.fragments.serv.ServiceFragment;

import java.util.ArrayList;

/**
 * MVP controller to update the UI as a result of server response
 */
public class ServiceListPresenter
    implements ServiceCallbacks.ServiceCallback<ServiceModel> {

  public ServiceView view;
  public Context context;
  public ServiceCallbacks callback;

  public ServiceListPresenter(Context context, ServiceView view,
                              ServiceCallbacks serviceLoader) {

    this.context = context;
    this.view = view;
    this.callback = serviceLoader;
  }

  /**
   * Shows an error by clearing the service list
   *
   * @param message message of the error
   */
  public void showError(String message) {

    // A null view means the screen is gone, so the result is dropped.
    if (view != null) {
      ServiceFragment fragment = (ServiceFragment) view;
      fragment.services = new ArrayList<>();
      fragment.applyFilter(-1);
    }
  }
}
