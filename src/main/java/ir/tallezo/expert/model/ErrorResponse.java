/*
 * Error payload with a numeric code and a message; ErrorListener.showResponse receives it.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ErrorResponse implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
