/*
 * Holds a generic marker callback interface that declares no methods.
 */
package app.service.list;

public class ServiceCallbacks {

  public interface ServiceCallback<T> {}
}
