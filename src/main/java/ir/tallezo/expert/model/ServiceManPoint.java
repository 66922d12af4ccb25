/*
 * Carries a single activity point value, read-only through its getter.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManPoint implements Serializable {
    private int activityPoint;

    public int getActivityPoint() {
        return activityPoint;
    }
}
