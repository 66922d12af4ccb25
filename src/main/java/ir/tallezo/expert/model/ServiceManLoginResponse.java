/*
 * Holds the serviceman's profile and session as returned at login: identity, location ids and
 * names, credit, ratings, counts, and numeric times paired with display strings. Only credit and
 * tempCredit have setters, so they are the only values a holder can change once the object exists.
 * Everything else is read through getters or has no accessor at all, so it is reachable only by
 * serialization. ChargeActivity reads servicemanId and accessToken together to authenticate its
 * requests, and provinceId and cityId to scope them.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManLoginResponse implements Serializable {
    private int servicemanId;

    private String firstName;

    private String lastName;

    private int cityId;

    private int provinceId;

    /**
     * Sent together with servicemanId on every charge request in ChargeActivity, so both values
     * must come from the same login.
     */
    private String accessToken;

    private String personType;

    private int personTypeIdx;

    /**
     * Kept as text rather than a number, so callers must parse it before doing any arithmetic with
     * it.
     */
    private String credit;
    private String tempCredit;

    private double discountPercent;

    private int titleId;

    private String title;

    private String province;

    private String city;

    private int commentsCount;

    private double totalPoint;

    private int membershipTime;

    private int areaId;

    private String area;

    private String records;

    /**
     * Numeric time paired with insrtTimePersian, which holds the display form; only the string has
     * a getter.
     */
    private int insrtTime;

    private String insrtTimePersian;

    private int birthdayTime;

    private String birthdayTimePersian;

    private int medalsCount;

    private String picAddress;

    private String address;

    private String documents;

    private double rating;

    private int lastLoginDate;

    private String lastLoginDatePersian;

    private String lastLoginIp;

    private int age;

    private int finishedServicesCount;

    public String getAccessToken() {
        return accessToken;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public String getDocuments() {
        return documents;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMedalsCount() {
        return medalsCount;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public double getRating() {
        return rating;
    }

    public String getRecords() {
        return records;
    }

    public int getServicemanId() {
        return servicemanId;
    }

    public String getCredit() {
        return credit;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getInsrtTimePersian() {
        return insrtTimePersian;
    }

    public int getFinishedServicesCount() {
        return finishedServicesCount;
    }

    public String getTempCredit() {
        return tempCredit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setTempCredit(String tempCredit) {
        this.tempCredit = tempCredit;
    }
}
