/*
 * Wraps a list of news items. The no-argument constructor leaves the list null, so callers of
 * getServiceManNewsList must handle null.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;
import java.util.List;

public class ServiceManNewsModel implements Serializable {
    private List<ServiceManNews> serviceManNewsList;

    public ServiceManNewsModel() {
    }

    public ServiceManNewsModel(List<ServiceManNews> serviceManNewsList) {
        this.serviceManNewsList = serviceManNewsList;
    }

    public List<ServiceManNews> getServiceManNewsList() {
        return serviceManNewsList;
    }
}
