package app.valbenex;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.RequestVisitResponseModel;
import ir.tallezo.expert.ui.valbenex.ValbeNexActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import i.c.d.h_2;
import net.melsatia.Callback;

public class VisitRequestCallback implements Callback {

    public final RequestClient.VisitListener view;
    public final Context context;

    public VisitRequestCallback(RequestClient client,
                                RequestClient.VisitListener view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        h_2 mapper = new h_2();
        String json = data.toString();

        if (json.contains("message")) {
            if (!json.startsWith("[")) {
                ErrorResponse response = mapper.b(json, ErrorResponse.class);

                ((RequestDetailPresenter) view).onCancelFailure(response.getMessage());
            } else {
                ErrorResponse[] errors = mapper.b(json, ErrorResponse[].class);

                List<ErrorResponse> response = new ArrayList<>(Arrays.asList(errors));

                ((RequestDetailPresenter) view).onCancelFailure(response.get(0).getMessage());
            }
        } else {
            if (mapper.b(data.toString(), RequestVisitResponseModel.class).getCode() >= 0) {
                RequestDetailView detailView = ((RequestDetailPresenter) view).view;
                if (detailView != null) {
                    ValbeNexActivity activity = (ValbeNexActivity) detailView;
                }
            } else
                ((RequestDetailPresenter) view).onCancelFailure(context.getString(R.string.failre_error_text_all_requests));
        }
    }

    @Override
    public void onError(String message) {
        RequestDetailView detailView = ((RequestDetailPresenter) view).view;
        if (detailView != null) {
            ValbeNexActivity activity = (ValbeNexActivity) detailView;
        }
    }
}
