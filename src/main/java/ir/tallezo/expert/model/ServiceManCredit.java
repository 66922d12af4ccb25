/*
 * Holds a serviceman's credit and temporary credit, both as Strings, plus a full name.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManCredit implements Serializable {

    private String credit;
    private String tempCredit;
    private String fullName;

    public String getCredit() {
        return credit;
    }

    public String getTempCredit() {
        return tempCredit;
    }
}
