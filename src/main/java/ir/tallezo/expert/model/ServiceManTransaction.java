/*
 * Read-only record of one wallet movement as returned text: four amount strings, the action's
 * titles and type, date and time, and two descriptions. No field is assigned in the class, so
 * anything unfilled reads as null, and callers doing arithmetic must parse the strings first.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

/**
 * One financial transaction of the serviceman. Amounts are signed integers as strings; a leading "-" is money going out.
 */
public class ServiceManTransaction implements Serializable {

    /**
     * All four amounts are strings, so compare them only after parsing: as text, "-50" sorts
     * before "100" and "9" after "10".
     */
    private String amount;
    private String money;
    private String price;
    private String remain;
    private String actionTitle;
    private String actionType;
    private String typeTitle;
    private String date;
    private String time;
    private String description;
    private String defaultDescription;

    public String getAmount() {
        return amount;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public String getRemain() {
        return remain;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getActionType() {
        return actionType;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getDefaultDescription() {
        return defaultDescription;
    }
}
