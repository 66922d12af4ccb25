/*
 * Declares the server calls as Retrofit methods. Each is a JSON POST whose path is resolved
 * against the base URL set in ServiceClient, and each answer comes back as an unparsed
 * ResponseBody for the caller to read. The int and String arguments go out as User-Id and
 * Access-Token headers, and the model argument is written as the JSON body by the Gson converter.
 * Every method except getServiceManInfo carries both headers, and getBaseInfo is the only one sent
 * without a body. A Call does nothing until it is enqueued, normally through
 * ServiceClient.enqueue.
 */
package app.network;

import ir.tallezo.expert.model.DepositModel;
import ir.tallezo.expert.model.FirebaseToken;
import ir.tallezo.expert.model.NewRequestFilter;
import ir.tallezo.expert.model.PickupPersonModel;
import ir.tallezo.expert.model.PlaceInputModel;
import ir.tallezo.expert.model.ReceptionService;
import ir.tallezo.expert.model.ServiceManLoginInputModel;
import ir.tallezo.expert.model.ServiceManParam;
import ir.tallezo.expert.model.ServiceManVisitRequest;
import ir.tallezo.expert.model.SingleId;
import ir.tallezo.expert.model.SingleRequestModel;
import ir.tallezo.expert.model.SingleWorkman;
import ir.tallezo.expert.model.TransactionParam;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ServiceApi {

    /**
     * Device-Type is sent as the fixed value 4, and each method repeats its own header set, so a
     * change here affects only this endpoint.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("common/getBaseInfoOfApp")
    Call<ResponseBody> getBaseInfo(@Header("User-Id") int i, @Header("Access-Token") String at);

    /**
     * The int id reaches the User-Id header as its decimal text, since Retrofit turns non-String
     * header values into strings; cancelRequestByWorkman posts the same SingleRequestModel body.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/finishRequestByWorkman")
    Call<ResponseBody> finishRequestByWorkman(@Header("User-Id") int i, @Header("Access-Token") String at, @Body SingleRequestModel model);

    /**
     * Four methods post a PickupPersonModel: this one, checkRequestForDisplay,
     * pickRequestByServiceMan and getRequestInfo. They differ only in path, so a change to that
     * model reaches all four.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/getRequestDetails")
    Call<ResponseBody> getRequestDetails(@Header("User-Id") int wid, @Header("Access-Token") String token, @Body PickupPersonModel model);

    /**
     * The path string, not the method name, is what reaches the server, so the method can be
     * renamed freely but editing the path changes the URL.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/insrtDepositMoney")
    Call<ResponseBody> insertDepositMoney(@Header("User-Id") int uid, @Header("Access-Token") String at, @Body DepositModel model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/checkRequestForDisplayToWorkman")
    Call<ResponseBody> checkRequestForDisplay(@Header("User-Id") int i, @Header("Access-Token") String at, @Body PickupPersonModel model);

    /**
     * PlaceInputModel is also the body of getWorkmanNews and getAdsSliders, so its fields are
     * shared by three endpoints.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getGiftChargeFormula")
    Call<ResponseBody> getGiftChargeFormula(@Header("User-Id") int i, @Header("Access-Token") String at, @Body PlaceInputModel model);

    /**
     * SingleId is also the body of getWorkmanActivityPoint.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getWorkmanCredit")
    Call<ResponseBody> getWorkmanCredit(@Header("User-Id") int i, @Header("Access-Token") String at, @Body SingleId model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("common/saveTokenKey")
    Call<ResponseBody> saveTokenKey(@Header("User-Id") int i, @Header("Access-Token") String at, @Body FirebaseToken model);

    /**
     * As with insertDepositMoney, the annotation's path fixes the URL, whatever the method is
     * called.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/insrtRequestVisit")
    Call<ResponseBody> insertRequestVisit(@Header("User-Id") int i, @Header("Access-Token") String at, @Body ServiceManVisitRequest model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getWorkmanFinancialTransactions")
    Call<ResponseBody> getWorkmanFinancialTransactions(@Header("User-Id") int wid, @Header("Access-Token") String token, @Body TransactionParam model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getWorkmanActivityPoint")
    Call<ResponseBody> getWorkmanActivityPoint(@Header("User-Id") int wid, @Header("Access-Token") String token, @Body SingleId model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getWorkmanNews")
    Call<ResponseBody> getWorkmanNews(@Header("User-Id") int wid, @Header("Access-Token") String token, @Body PlaceInputModel model);

    /**
     * The differently named id parameter still fills the same User-Id header as every other
     * method.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/getRequestsList")
    Call<ResponseBody> getRequestsList(@Header("User-Id") int win, @Header("Access-Token") String at, @Body NewRequestFilter model);

    /**
     * No User-Id or Access-Token header is sent here; the login model in the body is the only
     * input.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getServiceManInfo")
    Call<ResponseBody> getServiceManInfo(@Body ServiceManLoginInputModel model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/cancelRequestByWorkman")
    Call<ResponseBody> cancelRequestByWorkman(@Header("User-Id") int win, @Header("Access-Token") String at, @Body SingleRequestModel model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/pickRequestByServiceMan")
    Call<ResponseBody> pickRequestByServiceMan(@Header("User-Id") int i, @Header("Access-Token") String at, @Body PickupPersonModel model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/getRequestInfo")
    Call<ResponseBody> getRequestInfo(@Header("User-Id") int uid, @Header("Access-Token") String token, @Body PickupPersonModel model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getAdsSliders")
    Call<ResponseBody> getAdsSliders(@Header("User-Id") int uid, @Header("Access-Token") String token, @Body PlaceInputModel model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("service/getServiceInfo")
    Call<ResponseBody> getServiceInfo(@Header("User-Id") int uid, @Header("Access-Token") String token, @Body ReceptionService model);

    /**
     * The method name adds a get prefix that the path does not have; only the path matters to the
     * server.
     */
    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("request/lastWorkmanInProgressRequest")
    Call<ResponseBody> getLastWorkmanInProgressRequest(@Header("User-Id") int wid, @Header("Access-Token") String token, @Body SingleWorkman model);

    @Headers({"Content-Type: application/json", "Device-Type:4"})
    @POST("workman/getMyServices")
    Call<ResponseBody> getMyServices(@Header("User-Id") int wid, @Header("Access-Token") String token, @Body ServiceManParam model);
}
