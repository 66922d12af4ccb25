package ir.tallezo.expert.model;

import java.io.Serializable;

/**
 * Base information of the app, read after login and kept in the preferences.
 */
public class BaseInfoResponse implements Serializable {

    /**
     * With no setters or constructor, the fields keep their defaults (null or 0) unless they are
     * filled by deserialization.
     */
    private String userId;
    /**
     * The version code is kept as text, so comparing it to a number needs parsing first.
     */
    private String versionCode;
    private int forceUpdate;
    private String downloadLink;
    private int minChargeAmount;

    public String getUserId() {
        return userId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public int getMinChargeAmount() {
        return minChargeAmount;
    }
}
