/*
 * Pairs a request id with a serviceman id; the two-argument constructor sets both, and the
 * no-argument one leaves them at zero.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class PickupPersonModel implements Serializable {

    private int requestId;
    private int servicemanId;

    public PickupPersonModel() {
    }

    public PickupPersonModel(int requestId, int servicemanId) {
        this.requestId = requestId;
        this.servicemanId = servicemanId;
    }
}
