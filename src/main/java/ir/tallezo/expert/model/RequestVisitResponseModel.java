/*
 * Response carrying a result code, read through getCode, and a message.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class RequestVisitResponseModel implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }
}
