/*
 * Parses the slider response into Slider items and hands them to the HomeFragment reached through
 * the HomeCallbacks callback, which then runs showSliders. Error bodies, an empty array and
 * transport failures go to showSliderError, which empties the fragment's slider list and still
 * calls showSliders. Every path casts the callback to HomeCallbacks, so the callback must be one.
 */
package app.home.callbacks;

import android.content.Context;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ErrorResponse;
import ir.tallezo.expert.model.SliderModel;
import ir.tallezo.expert.ui.home.fragments.home.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.melsatia.Callback;

import com.common.utils.AppUtils;
import com.google.gson.Gson;

public class SliderResponseHandler implements Callback {
    public final RequestLoader.SliderCallback  callback;
    public final Context context;
    public SliderResponseHandler(RequestLoader loader, RequestLoader.SliderCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        String message;
        Gson jsonMapper = new Gson();
        String responseJson = result.toString();
        // Any body with a "message" key is treated as an error; slider text holding that word is
        // not.
        if (AppUtils.isErrorResponse(responseJson)) {
            // Errors arrive as an object or an array. An array yields only its first entry's
            // message, so it must not be empty.
            if (!responseJson.startsWith("[")) {
                ErrorResponse errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse.class);
                message = errorResponse.getMessage();
                ((HomeCallbacks) callback).showSliderError(message);
            } else {
                ErrorResponse[] errorResponse = jsonMapper.fromJson(responseJson, ErrorResponse[].class);
                List<ErrorResponse> errorResponseList = new ArrayList<>(Arrays.asList(errorResponse));
                message = errorResponseList.get(0).getMessage();
                ((HomeCallbacks) callback).showSliderError(message);
            }
        } else {
            // A successful body must be a JSON array of Slider objects. For example, [] gives
            // length 0 and is reported as an error below.
            ir.tallezo.expert.model.Slider[] slidersResponse = jsonMapper.fromJson(result.toString(), ir.tallezo.expert.model.Slider[].class);
            if (slidersResponse.length > 0) {
                List<ir.tallezo.expert.model.Slider> sliders = new ArrayList<>(Arrays.asList(slidersResponse));
                SliderModel model = new SliderModel(sliders);
                // If the target is null, the parsed sliders are dropped and nothing is shown.
                FragmentTarget target = ((HomeCallbacks) callback).fragmentTarget;
                if (target != null) {
                    HomeFragment fragment = (HomeFragment) target;
                    fragment.sliderItems = model.getSliderList();
                    fragment.showSliders();
                }
            } else {
                message = context.getString(R.string.failre_error_text_all_requests);
                ((HomeCallbacks) callback).showSliderError(message);

            }
        }

    }

    /**
     * Transport failures are handled like error bodies and empty the slider list.
     */
    @Override
    public void onError(String message) {
        ((HomeCallbacks) callback).showSliderError(message);
    }
}
