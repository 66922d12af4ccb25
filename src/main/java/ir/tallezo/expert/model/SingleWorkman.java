/*
 * Wraps one workman id; with no getter, its value is read only by serialization or reflection.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class SingleWorkman implements Serializable {
    private int workmanId;

    public SingleWorkman() {
    }

    public SingleWorkman(int workmanId) {
        this.workmanId = workmanId;
    }
}
