/*
 * Empty marker interface. The request presenter and the detail callback cast it to
 * RequestActivity.
 */
package app.request.ui;

public interface RequestView {
}
