/*
 * Parameter bundle of a serviceman id, a state and an insert-date string. It has no getters, so
 * its values are read only by serialization or reflection.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManParam implements Serializable {
    private int servicemanId;
    private int state;
    private String insrtDateShamsi;

    public ServiceManParam() {
    }

    public ServiceManParam(int servicemanId, int state, String insrtDateShamsi) {
        this.servicemanId = servicemanId;
        this.state = state;
        this.insrtDateShamsi = insrtDateShamsi;
    }
}
