/*
 * Describes a deposit by a serviceman: card, payer name, tracking code and amount, plus the
 * deposit time both as one integer and split into year, month and day.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class DepositModel implements Serializable {

    private int servicemanId;
    private int type;
    private String cardNo;
    private String fullName;
    private String trackingCode;
    private String price;
    private int depositTime;
    private int depositTimeYear;
    private int depositTimeMonth;
    private int depositTimeDay;

    public DepositModel() {
    }

    /**
     * Stores every argument as given, with no checks; price is a String, so the amount keeps
     * whatever formatting the caller passed.
     */
    public DepositModel(int servicemanId,
                        int type,
                        String cardNo,
                        String fullName,
                        String trackingCode,
                        String price,
                        int depositTime,
                        int depositTimeYear,
                        int depositTimeMonth,
                        int depositTimeDay) {
        this.servicemanId = servicemanId;
        this.type = type;
        this.cardNo = cardNo;
        this.fullName = fullName;
        this.trackingCode = trackingCode;
        this.price = price;
        this.depositTime = depositTime;
        this.depositTimeYear = depositTimeYear;
        this.depositTimeMonth = depositTimeMonth;
        this.depositTimeDay = depositTimeDay;
    }

    public int getType() {
        return type;
    }
}
