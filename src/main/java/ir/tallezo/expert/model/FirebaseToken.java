/*
 * Pairs a person id with a device messaging token; onNewToken in the messaging service builds one
 * from the stored serviceman id.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class FirebaseToken implements Serializable {
    private int personId;
    private String deviceTokenKey;

    public FirebaseToken() {
    }

    public FirebaseToken(int personId, String deviceTokenKey) {
        this.personId = personId;
        this.deviceTokenKey = deviceTokenKey;
    }
}
