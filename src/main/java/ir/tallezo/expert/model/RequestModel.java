/*
 * Wraps a list of Request summaries; the constructor stores the given list reference as is, and
 * the getter returns that same list.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;
import java.util.List;

public class RequestModel implements Serializable {

    private List<Request> requestList;

    public RequestModel() {
    }

    public RequestModel(List<Request> requestList) {
        this.requestList = requestList;
    }

    public List<Request> getRequestList() {
        return requestList;
    }
}
