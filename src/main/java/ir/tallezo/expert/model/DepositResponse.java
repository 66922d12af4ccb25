/*
 * Result of a deposit: the record id and the updated credit, the credit kept as a String.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class DepositResponse implements Serializable {

    private String newCredit;
    private int id;

    public int getId() {
        return id;
    }

    public String getNewCredit() {
        return newCredit;
    }
}
