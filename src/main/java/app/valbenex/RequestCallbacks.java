/*
 * Holds the ResponseListener marker interface, which presenters implement and callbacks cast back
 * to concrete presenter types.
 */
package app.valbenex;

public class RequestCallbacks {

    public interface ResponseListener<T> {
    }
}
