/*
 * Holds a province id and a city id; the no-argument constructor leaves both at zero.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class PlaceInputModel implements Serializable {
    private int provinceId;
    private int cityId;

    public PlaceInputModel() {
    }

    public PlaceInputModel(int provinceId, int cityId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
    }
}
