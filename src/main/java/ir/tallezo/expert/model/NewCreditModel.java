/*
 * Carries a single credit value as a String, read through its getter.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class NewCreditModel implements Serializable {

    private String newCredit;

    public String getNewCredit() {
        return newCredit;
    }

}
