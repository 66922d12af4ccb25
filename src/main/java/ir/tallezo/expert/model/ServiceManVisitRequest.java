/*
 * Pairs a request id with a workman id as a parameter object. With no getters, its fields are
 * reachable only by serialization or reflection.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManVisitRequest implements Serializable {
    private int requestId;
    private int workmanId;

    public ServiceManVisitRequest() {
    }

    public ServiceManVisitRequest(int requestId, int workmanId) {
        this.requestId = requestId;
        this.workmanId = workmanId;
    }
}
