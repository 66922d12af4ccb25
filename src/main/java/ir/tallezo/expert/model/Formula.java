/*
 * One rule with start and end period bounds kept as Strings and a gift percentage held as a
 * double, all read through getters.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class Formula implements Serializable {

    private int id;
    private String startPeriod;
    private String endPeriod;
    private double giftPercent;


    public String getEndPeriod() {
        return endPeriod;
    }

    public double getGiftPercent() {
        return giftPercent;
    }

    public String getStartPeriod() {
        return startPeriod;
    }
}
