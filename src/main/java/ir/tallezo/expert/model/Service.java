/*
 * One service record tied to a request: ids, priority and state codes paired with titles, insert
 * and update times in several text forms, price, discount and a rating.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class Service implements Serializable {

    private int reqId;
    private int serviceId;
    private int catId;
    private int subCatId;
    private int areaId;
    private int priority;
    private String priorityTitle;
    private int state;
    private String stateTitle;
    private String insrtDatePersian;
    /**
     * insrtDatePersian has numbered variants 1 and 2, each stored as a separate String, and the
     * update date has the same set.
     */
    private String insrtDatePersian1;
    private String insrtDatePersian2;
    private String updteDatePersian;
    private String updteDatePersian1;
    private String updteDatePersian2;
    private int insrtTime;
    private int updteTime;
    private String discountCode;
    private int calculatedPrice;
    private String serviceTitle;
    private String catTitle;
    private String subCatTitle;
    private String areaTitle;
    private String servicePicAddress;
    private String insrtTimeSimple;
    private String insrtTimePersian;
    private String updteTimeSimple;
    private String updteTimePersian;
    private String desc;
    /**
     * rate is a double, so fractional ratings such as 4.5 are kept.
     */
    private double rate;
    private String discountDesc;

    public String getAreaTitle() {
        return areaTitle;
    }

    public String getInsrtDatePersian1() {
        return insrtDatePersian1;
    }

    public double getRate() {
        return rate;
    }

    public int getReqId() {
        return reqId;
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
}
