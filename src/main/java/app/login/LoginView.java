/*
 * Marker interface with no members; the presenters cast it to LoginActivity.
 */
package app.login;

public interface LoginView {
}
