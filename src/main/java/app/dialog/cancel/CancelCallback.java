package app.dialog.cancel;

/**
 * Receives the confirmation from CancelRequestDialog.
 */
public interface CancelCallback {
    /**
     * Executed when the positive button is clicked.
     */
    void onConfirm();
}
