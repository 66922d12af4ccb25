/*
 * Empty marker type for the home screen; HomeCallbackHub and the callbacks cast it to
 * HomeActivity.
 */
package home.handler;

public interface HomeView {
}
