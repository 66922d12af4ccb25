/*
 * Snapshot of a request a serviceman is working on: request, service, category and area ids and
 * titles, the customer's contact details and address with coordinates, the assigned workman,
 * counts, and dates in integer, Persian text and split forms.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManInProgressRequest implements Serializable {

    private int reqId;
    private String trackingCode;
    private int state;
    private String stateTitle;
    private String insrtTimeSimple;
    private int serviceId;
    private String serviceTitle;
    private String servicePicAddress;
    private String discountCode;
    private int calculatedPrice;
    private int areaId;
    private String areaTitle;
    private String address;
    /**
     * Coordinates are Strings, so any conversion to numbers happens outside this class.
     */
    private String latitiude;
    private String longtiude;
    private int subCatId;
    private String subCatTitle;
    private int catId;
    private String catTitle;
    private int workmanId;
    private String workmanName;
    private String workmanMobile;
    private int personId;
    private String personName;
    private String firstName;
    private String lastName;
    private String mobile;
    private String desc;
    private String phone;
    private int addressId;
    private String addressTitle;
    private String insrtTimePersian;
    private int updteTime;
    private String updteTimePersian;
    /**
     * workmanCount and visitCount are Strings, not integers.
     */
    private String workmanCount;
    private String visitCount;
    private int insrtTime;
    private int time;
    private String timeDesc;
    private String dateFromPersian;
    private String dateToPersian;
    /**
     * The start date is also split into year, day and month text parts, stored beside the integer
     * dateFrom.
     */
    private String dateFromYear;
    private String dateFromDay;
    private String dateFromMonth;
    private int dateFrom;
    private int dateTo;

    public String getInsrtTimeSimple() {
        return insrtTimeSimple;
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
