/*
 * Handles the outcome of a RequestLoader call and updates NewRequestActivity. Both paths hide the
 * wait layout, set the activity's requests list and call showRequests. On success the list comes
 * from the loaded RequestModel and the empty layout is hidden. On error the empty layout is shown
 * and an empty list is supplied. Nothing happens when view is null.
 */
package app.newrequest;

import android.content.Context;
import android.view.View;

import ir.tallezo.expert.model.RequestModel;
import ir.tallezo.expert.ui.newrequest.NewRequestActivity;

import java.util.ArrayList;

import app.home.callbacks.RequestLoader;

public class NewRequestPresenter implements RequestLoader.RequestCallback<RequestModel> {

    public Context context;
    public NewRequestView view;
    public RequestLoader requestLoader;

    public NewRequestPresenter(Context context, NewRequestView view, RequestLoader requestLoader) {
        this.context = context;
        this.view = view;
        this.requestLoader = requestLoader;
    }

    @Override
    public void onSuccess(final RequestModel data) {
        if (view != null) {
            ((NewRequestActivity) view).layoutWait.setVisibility(View.GONE);
            ((NewRequestActivity) view).layoutEmpty.setVisibility(View.GONE);

            NewRequestActivity activity = (NewRequestActivity) view;
            activity.requests = data.getRequestList();
            activity.showRequests();
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            ((NewRequestActivity) view).layoutWait.setVisibility(View.GONE);
            ((NewRequestActivity) view).layoutEmpty.setVisibility(View.VISIBLE);

            NewRequestActivity activity = (NewRequestActivity) view;
            // A fresh empty list replaces any list from an earlier success before showRequests
            // runs.
            activity.requests = new ArrayList<>();
            activity.showRequests();
        }
    }
}
