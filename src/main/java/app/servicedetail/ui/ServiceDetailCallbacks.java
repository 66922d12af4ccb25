/*
 * Holds one empty generic marker interface that the service detail presenter implements.
 */
package app.servicedetail.ui;

public class ServiceDetailCallbacks {

    public interface ServiceDetailCallback<T> {
    }
}
