/*
 * Wraps a single request id as a parameter object; the default constructor leaves it at zero.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class SingleRequestModel implements Serializable {
    private int requestId;

    public SingleRequestModel() {
    }

    public SingleRequestModel(int requestId) {
        this.requestId = requestId;
    }
}
