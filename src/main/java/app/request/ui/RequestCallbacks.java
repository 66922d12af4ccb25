/*
 * Groups two empty generic marker interfaces that the request presenter implements.
 */
package app.request.ui;

public class RequestCallbacks {

    public interface RequestDetailListener<T> {
    }

    public interface SingleIdCallback<T> {
    }
}
