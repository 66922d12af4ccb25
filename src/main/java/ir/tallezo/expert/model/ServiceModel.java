/*
 * Wraps a list of Service entries; the list is null when the object is built with the no-argument
 * constructor.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;
import java.util.List;

public class ServiceModel implements Serializable {
    private List<Service> serviceList;

    public ServiceModel() {
    }

    public ServiceModel(List<Service> serviceList) {
        this.serviceList = serviceList;
    }

    public List<Service> getServiceList() {
        return serviceList;
    }
}
