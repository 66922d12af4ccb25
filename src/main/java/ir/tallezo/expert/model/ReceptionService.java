package ir.tallezo.expert.model;

import java.io.Serializable;

/**
 * Request body carrying one service id.
 */
public class ReceptionService implements Serializable {
    /**
     * There is no getter. The id is only read when the object is serialized.
     */
    private int serviceId;

    /**
     * Leaves serviceId at 0.
     */
    public ReceptionService() {
    }

    public ReceptionService(int serviceId) {
        this.serviceId = serviceId;
    }
}
