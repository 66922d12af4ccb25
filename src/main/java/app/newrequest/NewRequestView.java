/*
 * Marker interface with no members; NewRequestPresenter casts it to NewRequestActivity.
 */
package app.newrequest;

public interface NewRequestView {
}
