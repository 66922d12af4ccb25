/*
 * Wraps one integer id as a parameter object without getters.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class SingleId implements Serializable {
    private int id;

    public SingleId() {
    }

    public SingleId(int id) {
        this.id = id;
    }
}
