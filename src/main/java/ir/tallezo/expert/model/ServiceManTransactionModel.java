/*
 * Wraps a list of ServiceManTransaction entries that is never replaced after construction. The
 * no-argument constructor leaves the list null, so readers must check for null.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;
import java.util.List;

public class ServiceManTransactionModel implements Serializable {
    private List<ServiceManTransaction> serviceManTransactionList;

    public ServiceManTransactionModel() {
    }

    public ServiceManTransactionModel(List<ServiceManTransaction> serviceManTransactionList) {
        this.serviceManTransactionList = serviceManTransactionList;
    }

    public List<ServiceManTransaction> getServiceManTransactionList() {
        return serviceManTransactionList;
    }
}
