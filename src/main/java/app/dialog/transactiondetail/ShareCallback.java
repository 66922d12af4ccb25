package app.dialog.transactiondetail;

public interface ShareCallback {


    /**
     * Receives the description text the user asked to share.
     */
    void onShareRequested(String description);


}
