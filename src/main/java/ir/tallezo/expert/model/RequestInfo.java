/*
 * Full detail of one request. It carries the same kinds of fields as Request and adds a tracking
 * code plus the customer's name, mobile number and id.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class RequestInfo implements Serializable {

    private int requestId;
    private String trackingCode;
    /**
     * state is the numeric code and stateTitle its display text; this class never derives one from
     * the other, so both must come in consistent.
     */
    private int state;
    private String stateTitle;
    private String insrtTimeSimple;
    private String serviceTitle;
    private int serviceId;
    private String desc;
    private String discountCode;
    private String discountDesc;
    private String servicePicAddress;
    /**
     * The price is an int, so it cannot hold any amount above 2,147,483,647.
     */
    private int calculatedPrice;
    private String personName;
    private String personMobile;
    private int personId;
    private String areaTitle;
    /**
     * time is an integer and timeDesc a separate text form of it; neither is computed from the
     * other here.
     */
    private int time;
    private String timeDesc;
    private String dateFromPersian;
    private int areaId;
    private int catId;
    private String catTitle;
    /**
     * dateFrom and dateTo are integers with matching Persian text in dateFromPersian and
     * dateToPersian, each stored independently.
     */
    private int dateFrom;
    private int dateTo;
    private String dateToPersian;
    private int finishByWorkman;
    private int finishTime;
    private int insrtTime;
    private String insrtTimePersian;
    private int priority;
    private String priorityTitle;
    private int subCatId;
    private String subCatTitle;
    private int updteTime;
    private String updteTimePersian;

    public String getAreaTitle() {
        return areaTitle;
    }

    public int getCalculatedPrice() {
        return calculatedPrice;
    }

    public String getDateFromPersian() {
        return dateFromPersian;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getInsrtTimeSimple() {
        return insrtTimeSimple;
    }

    public String getPersonMobile() {
        return personMobile;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServicePicAddress() {
        return servicePicAddress;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public int getState() {
        return state;
    }

    public String getStateTitle() {
        return stateTitle;
    }

    public int getTime() {
        return time;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getTrackingCode() {
        return trackingCode;
    }
}
