/*
 * Carries one request's server details as read-only values: ids and type, the computed price,
 * texts for service, dates, status and addresses, the customer's two numbers, discount texts and
 * the location as text. Nothing in the class assigns a field, so each getter returns whatever the
 * object was filled with, or 0 or null.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

/**
 * Full details of a request that the serviceman runs, with the customer's contact and location.
 */
public class RequestDetail implements Serializable {

    private int requestId;
    private int requestType;
    private int serviceId;
    private int calculatedPrice;
    private String picAddress;
    private String serviceTitle;
    private String registerDate;
    private String requestDate;
    /**
     * Date and time are separate display strings, not a parsed timestamp, so ordering or
     * arithmetic on them needs parsing first.
     */
    private String requestTime;
    private String receiverName;
    private String status;
    private String positionAddress;
    private String description;
    private String address;
    private String discountCode;
    private String discountAlarm;
    private String phone;
    private String mobile;
    private String trackingCode;
    /**
     * Coordinates are text; RequestActivity's onMapReady passes them to Double.parseDouble, so
     * they must be non-null decimal numbers such as "35.7", or the map setup throws.
     */
    private String latitude;
    private String longitude;

    public int getRequestId() {
        return requestId;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getCalculatedPrice() {
        return calculatedPrice;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getStatus() {
        return status;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountAlarm() {
        return discountAlarm;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
