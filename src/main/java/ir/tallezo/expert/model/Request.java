/*
 * One request in a list: ids, state, service, category, area, priority, price and timing, with
 * several times given both as integers and as preformatted text.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class Request implements Serializable {

    private int requestId;
    private int state;
    private String discountCode;
    /**
     * The Persian date text is kept as received; nothing in this class derives it from dateFrom.
     */
    private String dateFromPersian;
    private String timeDesc;
    private String serviceTitle;
    private String areaTitle;
    private String servicePicAddress;
    private int areaId;
    /**
     * The price is an int, so it cannot hold any amount above 2,147,483,647.
     */
    private int calculatedPrice;
    private int catId;
    private String catTitle;
    private int dateFrom;
    private int dateTo;
    private String dateToPersian;
    private String desc;
    private String discountDesc;
    private int finishByWorkman;
    private int finishTime;
    private int insrtTime;
    private String insrtTimePersian;
    private String insrtTimeSimple;
    /**
     * priority is the numeric code and priorityTitle its display text; the two arrive together and
     * are not kept in step here.
     */
    private int priority;
    private String priorityTitle;
    private int serviceId;
    private String stateTitle;
    private int subCatId;
    private String subCatTitle;
    private int time;
    private int updteTime;
    private String updteTimePersian;

    public String getAreaTitle() {
        return areaTitle;
    }

    public String getDateFromPersian() {
        return dateFromPersian;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getServicePicAddress() {
        return servicePicAddress;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

}
