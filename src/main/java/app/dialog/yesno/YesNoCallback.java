/*
 * Told which YesNoDialog button was pressed; the dialog dismisses itself right after each call.
 */
package app.dialog.yesno;

public interface YesNoCallback {


    void onPositive();


    void onNegative();


}
