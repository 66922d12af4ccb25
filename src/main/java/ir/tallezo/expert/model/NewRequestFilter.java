/*
 * Holds filter values tied to a serviceman: service title and ids, category and subcategory, area,
 * priority, a start date, a time value and a free-text description.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class NewRequestFilter implements Serializable {

    private int servicemanId;
    private String serviceTitle;
    private int serviceId;
    private int serviceCatId;
    private int serviceSubCatId;
    private int areaId;
    private int priorityId;
    private int dateFrom;
    private int time;
    private String desc;

    public NewRequestFilter() {
    }

    /**
     * Assigns every field exactly as given; zero ids and null strings are stored unchanged, since
     * nothing here checks them, and the no-argument constructor leaves all of them zero or null.
     */
    public NewRequestFilter(int servicemanId,
                            String serviceTitle,
                            int serviceId,
                            int serviceCatId,
                            int serviceSubCatId,
                            int areaId,
                            int priorityId,
                            int dateFrom,
                            int time,
                            String desc) {
        this.servicemanId = servicemanId;
        this.serviceTitle = serviceTitle;
        this.serviceId = serviceId;
        this.serviceCatId = serviceCatId;
        this.serviceSubCatId = serviceSubCatId;
        this.areaId = areaId;
        this.priorityId = priorityId;
        this.dateFrom = dateFrom;
        this.time = time;
        this.desc = desc;
    }
}
