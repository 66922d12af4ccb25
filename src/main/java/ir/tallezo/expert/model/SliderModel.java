/*
 * Wraps the list of slider entries; the no-argument constructor leaves the list null, so readers
 * must handle that.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;
import java.util.List;

public class SliderModel implements Serializable {
    private List<Slider> sliderList;

    public SliderModel() {
    }

    public SliderModel(List<Slider> sliderList) {
        this.sliderList = sliderList;
    }

    public List<Slider> getSliderList() {
        return sliderList;
    }
}
