/*
 * Empty marker interface. Code that holds it casts it to ServiceDetailActivity.
 */
package app.servicedetail.ui;

public interface ServiceDetailView {
}
