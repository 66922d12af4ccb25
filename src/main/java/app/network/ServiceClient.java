/*
 * Builds the shared Retrofit setup and turns each enqueued call's outcome into one onSuccess or
 * onError call on the app's Callback. The first ServiceClient constructed configures Retrofit and
 * stores it in RetrofitHolder; each later one reuses it and only makes its own ServiceApi proxy.
 * Callers take a Call from api and pass it to enqueue, and ServiceCallback sorts the answer by
 * status code.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import net.melsatia.Callback;

import com.google.gson.Gson;

import ir.tallezo.expert.model.ErrorResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceClient {
    public final ServiceApi api;

    public ServiceClient() {
        // The Retrofit instance is built once and shared by every client.
        if (RetrofitHolder.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The base URL can be replaced through the api.base.url system property, but it is
            // read only when the shared instance is first built, so setting it later has no
            // effect.
            builder.baseUrl(System.getProperty("api.base.url", "https://backend.example/api/workman/6.1.8/"));
            Gson objectMapper = new Gson();
            builder.addConverterFactory(GsonConverterFactory.create(objectMapper));
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Connect, write and read each wait up to 45 seconds before the call fails through
            // onFailure.
            client.connectTimeout(45, TimeUnit.SECONDS);
            client.writeTimeout(45,
                    TimeUnit.SECONDS);
            client.readTimeout(45, TimeUnit.SECONDS);
            builder.client(client.build());
            // Answers are handed over on the main thread, as Retrofit does on Android.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            RetrofitHolder.retrofit = builder.build();
        }
        // create returns a proxy that builds Calls from ServiceApi's annotations; it runs on every
        // construction, even when Retrofit was reused.
        api = RetrofitHolder.retrofit.create(ServiceApi.class);
    }

    /**
     * The call runs on OkHttp's threads, and its outcome reaches handler through ServiceCallback
     * on the main thread because of the executor set above.
     */
    public final void enqueue(Call<ResponseBody> call, final Callback handler) {
        call.enqueue(new ServiceCallback(this, handler));
    }

    /**
     * Hands a Retrofit answer to the app's callback: the body of a 200 to onSuccess, the message of a
     * 409 or a generic message to onError.
     */
    public static class ServiceCallback implements retrofit2.Callback<ResponseBody> {
        private final Callback handler;

        public ServiceCallback(ServiceClient client, Callback handler) {
            this.handler = handler;
        }

        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            try {

                // Only exactly 200 reaches onSuccess: a 201 or 204 counts as successful to
                // Retrofit but still lands in the generic error branch.
                if (!response.isSuccessful() || response.code() != 200) {
                    // 409 carries a JSON error message from the server; anything else gets a generic message.
                    if (response.code() == 409) {
                        String errorBody = null;
                        try {
                            Gson mapper = new Gson();

                            // Square brackets are removed so a body like [{...}] parses as a
                            // single object; a missing error body becomes an empty string.
                            errorBody = response.errorBody() != null ? response.errorBody().string().replace("[", "").replace("]", "").trim() : "";
                            ErrorResponse errorResponse = mapper.fromJson(errorBody, ErrorResponse.class);
                            handler.onError(errorResponse.getMessage().replace("[", "").replace("]", "").trim());
                            return;
                        } catch (Exception e) {
                            // Reached when the error body is empty or is not an ErrorResponse.
                            // Gson returns null for empty input, so getMessage throws and control
                            // lands here with a fixed message.
                            handler.onError("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u0632\u0634 \u0646\u06cc\u0633\u062a");
                            return;
                        }
                    } else {
                        handler.onError("\u062f\u0631 \u0627\u0646\u062c\u0627\u0645 \u0639\u0645\u0644\u06cc\u0627\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
                        return;
                    }
                }

                // string() reads and closes the body, so it can be read only once; an IOException
                // while reading goes to onError with its message.
                ResponseBody responseBody = response.body();
                assert responseBody != null;
                handler.onSuccess(responseBody.string());
            } catch (IOException e) {
                handler.onError(e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            // Network errors, timeouts and cancellations arrive here with no status code, and the
            // exception's message is passed on as is.
            handler.onError(t.getLocalizedMessage());
        }
    }
}
