/*
 * Parses the news response into ServiceManNews items and hands them to the HomeFragment reached
 * through the HomeCallbacks callback. Error bodies, an empty array and transport failures all go
 * to showNewsError, which sets the fragment's news to an empty list and calls showNews. Every path
 * casts the callback to HomeCallbacks, so the callback must be one.
 */
package app.home.callbacks;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.ServiceManNews;
import ir.tallezo.expert.model.ServiceManNewsModel;
import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.melsatia.Callback;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

public class NewsResponseHandler implements Callback {
    public final RequestLoader.NewsCallback callback;
    public final Context context;
    public NewsResponseHandler(RequestLoader loader, RequestLoader.NewsCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        String message;
        Gson jsonMapper = new Gson();
        String responseJson = result.toString();
        // Any body with a "message" key is treated as an error; news text holding that word is not.
        if (AppUtils.isErrorResponse(responseJson)) {
            // Error bodies come as an object or an array. From an array only the first entry's
            // message is taken, so the array needs at least one entry.
            if (!responseJson.startsWith("[")) {
                ErrorResponse errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse.class);
                message = errorResponse.getMessage();
                ((HomeCallbacks) callback).showNewsError(message);
            } else {
                ErrorResponse[] errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse[].class);
                List<ErrorResponse> errorResponseList = new ArrayList<>(Arrays.asList(errorResponse));
                message = errorResponseList.get(0).getMessage();
                ((HomeCallbacks) callback).showNewsError(message);
            }
        } else {
            // A successful body must be a JSON array of news items. For example, [] gives length 0
            // and takes the failure branch below.
            ServiceManNews[] newsResponse = jsonMapper.fromJson(result.toString(), ServiceManNews[].class);
            if (newsResponse.length > 0) {
                List<ServiceManNews> news = new ArrayList<>(Arrays.asList(newsResponse));
                ServiceManNewsModel model = new ServiceManNewsModel(news);
                // The target is read from HomeCallbacks, and the parsed news is dropped if the
                // target is null.
                FragmentTarget target = ((HomeCallbacks) callback).fragmentTarget;
                if (target != null) {
                    HomeFragment fragment = (HomeFragment) target;
                    fragment.newsItems = model.getServiceManNewsList();
                    fragment.showNews();
                }
            } else {
                message = context.getString(R.string.failre_error_text_all_requests);
                ((HomeCallbacks) callback).showNewsError(message);

            }
        }

    }

    @Override
    public void onError(String message) {
        ((HomeCallbacks) callback).showNewsError(message);
    }
}
