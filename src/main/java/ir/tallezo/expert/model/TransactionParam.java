/*
 * Parameter bundle of a serviceman id, a transaction type id and an insert-date string. Its values
 * are fixed at construction and have no getters.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class TransactionParam implements Serializable {
    private int servicemanId;
    private int typeId;
    private String insrtDateShamsi;

    public TransactionParam() {
    }

    public TransactionParam(int servicemanId, int typeId, String insrtDateShamsi) {
        this.servicemanId = servicemanId;
        this.typeId = typeId;
        this.insrtDateShamsi = insrtDateShamsi;
    }
}
