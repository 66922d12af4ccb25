/*
 * Holds only an empty marker interface; ResponseHandler casts values of it to ErrorCallback.
 */
package app.network.response;

public class ResponseCallbacks {


    public interface ResponseCallback<T> {
    }


}
