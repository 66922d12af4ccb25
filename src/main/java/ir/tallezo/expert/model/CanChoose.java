/*
 * Holds one integer, canChooseByWorkman, exposed only through a getter.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class CanChoose implements Serializable {

    private int canChooseByWorkman;

    public int getCanChooseByWorkman() {
        return canChooseByWorkman;
    }
}
