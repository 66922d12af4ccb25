package app.dialog.transactiondetail;

public interface ShareCallback {


    /**
     * Receives the path of the receipt image the user asked to share.
     */
    void onShareRequested(String path);


}
