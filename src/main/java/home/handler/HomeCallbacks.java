/*
 * Empty marker interfaces that HomeCallbackHub implements for point and credit results.
 */
package home.handler;

public class HomeCallbacks {
    public interface PointListener<T> {
    }

    public interface CreditListener<T> {
    }
}
