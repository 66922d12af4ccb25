/*
 * Actions that base activities and fragments share: retrying, opening Wi-Fi settings and exiting
 * the app.
 */
package app.activity.callbacks;

public interface ActivityCallbacks {

    void onRetry();

    void openWifiSettings();

    void exitApp();
}
