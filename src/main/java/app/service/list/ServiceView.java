/*
 * Method-less marker type for the service list's view side.
 */
package app.service.list;

public interface ServiceView {}
